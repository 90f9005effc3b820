package app.status.ui;

import network.ErrorListener;
import network.ResponseListener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.models.StatusModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import refresh.RefreshListener;

/**
 * Acts as request success, error and swipe-refresh listener for StatusFragment.
 */
public final class StatusLoadCallback implements RefreshListener, ResponseListener, ErrorListener {
    public final StatusFragment fragment;

    public StatusLoadCallback(StatusFragment fragment) {
        this.fragment = fragment;
    }

    // Handles both a failed request and a swipe refresh
    @Override
    public void handle() {
        if (fragment.swipeRefresh.isRefreshing()) {
            // A swipe refresh: stop its spinner and load the list again from page 0.
            fragment.statusList.clear();
            fragment.page = 0;
            fragment.showStatuses(true);
            fragment.loadStatuses(String.valueOf(fragment.page));
            fragment.loading = true;
            return;
        }
        Context context = fragment.rootView.getContext();
        String msg = "Check Your Internet Connection!";
        Toast.makeText(context, msg, 0).show();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        // Redraws the existing list; the page number stays, so the failed page is asked for again.
        fragment.showStatuses(false);
    }

    @Override
    public final void onResponse(String str) {
        StatusFragment statusFragment = this.fragment;
        try {
            JSONArray jsonArray = new JSONObject(str).getJSONArray("status");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String status = jsonObject.getString("status");
                String subCatId = jsonObject.getString("subCatID");
                statusFragment.statusList.add(new StatusModel(status, subCatId));
            }
            // Only a parsed response moves to the next page.
            statusFragment.page++;
            statusFragment.showStatuses(true);
        } catch (JSONException e) {
            // A parse failure ends like a failed request, so paging can go on.
            e.printStackTrace();
            handle();
        }
    }
}
