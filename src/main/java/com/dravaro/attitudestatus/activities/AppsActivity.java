/*
 * Fetches the apps list with a GET request on the app's request queue and shows it in a vertical
 * RecyclerView through AppsAdapter. onCreate finds the views, wires the load button and starts the
 * first fetch. loadApps switches the screen to its waiting state, and the same AppsResponseHandler
 * instance is given twice to the request, together with this activity. showApps attaches a fresh
 * adapter for the list it gets.
 */
package com.dravaro.attitudestatus.activities;

import app.handlers.AppsResponseHandler;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.RequestQueue;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.AppModel;

import base.BaseActivity;

import config.AppConstants;

import listeners.ViewClickListener;

import requests.BaseGetRequest;

import status.ui.AppsAdapter;

import java.util.ArrayList;

/**
 * List of other apps, fetched from the apps API; a row opens the app's link. The load button
 * appears after a failed fetch and asks again.
 */
public class AppsActivity extends BaseActivity {
    public static int DEFAULT_INT = 0;

    public final ArrayList<AppModel> appList = new ArrayList<>();
    public RecyclerView recyclerView;
    public AppsAdapter adapter;
    public ProgressBar progressBar;
    public Button loadButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);

        Toolbar toolbar = findViewById(R.id.apps_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.apps_recycler);
        progressBar = findViewById(R.id.progressBar);
        loadButton = findViewById(R.id.load_button);
        loadButton.setOnClickListener(new ViewClickListener(this, 1));

        // loadApps uses progressBar and loadButton, so this call must stay after those views are
        // found.
        loadApps();
    }

    /** Shows the spinner and GETs the apps list; AppsResponseHandler answers. */
    public final void loadApps() {
        // The spinner is shown and the button hidden before the request goes out, so the button
        // cannot be tapped again while a fetch is pending.
        progressBar.setVisibility(View.VISIBLE);
        loadButton.setVisibility(View.GONE);
        AppsResponseHandler handler = new AppsResponseHandler(this);
        RequestQueue.of(this).add(new BaseGetRequest(0, AppConstants.APPS_API, handler, handler));
    }

    /** Puts the apps into a single-column list. */
    public final void showApps(ArrayList<AppModel> apps) {
        // A new adapter is built each time a list is shown. Its source and items are set before it
        // is attached, so the first bind already sees them.
        adapter = new AppsAdapter(0);
        adapter.source = this;
        adapter.items = apps;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen. Any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
