/*
 * Drives the home screen, the sub-category screen and the status list in Robolectric against the
 * test server started before each test. Each test checks what a screen loads, which activity and
 * extras a tap starts, and how retry behaves. Helpers fetch the ListView a container holds, render
 * one row through its adapter, and pop the next started intent. Data flows from a home category
 * row to SubCategoryActivity, and from a sub-category row to CatDetailActivity. Each test rebuilds
 * the screens it needs.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import adapters.SliderAdapter;
import app.status.ui.HomeFragment;
import app.status.ui.ListLoadCallback;
import network.RequestQueue;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.*;
import com.dravaro.attitudestatus.models.StatusModel;
import com.dravaro.attitudestatus.models.SubCatModel;
import config.AppConstants;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    @Before
    public void setUp() {
        // The counts and texts asserted below are the ones this server returns.
        TestSupport.startServer();
    }

    /**
     * The container with the given id must hold the ListView as its first child, or the cast
     * fails.
     */
    static ListView list(Activity a, int id) {
        return (ListView) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    static View row(ListView l, int i) {
        // Builds a fresh row with no recycled view, so its click listeners are the ones bound for
        // position i.
        return l.getAdapter().getView(i, null, l);
    }

    static Intent next(Activity a) {
        // Each call removes the intent it returns, so calls must follow the taps in the same
        // order.
        return shadowOf(a).getNextStartedActivity();
    }

    static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment h = (HomeFragment) main.fragments[0];
        // Both adapters being set and the progress bar being hidden means the first load has
        // finished.
        waitFor(() -> h.slider.adapter != null && h.adapter != null && h.progressBar.getVisibility() == View.GONE);
        return h;
    }

    static Intent sub(String id, String title) {
        // Carries the same three extras a category row sends, cover included, so the screen can be
        // opened directly.
        return new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("cover", AppConstants.ICON_BASE_URL + "love.png");
    }

    @Test
    public void homeLoadsOpensCardsAndRetries() {
        HomeFragment h = home();
        Activity a = (Activity) h.rootView.getContext();
        ListView cats = list(a, R.id.category_recycler);
        assertEquals(3, cats.getAdapter().getCount());
        assertEquals("Love", ((TextView) row(cats, 1).findViewById(2131361927)).getText().toString());
        assertEquals(3, h.slider.adapter.getCount());
        assertEquals("Fresh statuses every day", ((TextView) h.slider.pageView.findViewById(R.id.slider_title)).getText().toString());

        // Each card tap starts one activity; the create card also sets the boolean extra home.
        h.appsCard.performClick();
        assertEquals(AppsActivity.class.getName(), next(a).getComponent().getClassName());
        h.createCard.performClick();
        Intent edit = next(a);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("home", false));
        h.favoriteCard.performClick();
        assertEquals(MainFavActivity.class.getName(), next(a).getComponent().getClassName());

        // Kind 1 toasts a load failure but leaves retry hidden; kind 3 toasts the connection
        // message, shows retry and hides progress.
        new ListLoadCallback(h, 1).handle();
        assertEquals("Failed To Load", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, h.retryButton.getVisibility());
        new ListLoadCallback(h, 3).handle();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, h.retryButton.getVisibility());
        assertEquals(View.GONE, h.progressBar.getVisibility());
        h.retryButton.performClick();
        // Progress shows at once on retry, before any answer arrives.
        assertEquals(View.VISIBLE, h.progressBar.getVisibility());
        // Retry being hidden again and the slider adapter holding sliderList mark the reload as
        // done.
        waitFor(() -> h.retryButton.getVisibility() == View.GONE && ((SliderAdapter) h.slider.adapter).items == h.sliderList);
        assertEquals(View.GONE, h.progressBar.getVisibility());
        assertEquals(3, list(a, R.id.category_recycler).getAdapter().getCount());
        assertEquals(3, h.slider.adapter.getCount());
    }

    @Test
    public void categoryRowOpensItsSubCategories() {
        HomeFragment h = home();
        Activity a = (Activity) h.rootView.getContext();
        row(list(a, R.id.category_recycler), 1).performClick();
        Intent i = next(a);
        assertEquals(SubCategoryActivity.class.getName(), i.getComponent().getClassName());
        // One string checks all three extras; row 1 carries category id 2 and the love.png cover.
        assertEquals("2 Love " + AppConstants.ICON_BASE_URL + "love.png", i.getStringExtra("id") + " " + i.getStringExtra("title") + " " + i.getStringExtra("cover"));

        SubCategoryActivity s = Robolectric.buildActivity(SubCategoryActivity.class, i).setup().get();
        waitFor(() -> s.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, s.retryButton.getVisibility());
        ListView rows = list(s, R.id.recycler_view_sub_attitude);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Missing You", ((TextView) row(rows, 1).findViewById(R.id.title)).getText().toString());
        // items is static, so this reads the list the screen just loaded; every entry belongs to
        // category 2.
        for (SubCatModel m : SubCategoryActivity.items) {
            assertEquals("2", m.getCat());
        }
        // A second category id must also finish loading with progress hidden and retry not shown.
        SubCategoryActivity none = Robolectric.buildActivity(SubCategoryActivity.class, sub("9", "None")).setup().get();
        waitFor(() -> none.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, none.retryButton.getVisibility());
    }

    @Test
    public void subCategoriesWithoutNetworkShowRetry() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // With no active network, the screen's network check fails before any request is built.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The queue's private worker pool is read by reflection to count how many requests were
        // handed to it.
        Field f = RequestQueue.class.getDeclaredField("workers");
        f.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(RequestQueue.of(c));
        long sent = pool.getTaskCount();
        SubCategoryActivity s = Robolectric.buildActivity(SubCategoryActivity.class, sub("2", "Love")).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, s.retryButton.getVisibility());
        assertEquals(View.GONE, s.progressBar.getVisibility());
        // The task count is unchanged, so nothing was sent while offline.
        assertEquals(sent, pool.getTaskCount());
        s.retryButton.performClick();
        // Retry hides itself synchronously, before the request is answered.
        assertEquals(View.GONE, s.retryButton.getVisibility());
        // A worker counts its first task only once it has started running it.
        waitFor(() -> pool.getTaskCount() == sent + 1);
        // The retried request is the same sub-category request, so the same two rows arrive.
        waitFor(() -> s.progressBar.getVisibility() == View.GONE);
        assertEquals(2, list(s, R.id.recycler_view_sub_attitude).getAdapter().getCount());
    }

    @Test
    public void subCategoryRowOpensItsStatuses() {
        SubCategoryActivity s = Robolectric.buildActivity(SubCategoryActivity.class, sub("2", "Love")).setup().get();
        waitFor(() -> s.progressBar.getVisibility() == View.GONE);
        // Row 0 of category 2 is sub-category 3, Romantic.
        row(list(s, R.id.recycler_view_sub_attitude), 0).performClick();
        Intent i = next(s);
        assertEquals(CatDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getStringExtra("id"));
        assertEquals("Romantic", i.getStringExtra("title"));

        CatDetailActivity d = Robolectric.buildActivity(CatDetailActivity.class, i).setup().get();
        waitFor(() -> d.progressBar.getVisibility() == View.GONE);
        assertEquals(4, list(d, R.id.cat_recycler).getAdapter().getCount());
        // Every loaded status belongs to the sub-category that was opened.
        for (StatusModel m : d.items) {
            assertEquals("3", m.getSubCatId());
        }
        // The first row's text is the first loaded status, so rows follow the order of items.
        assertEquals(d.items.get(0).getStatus(), ((TextView) row(list(d, R.id.cat_recycler), 0).findViewById(R.id.status_text)).getText().toString());
    }
}
