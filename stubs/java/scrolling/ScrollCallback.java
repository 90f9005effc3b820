// Stand-in for RecyclerView.OnScrollListener: told when a RecyclerView scrolls.
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Added to a RecyclerView with g; onScrolled gets the scroll change in pixels (0, 0 after a
 * layout that changed which positions show).
 */
public abstract class ScrollCallback {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
