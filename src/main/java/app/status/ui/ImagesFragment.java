/*
 * Shows a paged grid of images fetched from the images endpoint. onCreateView sets up a staggered
 * grid over imageList, registers a ScrollListener of kind 0 that requests the next page when the
 * last item becomes visible, and requests page 0. loadImages queues a StatusPageRequest whose
 * success and error both go to an ImagesLoadCallback, which appends results, advances page and
 * clears loading. page and loading are shared state read and written by the scroll listener and
 * the callback.
 */
package app.status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.ImageModel;

import status.ui.ContentAdapter;
import listeners.ViewClickListener;
import config.AppConstants;
import app.handlers.StatusPageRequest;

import java.util.ArrayList;

public class ImagesFragment extends Fragment {
    public View rootView;
    public ArrayList<ImageModel> imageList;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    public Button loadMoreButton;
    /**
     * True while a page request is pending; whoever queues a request sets it, and
     * ImagesLoadCallback clears it on success or failure.
     */
    public boolean loading = false;
    /**
     * The next page to request; only a successfully parsed response advances it.
     */
    public int page = 0;
    public StaggeredGridLayoutManager layoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_images, container, false);
        imageList = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.images_recycler);
        progressBar = rootView.findViewById(R.id.images_progress);
        loadMoreButton = rootView.findViewById(R.id.load_more);

        layoutManager = new StaggeredGridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        Context context = getContext();
        ContentAdapter adapterNew = new ContentAdapter(2);
        adapterNew.context = context;
        // The adapter keeps a reference to imageList, so callbacks append to that list and then
        // only notify the adapter.
        adapterNew.items = imageList;
        adapter = adapterNew;
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new ScrollListener(this, 0));

        // The first page is page 0; page only increases after a successful response. Marked
        // loading as scrolling does, so a scroll before the reply does not ask for page 0 again.
        loadImages(String.valueOf(page));
        loading = true;

        // The load-more button is made visible by a failed load and hidden again by a successful
        // one.
        loadMoreButton.setOnClickListener(new ViewClickListener(this, 4));

        return rootView;
    }

    public final void loadImages(String pageNumber) {
        // Only shows progress; callers are expected to set loading themselves after queueing.
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConstants.IMAGES_API;
        // The same callback class receives both the parsed response and the error.
        StatusPageRequest request = new StatusPageRequest(url, new ImagesLoadCallback(this), new ImagesLoadCallback(this), pageNumber, 2);
        network.RequestQueue.of(rootView.getContext()).add(request);
    }
}
