// Stand-in for the view-drag helper's callback base: what a drag of a child view asks and tells.
// The base allows no movement (ranges 0, clamps to 0) and captures nothing by itself.
package core;

import android.view.View;

/**
 * Callback of a drag: which view may be captured, how far it may move, where it is clamped, and
 * what happened (drag state, position, release with the fling velocity in pixels per second).
 */
public abstract class ViewDragCallback {

    /** Horizontal range the view may be dragged over; 0 means it does not move sideways. */
    public int horizontalDragRange(View view) {
        return 0;
    }

    /** Vertical range the view may be dragged over; 0 means it does not move vertically. */
    public int verticalDragRange() {
        return 0;
    }

    /** The drag state changed (0 idle, 1 dragging, 2 settling). */
    public void onDragStateChanged(int state) {
    }

    /** The captured view moved to left, top. */
    public void onPositionChanged(View view, int left, int top) {
    }

    /** The captured view was let go with the given velocities. */
    public void onReleased(View view, float xVelocity, float yVelocity) {
    }

    /** Where a horizontal move to left is clamped. */
    public int clampHorizontal(int left, View view) {
        return 0;
    }

    /** Where a vertical move to top is clamped. */
    public int clampVertical(int top, View view) {
        return 0;
    }

    /** Whether the view touched by pointerId may be captured for dragging. */
    public abstract boolean canCapture(int pointerId, View view);
}
