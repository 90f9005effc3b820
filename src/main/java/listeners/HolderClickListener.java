/*
 * Handles a tap on a favourite button by storing the tapped item and switching the button to the
 * filled icon. The constructor only records its four arguments, and onClick casts them to the
 * types its branch needs, so objects of other types fail with ClassCastException on the first tap.
 * Kind 1 hands the image url to FavoriteThread and changes the icon straight away, before the
 * store has finished. Any other kind writes the status on a new thread and changes the icon only
 * after that write returns without throwing.
 */
package listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.dravaro.attitudestatus.models.ImageModel;
import com.dravaro.attitudestatus.models.StatusModel;
import com.dravaro.attitudestatus.room.FavoriteFire;
import com.dravaro.attitudestatus.room.FavoriteFire_Impl;

import app.favorite.DelegatingConsumer;
import app.favorite.FavoriteDao;
import app.favorite.FavoriteModelRecord;
import app.handlers.FavoriteThread;
import app.ui.ScreenViews;

import config.AppConstants;

import dbaccess.DatabaseTransactions;

import roomdb.DatabaseBuilder;

import status.ui.ActivityHolder;
import status.ui.ImageAdapter;
import status.ui.ImageViewHolder;

/**
 * Favourite buttons. Kind 1: an image page of ImageAdapter (model an ImageModel, holder an
 * ImageViewHolder); FavoriteThread stores the url. Kind 0: a status row of ActivityHolder (model a
 * StatusModel, holder ScreenViews); the status is stored in the status favourites database on a
 * worker thread and the result is told on the main thread. Both set the icon to ic_fav.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object model;
    public final Object holder;

    /**
     * Takes kind last, after owner, model and holder; the objects stay uncast until a tap.
     */
    public HolderClickListener(Object owner, Object model, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ImageAdapter adapter = (ImageAdapter) this.owner;
                // Only the url is handed over; the adapter's activity is cast to
                // ImageDetailActivity for the thread.
                new FavoriteThread((ImageDetailActivity) adapter.activity, ((ImageModel) this.model).getUrl()).start();
                ((ImageViewHolder) this.holder).favorite.setImageResource(R.drawable.ic_fav);
                return;
            default:
                final Context context = ((ActivityHolder) this.owner).context;
                final ScreenViews screenViews = (ScreenViews) this.holder;
                // The database object is built on the tapping thread before the worker starts, so
                // the worker only captures the finished dao.
                DatabaseBuilder builder = new DatabaseBuilder(context, FavoriteFire.class, AppConstants.FAVORITE_DB_NAME);
                builder.allowMainThreadQueries = true;
                final FavoriteDao dao = ((FavoriteFire) builder.build()).favoriteDao();
                // Only the status text is put into the record.
                final FavoriteModelRecord record = new FavoriteModelRecord(((StatusModel) this.model).getStatus());
                // This handler is bound to the main looper because the toast and the icon change
                // below must run on the UI thread, while run() is on the worker.
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs the insert in a transaction; the success toast is posted only
                            // when this call returns without throwing.
                            DatabaseTransactions.perform((FavoriteFire_Impl) dao.database, false, true, new DelegatingConsumer(1, dao, record));
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Added to fav", Toast.LENGTH_SHORT).show();
                                    screenViews.favorite.setImageResource(R.drawable.ic_fav);
                                }
                            });
                        } catch (Exception e) {
                            // Same report as FavoriteThread gives for a failed image favourite.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Failed to add", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }).start();
                return;
        }
    }
}
