// Stand-in for the support library's StaggeredGridLayoutManager: a vertical grid of spanCount
// columns (spans) for RecyclerView, whose spans list the row views they show.
package androidx.recyclerview.widget;

import scrolling.GridSpan;

/**
 * A vertical grid of equal columns, filled row by row from the left. Span 0 is the leftmost
 * column: with equal heights position n is in span n % spanCount, so the last item of a list of
 * 2k items in 2 spans is in span 1. After each layout every span in spans lists its on-screen
 * views top to bottom.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** Span (column) count. */
    public int spanCount = 2;
    /** The spans, one per column. */
    public GridSpan[] spans;
    /**
     * Reverse layout flag. The grid always lays out from the top, so this stays false and the
     * spans list their views from the top down.
     */
    public boolean reverseLayout;

    public StaggeredGridLayoutManager() {
        applySpanCount();
    }

    // The span that shows adapter position.
    int spanOf(int position) {
        // Fixed by position here; the library fills whichever span ends highest.
        return position % spanCount;
    }

    // Makes spans hold spanCount spans when spanCount was changed.
    void applySpanCount() {
        if (spans != null && spans.length == spanCount) {
            return;
        }
        spans = new GridSpan[spanCount];
        for (int i = 0; i < spanCount; i++) {
            spans[i] = new GridSpan(this);
        }
    }
}
