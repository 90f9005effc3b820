// Stand-in for the coordinator layout's child behaviour base: an object attached to one child of
// a parent that places that child when the parent lays out.
package coordinator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Behaviour of one child view inside its parent.
 */
public abstract class LayoutBehavior {

    /**
     * Called after the parent has laid out; places child and returns true, or returns false to
     * keep the parent's placement (the base does nothing).
     */
    public boolean onLayoutChild(ViewGroup parent, View child, int layoutDirection) {
        return false;
    }
}
