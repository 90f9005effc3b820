/*
 * Drives the images tab of MainActivity against the local test server. It checks paging when the
 * grid is scrolled to its end, recovery through the load-more button after a failed page, and that
 * a scroll sends no request while a page is already on its way or while loading is set. The
 * assertions read the fragment's page counter, its image list, and its progress and load-more
 * views.
 */
package app.status.ui;

import static org.junit.Assert.*;
import static testsupport.TestSupport.waitFor;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import com.dravaro.attitudestatus.activities.MainActivity;
import config.AppConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ImagesTabTest {
    MainActivity a;
    ImagesFragment f;

    @Before
    public void setUp() {
        TestSupport.startServer();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.bottomBar.getChildAt(2).performClick();
        f = (ImagesFragment) a.fragments[2];
        // The first page holds ten images, and later steps rely on it having arrived.
        waitFor(() -> f.imageList.size() == 10);
    }

    GridView grid() {
        return (GridView) f.recyclerView.getChildAt(0);
    }

    @Test
    public void pagesOnScrollAndLoadMoreAfterError() {
        assertEquals(10, grid().getCount());
        // Selecting the last cell counts as reaching the end and requests page 2.
        grid().setSelection(9);
        waitFor(() -> f.imageList.size() == 20);
        // Page 2 starts again at image1.png and is appended after the first ten entries.
        assertEquals(AppConstants.IMAGE_BASE_URL + "image1.png", f.imageList.get(10).getUrl());
        assertEquals(2, f.page);
        // An empty JSON object followed by the error handler leaves the counter at 2 and shows the
        // load-more button.
        new ImagesLoadCallback(f).onResponse("{}");
        new ImagesLoadCallback(f).handle();
        assertEquals(View.VISIBLE, f.loadMoreButton.getVisibility());
        assertEquals(2, f.page);
        // The retry brings a five-entry page, so the list reaches 25 and the button hides.
        f.loadMoreButton.performClick();
        waitFor(() -> f.imageList.size() == 25);
        assertEquals(View.GONE, f.loadMoreButton.getVisibility());
        assertEquals(AppConstants.IMAGE_BASE_URL + "image5.png", f.imageList.get(24).getUrl());
        // Asking again brings nothing new: the counter still moves to 4 but the list stays at 25.
        f.loadImages(String.valueOf(f.page));
        waitFor(() -> f.page == 4);
        assertEquals(25, f.imageList.size());
        assertEquals(View.GONE, f.progressBar.getVisibility());
    }

    @Test
    public void scrollBeforeFirstPageDoesNotAskForItAgain() throws InterruptedException {
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        b.bottomBar.getChildAt(2).performClick();
        ImagesFragment g = (ImagesFragment) b.fragments[2];
        // A zero-distance scroll arrives while the first page is still on its way.
        new ScrollListener(g, 0).onScrolled(g.recyclerView, 0, 0);
        waitFor(() -> g.page == 1);
        // The pause and the always-true wait let any second request finish, so a duplicate would
        // show up as extra entries or a higher page.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(10, g.imageList.size());
        assertEquals(1, g.page);
    }

    @Test
    public void scrollDoesNotRequestWhileLoading() {
        // With loading set, reaching the end must not show the progress bar or move the page. The
        // same holds for the status tab below.
        f.loading = true;
        grid().setSelection(9);
        waitFor(() -> grid().getLastVisiblePosition() == 9);
        assertEquals(View.GONE, f.progressBar.getVisibility());
        a.showTab(1);
        StatusFragment s = (StatusFragment) a.fragments[1];
        waitFor(() -> s.statusList.size() == 10);
        s.loading = true;
        ((ListView) s.recyclerView.getChildAt(0)).setSelection(9);
        waitFor(() -> s.layoutManager.findLastVisibleItemPosition() == 9);
        assertEquals(View.GONE, s.progressBar.getVisibility());
        assertEquals(1, s.page);
        assertEquals(1, f.page);
    }
}
