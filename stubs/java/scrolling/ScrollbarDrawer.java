// Stand-in for the support library's fast-scroll scrollbar decoration: only the state a scroll
// listener updates (sizes, whether bars are needed, thumb place and length, visibility state).
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrollbar state of one RecyclerView. recyclerWidth and recyclerHeight take the list's size on
 * each scroll report, before the scroll callbacks added after this one; such a callback fills in
 * the rest and moves state (0 hidden, 1 visible).
 */
public class ScrollbarDrawer {
    public final RecyclerView recyclerView;
    public int recyclerWidth;
    public int recyclerHeight;
    /** The least list length (pixels) that gets a bar. */
    public int minRange;
    public boolean needVertical;
    public boolean needHorizontal;
    public int verticalThumbCenter;
    public int verticalThumbLength;
    public int horizontalThumbCenter;
    public int horizontalThumbLength;
    public int state;

    public ScrollbarDrawer(RecyclerView recyclerView, int minRange) {
        this.recyclerView = recyclerView;
        this.minRange = minRange;
        recyclerWidth = recyclerView.getWidth();
        recyclerHeight = recyclerView.getHeight();
        recyclerView.addOnScrollListener(new ScrollCallback() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // Only the sizes update here; the real fast scroller also sets bar need, thumb
                // place and length.
                recyclerWidth = list.getWidth();
                recyclerHeight = list.getHeight();
            }
        });
    }

    /** Stores the new state and has the list drawn again. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
