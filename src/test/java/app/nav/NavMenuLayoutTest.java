/*
 * Checks how NavMenuLayout measures and lays out three labelled items, and the tab switching that
 * MainActivity wires onto it. bar builds a fresh layout in a given label mode with one item
 * selected. measure runs a full measure and layout pass at an exact width and a 56 px height, then
 * returns a copy of the per-item widths recorded while measuring. The width cases cover equal
 * sharing, the per-item cap, the widened selected item and skipped hidden items, in both
 * left-to-right and right-to-left order.
 */
package app.nav;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NavMenuLayoutTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    static NavMenuLayout bar(int mode, int selected) {
        Context c = RuntimeEnvironment.getApplication();
        NavMenuLayout b = new NavMenuLayout(c);
        for (String t : new String[] {"Home", "Status", "Images"}) {
            b.addItem(new NavItemViewConfig(c), t, R.drawable.nav_home);
        }
        b.setLabelVisibilityMode(mode);
        b.setSelectedItemPosition(selected);
        return b;
    }

    static List<Integer> measure(NavMenuLayout b, int width) {
        b.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(56, MeasureSpec.EXACTLY));
        b.layout(0, 0, b.getMeasuredWidth(), 56);
        // The list is copied so a later pass cannot change one already returned.
        return new ArrayList<>(b.itemWidths);
    }

    @Test
    public void tappingAnItemSwitchesTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.views[0];
        main.bottomBar.getChildAt(2).performClick();
        // The click goes through the bar to MainActivity, which records the tab, marks it selected
        // and shows only that tab's view.
        assertEquals(2, main.current);
        assertEquals(2, main.bottomBar.getSelectedItemPosition());
        assertEquals(View.VISIBLE, main.views[2].getVisibility());
        assertEquals(View.GONE, home.getVisibility());
        main.bottomBar.getChildAt(0).performClick();
        assertEquals(0, main.current);
        // Returning to tab 0 reuses the same view object rather than building a new one.
        assertSame(home, main.views[0]);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, main.views[2].getVisibility());
    }

    @Test
    public void fixedModeSharesTheWidthEqually() {
        // Modes 1 and -1 both share the width equally here: 400 / 3 = 133 with 1 left over, and
        // the spare pixel goes to the first item.
        for (int mode : new int[] {1, -1}) {
            NavMenuLayout b = bar(mode, 1);
            b.setItemHorizontalTranslationEnabled(true);
            assertEquals(asList(134, 133, 133), measure(b, 400));
            assertEquals(400, b.getMeasuredWidth());
        }
        NavMenuLayout b = bar(1, 0);
        int cap = b.MAX_ACTIVE_ITEM_WIDTH, w = cap * 3 + 10;
        // Offered cap * 3 + 10 px, each item still ends at cap + 1, so the cap bounds the share
        // rather than the full width.
        assertEquals(asList(cap + 1, cap + 1, cap + 1), measure(b, w));
    }

    @Test
    public void shiftingModeWidensTheSelectedItem() {
        NavMenuLayout b = bar(0, 1);
        // Before horizontal translation is enabled, shifting mode still splits the width equally.
        assertEquals(asList(134, 133, 133), measure(b, 400));
        b.setItemHorizontalTranslationEnabled(true);
        // The selected item takes MIN_ACTIVE_ITEM_WIDTH unless that would leave the other two
        // below MIN_ITEM_WIDTH. The other two split what is left, up to MAX_ITEM_WIDTH, and any
        // odd pixel goes to the first. For example, if a were 100, r = 151 / 2 = 75 and the widths
        // would be 76, 100 and 75.
        int a = Math.min(251 - 2 * b.MIN_ITEM_WIDTH, b.MIN_ACTIVE_ITEM_WIDTH), r = Math.min((251 - a) / 2, b.MAX_ITEM_WIDTH);
        assertEquals(asList(r + 1, a, r), measure(b, 251));
        assertEquals(a, b.getChildAt(1).getWidth());
        // The selected child starts right after the first item.
        assertEquals(r + 1, b.getChildAt(1).getLeft());
    }

    @Test
    public void goneItemsAreSkippedAndRtlStartsAtTheRight() {
        NavMenuLayout b = bar(1, 0);
        View gone = b.getChildAt(1);
        gone.setVisibility(View.GONE);
        // Shares are still worked out over three items (134, 133, 133), but the gone item is given
        // 0, so the bar measures only 267.
        assertEquals(asList(134, 0, 133), measure(b, 400));
        assertEquals(267, b.getMeasuredWidth());
        assertEquals(0, gone.getWidth());
        // Layout skips the gone child, so the third item starts where the first ends.
        assertEquals(134, b.getChildAt(2).getLeft());
        // The manifest leaves out supportsRtl; without it every view resolves to LTR.
        b.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        b.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        measure(b, 400);
        // In RTL the first item is placed at the right end of the 267 px content and later items
        // move leftwards, so the third starts at 0.
        assertEquals(133, b.getChildAt(0).getLeft());
        assertEquals(267, b.getChildAt(0).getRight());
        assertEquals(0, b.getChildAt(2).getLeft());
    }
}
