/*
 * Tests drive a bottom sheet and a side sheet behaviour inside a Robolectric activity, and
 * round-trip the sheet's saved state through a Parcel. host builds a 1000x1000 FrameLayout that
 * hands the sheet to the behaviour after each layout pass. The tests then set a behaviour's state
 * and call its drag callback directly, reading the resulting state or settle target. frames
 * advances the main looper so posted settle work runs.
 */
package sheet.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import coordinator.LayoutBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {
    /**
     * Shared by each test: sheet and sibling are replaced by every host call, and beh is the
     * behaviour the parent's onLayout calls.
     */
    Activity act;
    View sheet, sibling;
    LayoutBehavior beh;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // A parent of 1000x1000 that lets the behaviour place the 300x600 sheet, as a coordinator does.
    void host(LayoutBehavior b) {
        // Set before the view tree is built, because the anonymous parent reads beh during its
        // layout pass.
        beh = b;
        FrameLayout parent = new FrameLayout(act) {
            @Override
            protected void onLayout(boolean c, int l, int t, int r, int bo) {
                super.onLayout(c, l, t, r, bo);
                // Runs after super, so the behaviour moves a sheet that FrameLayout has already
                // placed at 0,0.
                beh.onLayoutChild(this, sheet, 0);
            }
        };
        sibling = new View(act);
        sheet = new View(act);
        parent.addView(sibling, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(sheet, new FrameLayout.LayoutParams(300, 600));
        act.setContentView(parent, new FrameLayout.LayoutParams(1000, 1000));
        frames();
    }

    static void frames() {
        // Moves the clock 100ms, running layout and any settle work posted with a delay up to
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    BottomSheetBehavior bottom(boolean hideable) {
        BottomSheetBehavior b = new BottomSheetBehavior();
        // With peekHeight 200 in a 1000-high parent, the collapsed top is 800, as asserted next.
        b.fitToContents = false;
        b.peekHeight = 200;
        b.hideable = hideable;
        host(b);
        return b;
    }

    // Releases the sheet at top with the velocities; the state it settles towards.
    int release(BottomSheetBehavior b, int top, float vy) {
        // Moves the sheet to the absolute top, e.g. from 800 to 450 by an offset of -350.
        sheet.offsetTopAndBottom(top - sheet.getTop());
        b.state = 4;
        b.dragCallback.onReleased(sheet, 0, vy);
        // While state is 2, the outcome sits in the settle runner's target rather than in state.
        return b.state == 2 ? b.settleRunner.targetState : b.state;
    }

    @Test
    public void bottomSheetReleaseClampAndCapture() {
        BottomSheetBehavior b = bottom(false);
        assertEquals(800, sheet.getTop());
        assertEquals(3, release(b, 450, -900));
        assertEquals(6, release(b, 600, -900));
        assertEquals(4, release(b, 700, 100));
        assertEquals(6, release(b, 550, 100));
        assertEquals(3, release(b, 100, 0));
        assertEquals(4, release(b, 700, 0));
        b.hideable = true;
        assertEquals(5, release(b, 900, 100));
        b.skipCollapsed = true;
        assertEquals(5, release(b, 300, 2000));
        assertEquals(3, release(b, 200, 100));
        SheetDragCallback cb = b.dragCallback;
        // A hideable sheet may be dragged down to the parent's height; otherwise it stops at the
        // collapsed top 800, and it never goes above 0.
        assertEquals(1000, cb.clampVertical(1200, sheet));
        b.hideable = false;
        assertEquals(800, cb.clampVertical(1200, sheet));
        assertEquals(0, cb.clampVertical(-50, sheet));
        b.state = 4;
        assertTrue(cb.canCapture(0, sheet));
        assertFalse(cb.canCapture(0, sibling));
        View scroller = new View(act) {
            @Override
            public boolean canScrollVertically(int d) {
                return true;
            }
        };
        // A scrolling child that can still scroll, so capture then depends on the pointer that
        // owns it.
        b.nestedScrollingChildRef = new WeakReference<>(scroller);
        b.state = 3;
        b.activePointerId = 7;
        assertFalse(cb.canCapture(7, sheet));
        assertTrue(cb.canCapture(8, sheet));
        b.state = 1;
        assertFalse(cb.canCapture(8, sheet));
    }

    @Test
    public void settleRunnerPostsOnceAndLastRequestWins() {
        BottomSheetBehavior idle = new BottomSheetBehavior();
        // A behaviour without a view schedules nothing.
        idle.settleRunner.settle(3);
        assertFalse(idle.settleRunner.scheduled);
        BottomSheetBehavior b = bottom(true);
        b.settleRunner.settle(3);
        // The second request replaces the target without posting again; after frames the sheet
        // sits at 1000 with slideOffset -1.
        b.settleRunner.settle(5);
        assertTrue(b.settleRunner.scheduled);
        frames();
        assertFalse(b.settleRunner.scheduled);
        assertEquals(5, b.state);
        assertEquals(1000, sheet.getTop());
        assertEquals(-1f, b.slideOffset, 0);
    }

    @Test
    public void sideSheetReleaseAndSiblingMargin() {
        SideSheetBehavior s = new SideSheetBehavior();
        host(s);
        s.siblingViewRef = new WeakReference<>(sibling);
        SheetDragCallback cb = s.dragCallback;
        assertEquals(700, sheet.getLeft());
        // Each row is {left edge, x velocity, expected state}.
        int[][] cases = {{750, 0, 3}, {900, 0, 5}, {900, -800, 3}, {760, 2000, 5}, {710, 300, 5}};
        for (int[] c : cases) {
            sheet.offsetLeftAndRight(c[0] - sheet.getLeft());
            s.state = 3;
            cb.onReleased(sheet, c[1], 0);
            assertEquals(c[2], s.state == 2 ? s.settleRunner.targetState : s.state);
        }
        // Dragging left past 700 (1000 minus the 300 width) is clamped back to 700.
        assertEquals(700, cb.clampHorizontal(600, sheet));
        assertEquals(300, cb.horizontalDragRange(sheet));
        assertTrue(cb.canCapture(0, sheet));
        s.state = 1;
        assertFalse(cb.canCapture(0, sheet));
        sheet.offsetLeftAndRight(850 - sheet.getLeft());
        cb.onPositionChanged(sheet, 850, 0);
        // The sibling's right margin equals the visible sheet width: 1000 - 850 = 150.
        assertEquals(150, ((FrameLayout.LayoutParams) sibling.getLayoutParams()).rightMargin);
        s.settleRunner.settle(5);
        frames();
        assertEquals(5, s.state);
        assertEquals(1000, sheet.getLeft());
        // Once the sheet is hidden at 1000, none of it is visible, so the margin returns to 0.
        assertEquals(0, ((FrameLayout.LayoutParams) sibling.getLayoutParams()).rightMargin);
    }

    @Test
    public void savedStateRoundTripAndNonOneIsFalse() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.state = 6;
        b.peekHeight = 120;
        b.fitToContents = false;
        b.hideable = true;
        b.skipCollapsed = true;
        SheetSavedState o = new SheetSavedState(AbsSavedState.EMPTY_STATE, b);
        Parcel p = Parcel.obtain();
        o.writeToParcel(p, 0);
        p.setDataPosition(0);
        SheetSavedState s = SheetSavedState.CREATOR.createFromParcel(p);
        assertEquals(str(o), str(s));
        assertEquals("6 120 true false true", str(s));
        p = Parcel.obtain();
        // A hand-written parcel: a null super state followed by five ints in field order.
        p.writeParcelable(null, 0);
        for (int v : new int[]{3, 0, 2, 1, -1}) {
            p.writeInt(v);
        }
        p.setDataPosition(0);
        s = SheetSavedState.CREATOR.createFromParcel(p);
        // Only a 1 reads as true: 2 and -1 give false and 1 gives true.
        assertEquals("3 0 false true false", str(s));
    }

    static String str(SheetSavedState s) {
        // The order matches the parcel's field order, so both asserts compare like with like.
        return s.state + " " + s.peekHeight + " " + s.hideable + " " + s.fitToContents + " " + s.skipCollapsed;
    }
}
