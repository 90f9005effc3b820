package com.dravaro.attitudestatus.activities;

import app.handlers.ImageAdLoadListener;
import app.handlers.ImageAdShowListener;
import app.handlers.ImageTaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.ClickAction;
import com.unity3d.ads.UnityAds;

import base.BaseActivity;

import config.AppConstants;

import status.ui.ImageAdapter;

/**
 * Full-size pages of AppConstants.imageList side by side, opened at extra "position". Each page's
 * share, set and save buttons download the image on a worker thread and then share it, offer it
 * as wallpaper or just keep it. A rewarded ad, when one is ready, is shown before a download.
 */
public class ImageDetailActivity extends BaseActivity implements ClickAction {
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public ProgressBar progressBar;
    public TextView counterText;
    public Handler mainHandler;
    public boolean shareAfterDownload;
    public boolean setAfterDownload;
    public boolean adReady;
    public ImageAdLoadListener adLoadListener;
    /** Page to open at; -1 once the list has been scrolled there. */
    public int startPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Bound to the main looper so the download thread can post progress to the views.
        mainHandler = new Handler(Looper.getMainLooper());

        progressBar = findViewById(R.id.progressBar);
        counterText = findViewById(R.id.counter_text);
        recyclerView = findViewById(R.id.image_pager);

        adapter = new ImageAdapter(0);
        adapter.activity = this;
        adapter.items = AppConstants.imageList;
        adapter.subCategory = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL));
        recyclerView.setAdapter(adapter);
        startPosition = getIntent().getIntExtra("position", 0);
        // Runs after every layout, because pages can only be matched once the list has a width.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> fitPages());

        adLoadListener = new ImageAdLoadListener(this);
        UnityAds.load(getString(R.string.unity_rewarded), adLoadListener);
    }

    /**
     * After each layout of the list: every page is made as wide as the list (the horizontal list
     * is a HorizontalScrollView holding a row of the pages), and once they are, the list is
     * scrolled to startPosition a single time.
     */
    public final void fitPages() {
        HorizontalScrollView scroller = (HorizontalScrollView) recyclerView.getChildAt(0);
        ViewGroup pages = (ViewGroup) scroller.getChildAt(0);
        int width = recyclerView.getWidth();
        boolean fitted = true;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            // Only pages whose width differs are changed, so once all match, a later pass changes
            // nothing and stops requesting layouts.
            if (page.getLayoutParams().width != width) {
                page.getLayoutParams().width = width;
                page.requestLayout();
                fitted = false;
            }
        }
        // The scroll waits for a pass with no width change, since page lefts still move before
        // that; an out-of-range position is skipped.
        if (fitted && startPosition >= 0 && startPosition < pages.getChildCount()) {
            scroller.scrollTo(pages.getChildAt(startPosition).getLeft(), 0);
            // Set to -1 so later layouts leave the user's scroll position alone.
            startPosition = -1;
        }
    }

    /**
     * category is the button's word: "share" shares the file after the download, "set" offers it
     * as wallpaper, "save" only keeps it.
     */
    @Override
    public final void clicked(String url, String category) {
        // The ad does not hold the download back; both start at once.
        if (adReady) {
            UnityAds.show(this, getString(R.string.unity_rewarded), new ImageAdShowListener(this));
        }
        shareAfterDownload = "share".equals(category);
        // Both flags are false for "save" or any other word.
        setAfterDownload = "set".equals(category);
        progressBar.setProgress(0);
        counterText.setText("0%");
        progressBar.setVisibility(View.VISIBLE);
        counterText.setVisibility(View.VISIBLE);
        // The download runs off the main thread; progress comes back through mainHandler.
        new Thread(new ImageTaskRunnable(this, url, 0)).start();
    }
}
