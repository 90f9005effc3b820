/*
 * Unit checks for separate pieces, each test building its own objects. They cover a scrollbar
 * drawer driven by ScrollListener over a list of fixed-height rows, a drop-down popup's item pick,
 * and a sink that forwards every call to another sink. They also cover an ad-not-loaded error,
 * attribution helpers, file operation exception messages, and the sort order of styleable
 * attribute arrays. Only the scrollbar helper is shared, and it returns the drawer after one
 * measure and layout pass.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdMetadata;
import app.error.FileOperationException;
import app.handlers.FontItemClickListener;
import app.status.ui.ScrollListener;
import app.widget.SpinnerPopup;
import com.unity3d.ads.core.domain.attribution.AttributionHelpers;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import scrolling.ScrollbarDrawer;

import X3.ForwardingSink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    // A 100x1000 list of rows 100 high with a scrollbar fed by ScrollListener kind 2.
    static ScrollbarDrawer bar(int rows, int minRange, int state) {
        Context c = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(c, null);
        // Rows are never bound; only their count and 100-pixel height feed the scroll range.
        rv.setAdapter(new ItemAdapter() {
            public ItemHolder createHolder(ViewGroup p) {
                View v = new View(c);
                v.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
                return new ItemHolder(v);
            }

            public void bindHolder(ItemHolder h, int i) {
            }

            public int getItemCount() {
                return rows;
            }
        });
        // With minRange 1001 and a 1000-high list no vertical bar is needed, as tooShort checks
        // below.
        ScrollbarDrawer d = new ScrollbarDrawer(rv, minRange);
        rv.addOnScrollListener(new ScrollListener(d, 2));
        // Set before measure and layout, so the scroll callback that the layout triggers may
        // change it.
        d.state = state;
        // The list is exactly 100 wide and 1000 tall, so 40 rows give a 4000-pixel content height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 1000);
        return d;
    }

    @Test
    public void scrollbarThumbFollowsTheList() {
        ScrollbarDrawer d = bar(40, 100, 0);
        // Worked numbers: length is 1000 * 1000 / 4000 = 250, center is (0 + 500) * 1000 / 4000 =
        // 125, and state moves from 0 to 1.
        assertEquals("125 250 1", d.verticalThumbCenter + " " + d.verticalThumbLength + " " + d.state);
        ((ListView) d.recyclerView.getChildAt(0)).scrollListBy(600);
        // After scrolling 600, the center is (500 + 600) * 1000 / 4000 = 275.
        assertEquals((500 + 600) * 1000 / 4000, d.verticalThumbCenter);
        assertFalse(d.needHorizontal);
        // State 2 is left as it is.
        assertEquals(2, bar(40, 100, 2).state);
        // Five rows are 500 high and fit in 1000, so state drops to 0.
        assertEquals(0, bar(5, 100, 1).state);
        ScrollbarDrawer tooShort = bar(40, 1001, 1);
        assertFalse(tooShort.needVertical);
        assertEquals(0, tooShort.state);
    }

    @Test
    public void spinnerPopupPickAppliesAndDismisses() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerPopup sp = new SpinnerPopup(act, null);
        act.setContentView(sp);
        sp.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, new String[]{"A", "B", "C"}));
        List<Object> got = new ArrayList<>();
        sp.setOnItemClickListener((p, v, pos, id) -> got.addAll(Arrays.asList(p, v, pos)));
        sp.showDropDown();
        // Idles the main looper so the popup and its list are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = sp.popup.getListView();
        // A pick sets the text, passes list, row view and position to the listener, then dismisses
        // the popup.
        sp.popup.performItemClick(1);
        assertEquals("B", sp.getText().toString());
        assertEquals(Arrays.asList(list, list.getChildAt(1), 1), got);
        assertFalse(sp.popup.isShowing());
        got.clear();
        sp.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        sp.popup.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        View selected = sp.popup.getSelectedView();
        list = sp.popup.getListView();
        // With position -1 and null views, the pick falls back to the popup's selected row, which
        // is item 2.
        new FontItemClickListener(sp, 1).onItemClick(null, null, -1, 0);
        assertEquals("C", sp.getText().toString());
        assertNotNull(selected);
        assertEquals(Arrays.asList(list, selected, 2), got);
        assertFalse(sp.popup.isShowing());
    }

    @Test
    public void forwardingSinkPassesEveryCallOn() throws IOException {
        StringBuilder log = new StringBuilder();
        Timeout timeout = new Timeout();
        Sink rec = new Sink() {
            public void write(Buffer s, long n) {
                log.append("w").append(n).append(s.size());
            }

            public void flush() {
                log.append("f");
            }

            public Timeout timeout() {
                return timeout;
            }

            public void close() {
                log.append("c");
            }

            public String toString() {
                return "rec";
            }
        };
        ForwardingSink sink = new ForwardingSink(rec);
        // Writes 2 of the 3 buffered bytes; the recorder logs w, then 2, then the buffer size 3.
        sink.write(new Buffer().write(new byte[3]), 2);
        sink.flush();
        sink.close();
        assertEquals("w23fc", log.toString());
        // The timeout comes straight from the wrapped sink.
        assertSame(timeout, sink.timeout());
        // toString nests the class name around the delegate's own text.
        assertEquals("ForwardingSink(ForwardingSink(rec))", new ForwardingSink(sink).toString());
        // A null delegate is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new ForwardingSink(null));
    }

    @Test
    public void adErrorAttributionAndFileErrors() {
        com.unity3d.scar.adapter.common.GmaAdsError e = com.unity3d.scar.adapter.common.GmaAdsError.adNotLoadedError(new AdMetadata("banner_1", "req-9"));
        String msg = "Cannot show ad that is not loaded for placement banner_1";
        // The text is the error type, a colon, and the message built from the placement.
        assertEquals("GMA AD_NOT_LOADED_ERROR: " + msg, e.toString());
        // The arguments are placement, request id and message, in that order.
        assertArrayEquals(new Object[]{"banner_1", "req-9", msg}, e.getArgs());

        List<Object> got = new ArrayList<>();
        // The executor wrapper records that delivery goes through the executor passed in.
        AttributionHelpers.registerSource(MeasurementManager.get(RuntimeEnvironment.getApplication()), Uri.parse("https://ads.example/src"),
                r -> { got.add("executor"); r.run(); }, new OutcomeReceiver<Object, Exception>() {
                    public void onResult(Object o) {
                        got.add(o);
                    }

                    public void onError(Exception x) {
                        got.add(x.getMessage());
                    }
                });
        // The executor runs first, then onError with the service message; onResult is never
        // reached.
        assertEquals(Arrays.asList("executor", "Unable to find the service"), got);
        // Each call returns a new builder.
        assertNotSame(AttributionHelpers.newTopicsRequestBuilder(), AttributionHelpers.newTopicsRequestBuilder());
        assertEquals("sdk", AttributionHelpers.newTopicsRequestBuilder().setAdsSdkName("sdk").build().getAdsSdkName());

        // Two files are joined with an arrow; with no second file, only the first name appears.
        assertEquals("a -> b: gone", new FileOperationException(new File("a"), new File("b"), "gone").getMessage());
        assertEquals("a: gone", new FileOperationException(new File("a"), null, "gone").getMessage());
        IOException cause = new IOException("x");
        FileOperationException f = new FileOperationException("upload", 503, cause);
        // The status-code form appends the code to the operation name and keeps the cause.
        assertEquals("upload, status code: 503", f.getMessage());
        assertSame(cause, f.getCause());
    }

    @Test
    public void styleableArraysAreStrictlyAscending() throws Exception {
        // obtainStyledAttributes needs each attribute array sorted; indexes follow that order.
        for (java.lang.reflect.Field field : app.ui.styleables.Styleables.class.getFields()) {
            // The fields are static, so they are read with a null instance.
            int[] ids = (int[]) field.get(null);
            for (int i = 1; i < ids.length; i++) {
                // The field name is the failure message, naming the unsorted array.
                assertTrue(field.getName(), ids[i - 1] < ids[i]);
            }
        }
    }
}
