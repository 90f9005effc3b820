// Stand-in for the support library's LinearLayoutManager: picks a vertical or horizontal list for
// RecyclerView and reports the last visible position.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Rows one after another: RecyclerView.VERTICAL (a scrolling column) or RecyclerView.HORIZONTAL
 * (a scrolling row).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** A vertical list. */
    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL);
    }

    /**
     * Adapter position of the last row at least partly on screen; -1 when no row is laid out or
     * the manager is not set on a list.
     */
    public int findLastVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }
}
