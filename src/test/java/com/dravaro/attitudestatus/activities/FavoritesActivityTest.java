/*
 * Checks the favourites screen against rows written straight into the app's own favourite
 * databases, found by the names in AppConstants. addStatus and addImage each insert one row
 * through DelegatingConsumer inside DatabaseTransactions.perform. MainFavActivity is then built
 * and its status and image fragments are read. One test checks ordering and tab switching; the
 * other checks the empty texts and that a pause and resume picks up rows added meanwhile.
 */
package com.dravaro.attitudestatus.activities;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import app.favorite.DelegatingConsumer;
import app.favorite.FavoriteImgModelRecord;
import app.favorite.FavoriteModelRecord;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.room.FavoriteFire;
import com.dravaro.attitudestatus.room.FavoriteImgFire;
import config.AppConstants;
import dbaccess.DatabaseTransactions;
import roomdb.RoomDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import roomdb.DatabaseBuilder;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    static RoomDatabase db(Class c, String name) {
        DatabaseBuilder b = new DatabaseBuilder(RuntimeEnvironment.getApplication(), c, name);
        // Tests query on the main thread, so the builder is told to allow it.
        b.allowMainThreadQueries = true;
        return b.build();
    }

    static void addStatus(String s) {
        // The database name is the app's own, so the activity built later reads this row.
        FavoriteFire f = (FavoriteFire) db(FavoriteFire.class, AppConstants.FAVORITE_DB_NAME);
        DatabaseTransactions.perform(f, false, true, new DelegatingConsumer(1, f.favoriteDao(), new FavoriteModelRecord(s)));
    }

    static void addImage(String url) {
        FavoriteImgFire f = (FavoriteImgFire) db(FavoriteImgFire.class, AppConstants.FAVORITE_IMG_DB_NAME);
        DatabaseTransactions.perform(f, false, true, new DelegatingConsumer(0, f.favoriteImgDao(), new FavoriteImgModelRecord(url)));
    }

    static ViewGroup rows(View root) {
        // The recycler_view container holds the actual list as its first child.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    @Test
    public void listsShowStoredFavourites() {
        addStatus("First status");
        addStatus("Second status");
        addImage(AppConstants.IMAGE_BASE_URL + "image3.png");
        MainFavActivity a = Robolectric.buildActivity(MainFavActivity.class).setup().get();
        ViewGroup status = rows(a.statusFragment.rootView);
        assertEquals(2, status.getChildCount());
        // Rows are shown newest first, so the later insert leads.
        assertEquals("Second status", ((TextView) status.getChildAt(0).findViewById(R.id.status_text)).getText().toString());
        assertEquals("First status", ((TextView) status.getChildAt(1).findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.GONE, a.statusFragment.emptyText.getVisibility());
        // Switching tabs shows the images container and hides the status one.
        a.findViewById(R.id.tab_images).performClick();
        assertEquals(View.VISIBLE, a.imagesContainer.getVisibility());
        assertEquals(View.GONE, a.statusContainer.getVisibility());
        // Image rows fill in asynchronously, so the test waits for the single row.
        TestSupport.waitFor(() -> rows(a.imagesFragment.rootView).getChildCount() == 1);
        assertEquals(AppConstants.IMAGE_BASE_URL + "image3.png", a.imagesFragment.imageList.get(0).getUrl());
        assertEquals(View.GONE, a.imagesFragment.emptyText.getVisibility());
    }

    @Test
    public void emptyTextsShowWithoutFavouritesAndHideOnResumeWithOne() {
        ActivityController<MainFavActivity> c = Robolectric.buildActivity(MainFavActivity.class).setup();
        MainFavActivity a = c.get();
        assertEquals(View.VISIBLE, a.statusFragment.emptyText.getVisibility());
        assertEquals(View.VISIBLE, a.imagesFragment.emptyText.getVisibility());
        // With nothing stored, both lists start empty.
        assertEquals(0, rows(a.statusFragment.rootView).getChildCount());
        assertEquals(0, a.imagesFragment.imageList.size());
        addStatus("First status");
        addImage(AppConstants.IMAGE_BASE_URL + "image3.png");
        // Rows added after the first load appear only once the activity is paused and resumed,
        // which hides both empty texts.
        c.pause().resume();
        assertEquals(View.GONE, a.statusFragment.emptyText.getVisibility());
        assertEquals(View.GONE, a.imagesFragment.emptyText.getVisibility());
    }
}
