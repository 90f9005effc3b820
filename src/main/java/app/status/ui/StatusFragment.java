/*
 * Shows a paged, pull-to-refresh list of text statuses. onCreateView wires the swipe refresh and a
 * ScrollListener of kind 1, but the first request waits for onResume, which loads only while
 * statusList is empty. loadStatuses queues a StatusPageRequest whose success and error both go to
 * a StatusLoadCallback. That callback appends results, advances page and calls showStatuses, which
 * creates the adapter on first use and clears loading. A swipe also reaches a StatusLoadCallback,
 * which empties the list and starts again from page 0.
 */
package app.status.ui;

import status.ui.ActivityHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.StatusModel;

import app.handlers.StatusPageRequest;
import config.AppConstants;

import java.util.ArrayList;

public class StatusFragment extends Fragment {
    public ArrayList<StatusModel> statusList;
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ActivityHolder adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The next page to request; StatusLoadCallback advances it after a parsed response and resets
     * it to 0 on a swipe refresh.
     */
    public int page = 0;
    /**
     * Blocks the scroll listener from queueing a second request while one is pending.
     */
    public boolean loading = false;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.fragment_status, viewGroup, false);
        statusList = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.status_list);
        progressBar = rootView.findViewById(R.id.progressbar);
        swipeRefresh = rootView.findViewById(R.id.swipe);

        // The refresh listener and the network callbacks are the same class; its handle method
        // tells a swipe apart from a failed request by whether the swipe is refreshing.
        swipeRefresh.setOnRefreshListener(new StatusLoadCallback(this));

        recyclerView.addOnScrollListener(new ScrollListener(this, 1));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only an empty list triggers a load, so coming back to this fragment keeps the pages
        // already loaded.
        if (statusList.isEmpty()) {
            loadStatuses(String.valueOf(page));
        }
    }

    public final void loadStatuses(String pageNumber) {
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConstants.STATUS_API;
        StatusPageRequest request = new StatusPageRequest(url, new StatusLoadCallback(this), new StatusLoadCallback(this), pageNumber, 3);
        network.RequestQueue.of(rootView.getContext()).add(request);
    }

    /**
     * Sets layout manager and adapter on the first call only, so a new page keeps the scroll
     * position.
     */
    public final void showStatuses(boolean refreshed) {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            layoutManager = linearLayoutManager;
            recyclerView.setLayoutManager(linearLayoutManager);
            FragmentHostCallback host = this.host;
            // host is null while the fragment is not attached, and the adapter then gets a null
            // context.
            adapter = new ActivityHolder(host == null ? null : host.context, statusList);
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Clearing loading here is what lets the scroll listener request the next page.
        loading = false;
        progressBar.setVisibility(View.GONE);
        // The refresh spinner is stopped only when true is passed; the success path and the swipe
        // path both pass true.
        if (refreshed) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
