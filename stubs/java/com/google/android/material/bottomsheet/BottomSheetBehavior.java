// Stand-in for the material library's bottom sheet behaviour: a view pinned to the bottom of its
// parent that rests in one of a few states and moves between them. Only the fields and methods the
// sheet's drag callback, settle runner and saved state use, with settling done in one step.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import coordinator.LayoutBehavior;

import sheet.state.SettleRunner;
import sheet.state.SheetDragCallback;

import java.lang.ref.WeakReference;

/**
 * States: 1 dragging, 2 settling, 3 expanded, 4 collapsed (default), 5 hidden, 6 half expanded.
 * Offsets are the sheet's top inside the parent. Settling to a state sets state 2 and posts the
 * {@link SettleRunner}; its pass moves the sheet to the state's offset, reports the move to the
 * drag callback and sets the state.
 */
public class BottomSheetBehavior extends LayoutBehavior {
    /** The sheet view. */
    public WeakReference<View> U;
    /** The scrolling child inside the sheet, if any. */
    public WeakReference<View> V;
    /** Hideable: the sheet may be dragged down to state 5. */
    public boolean I;
    /** Parent height (the hidden offset). */
    public int T;
    /** Collapsed offset. */
    public int G;
    /** Draggable by the user. */
    public boolean K = true;
    /** Fit to contents: expanded is the content's own height, and there is no half state. */
    public boolean b = true;
    /** Half-expanded offset. */
    public int E;
    /** Expanded offset when fitting the contents. */
    public int D;
    /** Downward fling velocity (pixels per second) that counts as a fling to hide. */
    public int d = 500;
    /** Current state. */
    public int L_3 = 4;
    /** The touch began on the scrolling child. */
    public boolean a0;
    /** Pointer that began the current touch. */
    public int Y = -1;
    /** Peek height: how much of the sheet shows when collapsed. */
    public int e;
    /** Skip collapsed: a sheet below expanded hides rather than collapses. */
    public boolean J;
    /** Expanded offset when not fitting the contents. */
    public int expandedOffset;
    /** Last slide offset: 0 collapsed, 1 expanded, -1 hidden. */
    public float slideOffset;

    public final SettleRunner settleRunner = new SettleRunner(this);
    public final SheetDragCallback dragCallback = new SheetDragCallback(this, 0);

    /** Takes child as the sheet, works out the offsets from the parent and puts it at its state. */
    @Override
    public boolean onLayoutChild(ViewGroup parent, View child, int layoutDirection) {
        U = new WeakReference<>(child);
        T = parent.getHeight();
        D = Math.max(0, T - child.getHeight());
        E = T / 2;
        G = b ? Math.max(T - e, D) : T - e;
        if (L_3 != 1 && L_3 != 2) {
            child.offsetTopAndBottom(offsetOf(L_3) - child.getTop());
        }
        return true;
    }

    /** Sets the state. */
    public void C(int state) {
        L_3 = state;
    }

    /** Expanded offset. */
    public int x() {
        return b ? D : expandedOffset;
    }

    /** The sheet's top moved to top: records the slide offset. */
    public void u(int top) {
        slideOffset = top > G || G == x()
                ? (float) (G - top) / (T - G)
                : (float) (G - top) / (G - x());
    }

    /**
     * Whether a sheet let go with downward velocity yVelocity should hide: always when skipping
     * collapsed; never above the collapsed offset; otherwise when the position a tenth of a second
     * on is more than half the peek height below collapsed.
     */
    public boolean D(View child, float yVelocity) {
        if (J) {
            return true;
        }
        if (child.getTop() < G) {
            return false;
        }
        float projected = child.getTop() + yVelocity * 0.1f;
        return Math.abs(projected - G) / (float) e > 0.5f;
    }

    /**
     * Settles child at state: at once when it is already at the state's offset, otherwise in the
     * next settle pass. released tells whether a drag let go of it; both settle the same way here.
     */
    public void E(View child, int state, boolean released) {
        if (child.getTop() == offsetOf(state)) {
            C(state);
            return;
        }
        C(2);
        settleRunner.settle(state);
    }

    /** The settle pass: moves the sheet to the state's offset and sets the state. */
    public void finishSettling(int state) {
        View child = U == null ? null : U.get();
        if (child == null) {
            return;
        }
        child.offsetTopAndBottom(offsetOf(state) - child.getTop());
        dragCallback.onPositionChanged(child, child.getLeft(), child.getTop());
        C(state);
    }

    private int offsetOf(int state) {
        switch (state) {
            case 3:
                return x();
            case 5:
                return T;
            case 6:
                return b ? x() : E;
            default:
                return G;
        }
    }
}
