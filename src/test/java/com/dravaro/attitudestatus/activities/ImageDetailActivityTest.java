/*
 * Opens ImageDetailActivity at position 1 over a three-image list. It checks the favourite button
 * and the save, share and set-as buttons, each of which downloads its page's image from the local
 * test server. The list lives in the static AppConstants.imageList, so setUp clears it before
 * adding two served images and one the server lacks. page reaches a page view through the pager's
 * nested containers. download clicks a button, waits for the progress bar to hide and returns
 * whatever activity was started.
 */
package com.dravaro.attitudestatus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.ImageModel;

import config.AppConstants;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import status.ui.ImageAdapter;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {
    ImageDetailActivity a;
    String img1, img2;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.forgetFileProviderRoots();
        img1 = AppConstants.IMAGE_BASE_URL + "image1.png";
        img2 = AppConstants.IMAGE_BASE_URL + "image2.png";
        // The static list outlives a single activity, so stale entries are removed first.
        AppConstants.imageList.clear();
        for (String u : new String[]{img1, img2, AppConstants.IMAGE_BASE_URL + "missing.png"}) {
            AppConstants.imageList.add(new ImageModel(u, "Love"));
        }
        a = Robolectric.buildActivity(ImageDetailActivity.class, new Intent().putExtra("position", 1)).setup().get();
    }

    View page(int i) {
        // The recycler's first child scrolls a row whose children are the pages.
        return ((ViewGroup) ((ViewGroup) a.recyclerView.getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    int icon(int i) {
        // Returns the resource id the favourite icon was loaded from, so ic_fav and ic_nofav can
        // be told apart.
        return shadowOf(((ImageView) page(i).findViewById(R.id.btnFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteStoresUrlAndIconFollows() {
        // startPosition becomes -1 once the opening scroll has been applied.
        TestSupport.waitFor(() -> a.startPosition == -1);
        // The container has scrolled so that page 1 sits at its left edge.
        assertEquals(page(1).getLeft(), a.recyclerView.getChildAt(0).getScrollX());
        assertEquals(R.drawable.ic_nofav, icon(0));
        page(0).findViewById(R.id.btnFav).performClick();
        // The icon flips at once, before the database write finishes.
        assertEquals(R.drawable.ic_fav, icon(0));
        TestSupport.waitFor(() -> "Added to fav".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImageAdapter.isFavorite(a, img1));
        assertFalse(ImageAdapter.isFavorite(a, img2));
        // Rebinding reads the stored state, so only the first page keeps the filled icon.
        a.adapter.notifyDataSetChanged();
        assertEquals(R.drawable.ic_fav, icon(0));
        assertEquals(R.drawable.ic_nofav, icon(1));
    }

    Intent download(int i, int button) {
        page(i).findViewById(button).performClick();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // Progress stays visible until the download ends; a null result means no activity was
        // started.
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        return shadowOf(a).getNextStartedActivity();
    }

    byte[] read(Uri uri) throws Exception {
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void saveShareAndSetDownloadTheFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/wallpapers");
        // Save starts no activity. It writes the file, fills the bar to 100 and shows "100%".
        assertNull(download(0, R.id.btnSave));
        assertEquals("Downloaded...", ShadowToast.getTextOfLatestToast());
        assertEquals(100, a.progressBar.getProgress());
        assertEquals("100%", a.counterText.getText().toString());
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // The saved file must match the stub image byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/images/image1.png")), Files.readAllBytes(files[0].toPath()));

        // Share wraps ACTION_SEND in a chooser, with the file under the app's provider authority.
        Intent send = download(1, R.id.btnShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/images/image2.png")), read(uri));

        // Set-as uses ACTION_ATTACH_DATA with the file as its data URI.
        Intent set = download(0, R.id.btnSet).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
        assertEquals(a.getPackageName() + ".provider", set.getData().getAuthority());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/images/image1.png")), read(set.getData()));
        // Each download writes its own file, even the second fetch of image1, so three files are
        // left.
        assertEquals(3, dir.listFiles().length);
    }

    @Test
    public void failedDownloadIsReported() {
        // The server has no missing.png, so the save fails and the counter hides.
        assertNull(download(2, R.id.btnSave));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.counterText.getVisibility());
        // An unreachable local port makes the share download fail too, and no chooser is started.
        AppConstants.imageList.set(0, new ImageModel("http://127.0.0.1:1/image1.png", ""));
        a.adapter.notifyDataSetChanged();
        ShadowToast.reset();
        assertNull(download(0, R.id.btnShare));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }
}
