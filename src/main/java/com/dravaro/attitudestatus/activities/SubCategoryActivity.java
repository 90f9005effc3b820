/*
 * Shows the subcategories of one category, using the id, title and cover passed in the launching
 * intent's extras. It sets up a toolbar with an up arrow and binds an ImageAdapter to the static
 * items list. When the network is available, it queues a StatusPageRequest for page 1 of that
 * category, with a SubCategoryCallback bound to this activity in both handler slots. With no
 * network, it shows a toast and replaces the progress bar with a retry button. The retry button's
 * clicks go to a ViewClickListener with code 3 in either case.
 */
package com.dravaro.attitudestatus.activities;

import androidx.appcompat.app.ActionBar;

import ui.InsetsHelper;
import ui.InsetsListener;

import app.handlers.StatusPageRequest;
import app.handlers.SubCategoryCallback;

import status.ui.ImageAdapter;

import config.AppConstants;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.RequestQueue;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.SubCatModel;

import base.BaseActivity;

import listeners.ViewClickListener;

import util.NetworkCheck;

import java.util.ArrayList;
import java.util.Objects;

public class SubCategoryActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public ProgressBar progressBar;
    public Button retryButton;
    public String categoryId;
    public String title;
    /**
     * items and cover are static, so each new instance replaces them, and any code that reads them
     * sees the most recently created activity's values.
     */
    public static ArrayList<SubCatModel> items;
    public static String cover;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory_attitude_status);

        View rootView = findViewById(R.id.root_view);
        InsetsHelper.setInsetsListener(rootView, new InsetsListener(8));


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and this call would then throw. A missing key only yields a null string.
        categoryId = bundle.getString("id");
        title = bundle.getString("title");
        cover = bundle.getString("cover");


        Toolbar toolbar = findViewById(R.id.tool_bar_attitude);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, so requireNonNull only guards
        // against an unexpected null and fails fast rather than later.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view_sub_attitude);
        progressBar = findViewById(R.id.progressBar);
        retryButton = findViewById(R.id.button_retry);

        // A fresh list is made on every create, and the adapter holds this same list object, so
        // anything added through items is what the adapter shows.
        items = new ArrayList<>();
        adapter = new ImageAdapter(1);
        adapter.subCategory = cover;
        adapter.activity = this;
        adapter.items = items;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only one branch runs. Online, the spinner stays until the request's handlers act.
        // Offline, the spinner is hidden at once and retry is offered.
        if (NetworkCheck.isNetworkAvailable(this)) {
            StatusPageRequest request = new StatusPageRequest(AppConstants.SUB_CATEGORY_URL,
                    new SubCategoryCallback(this),
                    new SubCategoryCallback(this),
                    categoryId, 1);

            RequestQueue.of(this).add(request);
        } else {
            Toast.makeText(SubCategoryActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }

        // The listener is attached whether or not the request was sent.
        retryButton.setOnClickListener(new ViewClickListener(this, 3));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, but the item is still passed to the superclass and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
