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
    public WeakReference<View> viewRef;
    /** The scrolling child inside the sheet, if any. */
    public WeakReference<View> nestedScrollingChildRef;
    /** Hideable: the sheet may be dragged down to state 5. */
    public boolean hideable;
    /** Parent height (the hidden offset). */
    public int parentHeight;
    /** Collapsed offset. */
    public int collapsedOffset;
    /** Draggable by the user. */
    public boolean draggable = true;
    /** Fit to contents: expanded is the content's own height, and there is no half state. */
    public boolean fitToContents = true;
    /** Half-expanded offset. */
    public int halfExpandedOffset;
    /** Expanded offset when fitting the contents. */
    public int fitToContentsOffset;
    /** Downward fling velocity (pixels per second) that counts as a fling to hide. */
    public int significantVelocityThreshold = 500;
    /** Current state. */
    public int state = 4;
    /** The touch began on the scrolling child. */
    public boolean touchingScrollingChild;
    /** Pointer that began the current touch. */
    public int activePointerId = -1;
    /** Peek height: how much of the sheet shows when collapsed. */
    public int peekHeight;
    /** Skip collapsed: a sheet below expanded hides rather than collapses. */
    public boolean skipCollapsed;
    /** Expanded offset when not fitting the contents. */
    public int expandedOffset;
    /** Last slide offset: 0 collapsed, 1 expanded, -1 hidden. */
    public float slideOffset;

    public final SettleRunner settleRunner = new SettleRunner(this);
    public final SheetDragCallback dragCallback = new SheetDragCallback(this, 0);

    /** Takes child as the sheet, works out the offsets from the parent and puts it at its state. */
    @Override
    public boolean onLayoutChild(ViewGroup parent, View child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        parentHeight = parent.getHeight();
        fitToContentsOffset = Math.max(0, parentHeight - child.getHeight());
        // Half the parent matches only the library's default half-expanded ratio of 0.5, which
        // cannot be changed here.
        halfExpandedOffset = parentHeight / 2;
        collapsedOffset = fitToContents
                ? Math.max(parentHeight - peekHeight, fitToContentsOffset)
                : parentHeight - peekHeight;
        if (state != 1 && state != 2) {
            child.offsetTopAndBottom(offsetOf(state) - child.getTop());
        }
        return true;
    }

    /** Sets the state. */
    public void setStateInternal(int state) {
        // Only stores the state; the library also tells its callbacks of the change.
        this.state = state;
    }

    /** Expanded offset. */
    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    /** The sheet's top moved to top: records the slide offset. */
    public void dispatchOnSlide(int top) {
        // Only stored here; the library also passes the offset to each callback's onSlide.
        slideOffset = top > collapsedOffset || collapsedOffset == getExpandedOffset()
                ? (float) (collapsedOffset - top) / (parentHeight - collapsedOffset)
                : (float) (collapsedOffset - top) / (collapsedOffset - getExpandedOffset());
    }

    /**
     * Whether a sheet let go with downward velocity yVelocity should hide: always when skipping
     * collapsed; never above the collapsed offset; otherwise when the position a tenth of a second
     * on is more than half the peek height below collapsed.
     */
    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        float projected = child.getTop() + yVelocity * 0.1f;
        return Math.abs(projected - collapsedOffset) / (float) peekHeight > 0.5f;
    }

    /**
     * Settles child at state: at once when it is already at the state's offset, otherwise in the
     * next settle pass. released tells whether a drag let go of it; both settle the same way here.
     */
    public void startSettling(View child, int state, boolean released) {
        // released is ignored here; the library settles a released sheet with its drag helper and
        // slides any other one, animating both.
        if (child.getTop() == offsetOf(state)) {
            setStateInternal(state);
            return;
        }
        setStateInternal(2);
        settleRunner.settle(state);
    }

    /** The settle pass: moves the sheet to the state's offset and sets the state. */
    public void finishSettling(int state) {
        View child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            return;
        }
        child.offsetTopAndBottom(offsetOf(state) - child.getTop());
        dragCallback.onPositionChanged(child, child.getLeft(), child.getTop());
        setStateInternal(state);
    }

    private int offsetOf(int state) {
        switch (state) {
            case 3:
                return getExpandedOffset();
            case 5:
                return parentHeight;
            case 6:
                return fitToContents ? getExpandedOffset() : halfExpandedOffset;
            default:
                return collapsedOffset;
        }
    }
}
