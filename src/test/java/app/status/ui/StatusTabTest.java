/*
 * Drives the status tab of MainActivity against the local test server. It covers paging on scroll,
 * an error toast that keeps the page, pull-to-refresh that reloads page 1, and the row buttons for
 * editing, sharing and storing a favourite. touch feeds raw gestures at x = 100 to the refresh
 * layout, and setUp waits for the first ten statuses before each test.
 */
package app.status.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.EditActivity;
import com.dravaro.attitudestatus.activities.MainActivity;
import com.dravaro.attitudestatus.activities.MainFavActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StatusTabTest {
    static final String S0 = "I walk my own road, the map is mine.";
    MainActivity a;
    StatusFragment f;

    @Before
    public void setUp() {
        TestSupport.startServer();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.bottomBar.getChildAt(1).performClick();
        f = (StatusFragment) a.fragments[1];
        waitFor(() -> f.statusList.size() == 10);
    }

    ListView list() {
        return (ListView) f.recyclerView.getChildAt(0);
    }

    void touch(int action, int y) {
        // Each event goes to the refresh layout itself so its drag detection sees the whole down,
        // move and up sequence.
        f.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void pagesOnScrollKeepsPageOnErrorAndRefreshReloads() {
        assertEquals(S0, ((TextView) list().getChildAt(0).findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.GONE, f.progressBar.getVisibility());
        list().setSelection(9);
        waitFor(() -> f.statusList.size() == 20);
        // Page 2 of the stub data begins with a different status.
        assertEquals("Every song sounds like you now.", f.statusList.get(10).getStatus());
        assertEquals(2, f.page);
        waitFor(() -> list().getCount() == 20);
        // The list has scrolled, so the pull gesture below would not refresh until the list
        // returns to the top.
        assertTrue(list().getFirstVisiblePosition() > 0);
        // Calling the error path directly shows the connection toast without undoing page 2.
        new StatusLoadCallback(f).handle();
        assertEquals("Check Your Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, f.page);
        // The toast is cleared so the null check at the end proves the refresh raised no toast.
        ShadowToast.reset();
        list().setSelection(0);
        waitFor(() -> list().getFirstVisiblePosition() == 0);
        // A 190 px downward drag from the top of the list.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_UP, 200);
        // Refresh uses the fragment's own progress bar, not the layout's spinner.
        assertFalse(f.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, f.progressBar.getVisibility());
        waitFor(() -> f.progressBar.getVisibility() == View.GONE);
        // Reloading resets the counter to 1 and replaces the list with the first ten statuses.
        assertEquals(1, f.page);
        assertEquals(10, f.statusList.size());
        assertEquals(S0, f.statusList.get(0).getStatus());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowEditsSharesAndStoresFavourite() {
        View row = list().getChildAt(0);
        // The edit button starts EditActivity with the row's text under "editStatus".
        row.findViewById(R.id.status_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(S0, edit.getStringExtra("editStatus"));
        row.findViewById(R.id.status_share).performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(R.id.shareText));
        // The share item starts a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(S0));
        row.findViewById(R.id.status_favorite).performClick();
        // Storing the favourite is asynchronous, so the test waits for the toast before reading
        // favourites.
        waitFor(() -> "Added to fav".equals(ShadowToast.getTextOfLatestToast()));
        MainFavActivity fav = Robolectric.buildActivity(MainFavActivity.class).setup().get();
        // A newly built favourites activity reads the stored row back.
        assertEquals(1, fav.statusFragment.statusList.size());
        assertEquals(S0, fav.statusFragment.statusList.get(0).getStatus());
    }
}
