// Stand-in for the support library's StaggeredGridLayoutManager: a vertical grid of p columns
// (spans) for RecyclerView, whose spans list the row views they show.
package androidx.recyclerview.widget;

import scrolling.GridSpan;

/**
 * A vertical grid of equal columns, filled row by row from the left. Span 0 is the leftmost
 * column: with equal heights position n is in span n % p, so the last item of a list of 2k items
 * in 2 spans is in span 1. After each layout every span in q lists its on-screen views top to
 * bottom.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** Span (column) count. */
    public int p = 2;
    /** The spans, one per column. */
    public GridSpan[] q;
    /**
     * Reverse layout flag. The grid always lays out from the top, so this stays false and the
     * spans list their views from the top down.
     */
    public boolean w;

    public StaggeredGridLayoutManager() {
        applySpanCount();
    }

    // The span that shows adapter position.
    int spanOf(int position) {
        return position % p;
    }

    // Makes q hold p spans when p was changed.
    void applySpanCount() {
        if (q != null && q.length == p) {
            return;
        }
        q = new GridSpan[p];
        for (int i = 0; i < p; i++) {
            q[i] = new GridSpan(this);
        }
    }
}
