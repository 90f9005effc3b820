/*
 * Saves one image URL as a favorite and reports the outcome with a toast. The constructor builds
 * the favorites database and takes its DAO on the caller's thread. run wraps a record for the URL
 * in a DelegatingConsumer and passes it to DatabaseTransactions.perform against the DAO's
 * database. It then posts a FavoriteToastRunnable to the UI thread, with mode 0 on success or 1 if
 * anything threw.
 */
package app.handlers;

import android.app.Activity;

import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.dravaro.attitudestatus.room.FavoriteImgFire;
import com.dravaro.attitudestatus.room.FavoriteImgFire_Impl;

import config.AppConstants;
import roomdb.DatabaseBuilder;
import app.favorite.DelegatingConsumer;
import app.favorite.FavoriteImgModelRecord;
import app.favorite.FavoriteRepository;
import dbaccess.DatabaseTransactions;

public final class FavoriteThread extends Thread {

    public final ImageDetailActivity activity;
    public final FavoriteRepository favoriteDao;
    public final String imageUrl;

    public FavoriteThread(ImageDetailActivity activity, String imageUrl) {
        this.activity = activity;
        DatabaseBuilder builder = new DatabaseBuilder(activity, FavoriteImgFire.class, AppConstants.FAVORITE_IMG_DB_NAME);
        // With this set, the database also accepts queries made on the main thread, not only from
        // this worker.
        builder.allowMainThreadQueries = true;
        FavoriteImgFire favoriteImgFire = (FavoriteImgFire) builder.build();
        favoriteDao = favoriteImgFire.favoriteImgDao();
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        Activity host = activity;
        super.run();
        try {
            FavoriteRepository repository = favoriteDao;
            FavoriteImgModelRecord record = new FavoriteImgModelRecord(imageUrl);
            DelegatingConsumer consumer = new DelegatingConsumer(0, repository, record);
            // repository.database must be a FavoriteImgFire_Impl; a failed cast is caught below
            // like any other error and ends in the failure toast.
            DatabaseTransactions.perform((FavoriteImgFire_Impl) repository.database, false, true, consumer);
            FavoriteToastRunnable run = new FavoriteToastRunnable(this, 0);
            // Toasts need the UI thread, so the result is posted there with runOnUiThread rather
            // than shown from this worker.
            host.runOnUiThread(run);
        } catch (Exception e) {
            FavoriteToastRunnable run = new FavoriteToastRunnable(this, 1);
            host.runOnUiThread(run);
        }
    }
}
