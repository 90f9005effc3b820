/*
 * Opens AppsActivity against the local test server and checks three things: its three-row list,
 * the view intent a row click starts, and the retry path after a failed load. setUp waits for an
 * adapter and three rows before each test.
 */
package com.dravaro.attitudestatus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.handlers.AppsResponseHandler;
import com.dravaro.attitudestatus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import status.ui.AppsAdapter;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    AppsActivity a;

    @Before
    public void setUp() {
        TestSupport.startServer();
        a = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // The adapter stays null until the first reply arrives.
        TestSupport.waitFor(() -> a.adapter != null && rows().getChildCount() == 3);
    }

    ViewGroup rows() {
        return (ViewGroup) a.recyclerView.getChildAt(0);
    }

    @Test
    public void listsAppsAndOpensLink() {
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(View.GONE, a.loadButton.getVisibility());
        String[] names = {"Daily Notes", "Quote Maker", "Wallpapers"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) rows().getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Clicking the second row opens its link with ACTION_VIEW.
        rows().getChildAt(1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/details?id=com.example.quotes", intent.getDataString());
    }

    @Test
    public void errorShowsLoadButtonThatLoadsAgain() {
        // Calling the error handler directly hides the progress bar, shows the load button and
        // raises a toast, whatever the earlier load did.
        new AppsResponseHandler(a).handle();
        assertEquals(View.VISIBLE, a.loadButton.getVisibility());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals("Check Your Internet Connection!", ShadowToast.getTextOfLatestToast());
        // Each load installs a new adapter, so comparing against this one shows when the retry has
        // finished.
        AppsAdapter shown = a.adapter;
        a.loadButton.performClick();
        // The click swaps the button for the progress bar at once, before any reply arrives.
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertEquals(View.GONE, a.loadButton.getVisibility());
        TestSupport.waitFor(() -> a.adapter != shown && a.progressBar.getVisibility() == View.GONE);
        assertEquals("Daily Notes", ((TextView) rows().getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
