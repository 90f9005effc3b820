/*
 * Shows saved favorite statuses in a vertical list read from a local favorites database, when the
 * view is created and again on each resume. loadFavorites replaces the adapter and layout manager
 * over the shared statusList, empties the list, queries synchronously and adds one StatusModel per
 * record, with the record's url first and an empty second value. The empty view is shown or hidden
 * depending on whether the query returned any records.
 */
package app.status.ui;

import status.ui.ActivityHolder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.StatusModel;
import com.dravaro.attitudestatus.room.FavoriteFire;
import com.dravaro.attitudestatus.room.FavoriteFire_Impl;

import app.favorite.FavoriteModelRecord;
import app.favorite.FavoriteQueries;
import app.favorite.FavoriteDao;
import config.AppConstants;
import dbaccess.DatabaseTransactions;
import roomdb.DatabaseBuilder;

import java.util.ArrayList;
import java.util.List;

public class FavoriteStatusFragment extends Fragment {

    public ActivityHolder adapter;
    public View rootView;
    /**
     * Final: every adapter built in loadFavorites wraps this same list, which is cleared and
     * refilled rather than replaced.
     */
    public final ArrayList<StatusModel> statusList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.fragment_favorite_status, viewGroup, false);
        emptyText = rootView.findViewById(R.id.empty);
        loadFavorites();
        return rootView;
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Exceptions are only logged; if one occurs after the clear, the list stays empty
            // until the next successful load.
            loadFavorites();
        } catch (Exception e) {
            Log.d("checkk", "onResume: "+e.toString());
        }
    }

    public final void loadFavorites() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new ActivityHolder(rootView.getContext(), statusList);
        // A new layout manager and adapter are set on every load, so the scroll position is not
        // kept across resumes.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);
        statusList.clear();
        // Clearing and notifying first keeps entries from the previous load off the screen while
        // the query runs.
        adapter.notifyDataSetChanged();
        // The favorites query runs on the calling (main) thread
        DatabaseBuilder builder = new DatabaseBuilder(rootView.getContext(), FavoriteFire.class, AppConstants.FAVORITE_DB_NAME);
        builder.allowMainThreadQueries = true;
        FavoriteDao favoriteDao = ((FavoriteFire) builder.build()).favoriteDao();
        FavoriteQueries query = new FavoriteQueries(1);
        // The result is cast to the record list without a check.
        List<FavoriteModelRecord> list = (List<FavoriteModelRecord>) DatabaseTransactions.perform((FavoriteFire_Impl) favoriteDao.database, true, false, query);
        // The empty text is hidden again once favorites exist.
        if (list.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            for (FavoriteModelRecord record : list) {
                statusList.add(new StatusModel(record.url, ""));
                // One notify per added record, each refreshing the whole list.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
