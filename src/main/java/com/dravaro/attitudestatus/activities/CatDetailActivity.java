package com.dravaro.attitudestatus.activities;

import app.handlers.AdLoadListener;
import app.handlers.AdShowListener;
import app.handlers.CategoryResponseHandler;
import app.handlers.StatusPageRequest;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import network.RequestQueue;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.StatusModel;
import com.unity3d.ads.UnityAds;

import base.BaseActivity;

import config.AppConstants;

import listeners.ViewClickListener;

import status.ui.ActivityHolder;

import java.util.ArrayList;

/**
 * Statuses of one sub-category (extras "id" and "title"), posted for by id and shown as status
 * rows. An interstitial ad is loaded on open and shown on the way out when one is ready.
 */
public class CatDetailActivity extends BaseActivity {
    public static int DEFAULT_INT = 0;

    public final ArrayList<StatusModel> items = new ArrayList<>();
    public ActivityHolder adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Button button;
    public String categoryId;
    public boolean adLoaded;
    public AdLoadListener adLoadListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_detail);

        // Null when the extra is missing; it is posted unchanged.
        categoryId = getIntent().getStringExtra("id");

        Toolbar toolbar = findViewById(R.id.cat_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.cat_recycler);
        progressBar = findViewById(R.id.progressBar);
        button = findViewById(R.id.retry_button);
        // Kind 0 is the click this screen hands to the retry button.
        button.setOnClickListener(new ViewClickListener(this, 0));

        adLoadListener = new AdLoadListener(this);
        // Loading starts at open so an ad may be ready by the time the user leaves; showAd checks
        // adLoaded first.
        UnityAds.load(getString(R.string.unity_interstitial), adLoadListener);

        loadStatuses();
    }

    /**
     * Shows the spinner and posts the sub-category id; CategoryResponseHandler fills the list or
     * shows the retry button again.
     */
    public final void loadStatuses() {
        progressBar.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        CategoryResponseHandler handler = new CategoryResponseHandler(this);
        // The same handler serves as both the success and the error listener, and the sub-category
        // id is what is posted.
        RequestQueue.of(this).add(new StatusPageRequest(AppConstants.CAT_STATUS_API, handler, handler, categoryId, 0));
    }

    /** Shows the interstitial only when one has loaded. */
    public final void showAd() {
        if (adLoaded) {
            UnityAds.show(this, getString(R.string.unity_interstitial), new AdShowListener(this));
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
