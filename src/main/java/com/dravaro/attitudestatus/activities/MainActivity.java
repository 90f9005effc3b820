package com.dravaro.attitudestatus.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import com.dravaro.attitudestatus.R;

import app.nav.NavItemViewConfig;
import app.nav.NavMenuHost;
import app.nav.NavMenuLayout;
import app.status.ui.HomeFragment;
import app.status.ui.ImagesFragment;
import app.status.ui.StatusFragment;

import base.BaseActivity;

import ui.InsetsHelper;
import ui.InsetsListener;

/**
 * Launcher screen: the Home, Status and Images tabs, switched by a bottom bar. Each tab's view is
 * made the first time the tab is shown and only hidden when another tab is picked, so a tab keeps
 * its content; its fragment is resumed each time it is shown.
 */
public class MainActivity extends BaseActivity implements NavMenuHost {
    /**
     * The array index is the bottom bar position; items are added below in this same order.
     */
    public final Fragment[] fragments = {new HomeFragment(), new StatusFragment(), new ImagesFragment()};
    // Views of the fragments, null until first shown.
    public final View[] views = new View[fragments.length];
    public ViewGroup container;
    public NavMenuLayout bottomBar;
    /**
     * Stays -1 until the first showTab.
     */
    public int current = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        InsetsHelper.setInsetsListener(findViewById(R.id.main_root), new InsetsListener(8));
        container = findViewById(R.id.main_container);

        bottomBar = new NavMenuLayout(this);
        bottomBar.addItem(new NavItemViewConfig(this), "Home", R.drawable.nav_home);
        bottomBar.addItem(new NavItemViewConfig(this), "Status", R.drawable.nav_status);
        bottomBar.addItem(new NavItemViewConfig(this), "Images", R.drawable.nav_images);
        bottomBar.callback = this;
        ((ViewGroup) findViewById(R.id.bottom_bar)).addView(bottomBar);

        showTab(0);
    }

    @Override
    public void onItemSelected(int position, MenuItem item) {
        showTab(position);
    }

    /**
     * Shows the tab at position (making its view on first use) and hides the others; picking the
     * shown tab again only resumes it.
     */
    public final void showTab(int position) {
        for (int i = 0; i < fragments.length; i++) {
            // Tabs that were never shown have no view and are skipped; other views are hidden,
            // never removed.
            if (i != position && views[i] != null) {
                views[i].setVisibility(View.GONE);
            }
        }
        // A position outside 0..2 fails here with an index error.
        Fragment fragment = fragments[position];
        if (views[position] == null) {
            // The host is attached once, just before the fragment's view is first made.
            fragment.host = new FragmentHostCallback(this);
            views[position] = fragment.onCreateView(getLayoutInflater(), container);
            container.addView(views[position]);
        }
        views[position].setVisibility(View.VISIBLE);
        current = position;
        bottomBar.setSelectedItemPosition(position);
        // Resumed on every show, including a repeat pick of the current tab.
        fragment.onResume();
    }
}
