package com.dravaro.attitudestatus.activities;

import app.handlers.FavAdLoadListener;
import app.handlers.FavAdShowListener;
import app.status.ui.FavoriteImagesFragment;
import app.status.ui.FavoriteStatusFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import com.dravaro.attitudestatus.R;
import com.unity3d.ads.UnityAds;

import base.BaseActivity;

/**
 * Favourites, in two tabs: saved statuses and saved images. Both lists are read again each time
 * the screen resumes. A rewarded ad is loaded on open and shown on the way out when one is ready.
 */
public class MainFavActivity extends BaseActivity {
    public final FavoriteStatusFragment statusFragment = new FavoriteStatusFragment();
    public final FavoriteImagesFragment imagesFragment = new FavoriteImagesFragment();
    public View statusContainer;
    public View imagesContainer;
    public boolean adLoaded;
    public FavAdLoadListener adLoadListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fav);

        Toolbar toolbar = findViewById(R.id.fav_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statusContainer = findViewById(R.id.status_container);
        imagesContainer = findViewById(R.id.images_container);
        // Both fragments are made and resumed at open; the tabs only switch visibility after that.
        host(statusFragment, (ViewGroup) statusContainer);
        host(imagesFragment, (ViewGroup) imagesContainer);

        findViewById(R.id.tab_status).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tab_images).setOnClickListener(v -> showTab(1));

        adLoadListener = new FavAdLoadListener(this);
        // Loading starts at open so an ad may be ready by the time the user leaves.
        UnityAds.load(getString(R.string.unity_rewarded), adLoadListener);
    }

    /** Creates the fragment's view inside container and resumes it. */
    public final void host(Fragment fragment, ViewGroup container) {
        fragment.host = new FragmentHostCallback(this);
        View view = fragment.onCreateView(getLayoutInflater(), container);
        container.addView(view);
        fragment.onResume();
    }

    /** Tab 0 shows the statuses, any other tab the images. */
    public final void showTab(int tab) {
        // Exactly one container is visible for any tab value.
        statusContainer.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        imagesContainer.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumed again so changes made elsewhere show on return; at open this repeats the resume
        // done in host.
        statusFragment.onResume();
        imagesFragment.onResume();
    }

    /** Shows the rewarded ad only when one has loaded. */
    public final void showAd() {
        if (adLoaded) {
            UnityAds.show(this, getString(R.string.unity_rewarded), new FavAdShowListener(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // The ad is started first, and the back press goes ahead whether or not one showed.
        showAd();
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back: the ad if ready, then the screen closes.
            showAd();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
