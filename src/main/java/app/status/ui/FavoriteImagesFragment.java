/*
 * Shows the saved favorite images in a list read from a local favorites database, once when the
 * view is created and again on each resume. loadFavorites builds a new adapter over the shared
 * imageList, empties that list, runs the favorites query synchronously and appends one ImageModel
 * per stored record. When the query returns nothing, the empty-text view is shown instead.
 * rootView must already be set by onCreateView before loadFavorites runs.
 */
package app.status.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.ImageModel;
import com.dravaro.attitudestatus.room.FavoriteImgFire;
import com.dravaro.attitudestatus.room.FavoriteImgFire_Impl;

import status.ui.ContentAdapter;
import app.favorite.FavoriteImgModelRecord;
import app.favorite.FavoriteRepository;
import app.favorite.FavoriteQueries;
import config.AppConstants;
import dbaccess.DatabaseTransactions;
import roomdb.DatabaseBuilder;

import java.util.ArrayList;
import java.util.List;

public class FavoriteImagesFragment extends Fragment {

    /**
     * Final and reused: each load hands this same list to a new adapter, then clears and refills
     * it instead of replacing it.
     */
    public final ArrayList<ImageModel> imageList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    public View rootView;
    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.fragment_favorite_images, viewGroup, false);
        emptyText = rootView.findViewById(R.id.empty_images);
        // Loading before returning fills the list for the first display; onResume then loads
        // again, so a first show runs the query twice.
        loadFavorites();
        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            loadFavorites();
        } catch (Exception e) {
            // Only logged, so a failure after the clear in loadFavorites leaves the list empty
            // rather than restoring it.
            Log.d("checkk", "onResume: "+e.toString());
        }
    }

    public final void loadFavorites() {
        // Looked up from rootView on every call, which is why loadFavorites needs onCreateView to
        // have run first.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        Context context = rootView.getContext();
        ArrayList<ImageModel> imageList = this.imageList;
        ContentAdapter adapterNew = new ContentAdapter(1);
        adapterNew.context = context;
        adapterNew.items = imageList;
        adapter = adapterNew;
        recyclerView.setAdapter(adapter);
        // Emptied and notified before the query, so entries from the previous load are not shown
        // alongside the new ones.
        imageList.clear();
        adapter.notifyDataSetChanged();
        // The favorites query runs on the calling (main) thread
        DatabaseBuilder builder = new DatabaseBuilder(rootView.getContext(), FavoriteImgFire.class, AppConstants.FAVORITE_IMG_DB_NAME);
        builder.allowMainThreadQueries = true;
        FavoriteRepository favoriteDao = ((FavoriteImgFire) builder.build()).favoriteImgDao();
        FavoriteQueries query = new FavoriteQueries(0);
        // The result is cast to the record list without a check; perform runs the query object
        // against the database passed in.
        List<FavoriteImgModelRecord> list = (List<FavoriteImgModelRecord>) DatabaseTransactions.perform((FavoriteImgFire_Impl) favoriteDao.database, true, false, query);
        // The empty text is hidden again once favorites exist.
        if (list.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            for (FavoriteImgModelRecord model : list) {
                String link = model.link;
                imageList.add(new ImageModel(link, ""));
                // The adapter is notified after each add, so three records cause three full
                // refreshes.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
