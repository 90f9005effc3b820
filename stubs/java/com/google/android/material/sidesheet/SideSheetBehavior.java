// Stand-in for the material library's side sheet behaviour: a view at the right edge of its
// parent that is expanded (3) or hidden (5) and moves between the two. Only the fields and methods
// the sheet's drag callback and settle runner use, with settling done in one step.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import coordinator.LayoutBehavior;

import sheet.state.SettleRunner;
import sheet.state.SheetDragCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * States: 1 dragging, 2 settling, 3 expanded (default), 5 hidden. Offsets are the sheet's left
 * inside the parent, worked out by the edge delegate {@link #sheetDelegate}. Settling to a state
 * sets state 2 and posts the {@link SettleRunner}; its pass moves the sheet, reports the move to
 * the drag callback and sets the state.
 */
public class SideSheetBehavior extends LayoutBehavior {
    /** The edge the sheet sits on (the right edge). */
    public final SheetEdge sheetDelegate = new SheetEdge();
    /** Sheet width. */
    public int childWidth;
    /** Gap kept between the expanded sheet and the parent's edge. */
    public int innerMargin;
    /** Draggable by the user. */
    public boolean draggable = true;
    /** Current state. */
    public int state = 3;
    /** The sheet view. */
    public WeakReference<View> viewRef;
    /** A sibling laid out beside the sheet, whose margin follows the sheet. */
    public WeakReference<View> siblingViewRef;
    /** Callbacks to tell of the sheet's slides. */
    public final Set<Object> callbacks = new LinkedHashSet<>();
    /** Parent width. */
    public int parentWidth;

    public final SettleRunner settleRunner = new SettleRunner(this);
    public final SheetDragCallback dragCallback = new SheetDragCallback(this, 1);

    /** Takes child as the sheet, reads the sizes and puts it at its state. */
    @Override
    public boolean onLayoutChild(ViewGroup parent, View child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        parentWidth = parent.getWidth();
        // innerMargin is not read from the child's margins here, unlike the library; it keeps
        // whatever was set.
        childWidth = child.getWidth();
        if (state != 1 && state != 2) {
            child.offsetLeftAndRight(offsetOf(state) - child.getLeft());
        }
        return true;
    }

    /** Sets the state. */
    public void setStateInternal(int state) {
        // Only stores the state; the library also tells its callbacks of the change.
        this.state = state;
    }

    /**
     * Settles child at state: at once when it is already at the state's offset, otherwise in the
     * next settle pass. released tells whether a drag let go of it; both settle the same way here.
     */
    public void startSettling(View child, int state, boolean released) {
        // released is ignored here; the library settles a released sheet with its drag helper and
        // slides any other one, animating both.
        if (child.getLeft() == offsetOf(state)) {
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
        child.offsetLeftAndRight(offsetOf(state) - child.getLeft());
        dragCallback.onPositionChanged(child, child.getLeft(), child.getTop());
        setStateInternal(state);
    }

    private int offsetOf(int state) {
        return state == 5 ? sheetDelegate.getHiddenOffset() : sheetDelegate.getExpandedOffset();
    }

    /**
     * Geometry of a sheet on the right edge: expanded left getExpandedOffset(), hidden left
     * getHiddenOffset(), drag bounds getMinOffset() and getMaxOffset(), and the release rules.
     */
    public final class SheetEdge {

        /** Left of the expanded sheet. */
        public int getExpandedOffset() {
            return parentWidth - childWidth - innerMargin;
        }

        /** Left of the hidden sheet (just past the parent's edge). */
        public int getHiddenOffset() {
            return parentWidth;
        }

        /** Smallest left while dragging. */
        public int getMinOffset() {
            return getExpandedOffset();
        }

        /** Largest left while dragging. */
        public int getMaxOffset() {
            return getHiddenOffset();
        }

        /** A fling towards the parent's middle (leftwards) expands. */
        public boolean isExpandingFling(float xVelocity) {
            return xVelocity < 0;
        }

        /**
         * The sheet may hide: its left a tenth of a second on is more than half the sheet's width
         * away from the expanded offset.
         */
        public boolean shouldHide(View child, float xVelocity) {
            float projected = child.getLeft() + xVelocity * 0.1f;
            return Math.abs(projected - getExpandedOffset()) / (float) childWidth > 0.5f;
        }

        /** A mainly horizontal fling towards the edge faster than 500 pixels per second. */
        public boolean isSwipeSignificant(float xVelocity, float yVelocity) {
            return Math.abs(xVelocity) > Math.abs(yVelocity) && xVelocity > 500;
        }

        /** The sheet was let go nearer the hidden offset than the expanded one. */
        public boolean isReleasedNearHidden(View child) {
            return child.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
        }

        /** Sets the sibling's right margin so that it ends where the sheet begins. */
        public void updateSiblingMargin(ViewGroup.MarginLayoutParams params, int left, int right) {
            params.rightMargin = Math.max(0, parentWidth - left);
        }

        /** Slide offset at left: 1 expanded, 0 hidden. */
        public float calculateSlideOffset(int left) {
            return (float) (getHiddenOffset() - left) / (getHiddenOffset() - getExpandedOffset());
        }
    }
}
