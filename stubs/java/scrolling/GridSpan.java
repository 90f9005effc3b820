// Stand-in for one span of StaggeredGridLayoutManager: the column's on-screen views and a search
// for a visible one among them.
package scrolling;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

/**
 * One column of a StaggeredGridLayoutManager grid. views holds the column's row views laid out
 * now, top to bottom (RecyclerView refills it after each layout and scroll).
 */
public final class GridSpan {
    public final StaggeredGridLayoutManager layoutManager;
    public final ArrayList<View> views = new ArrayList<>();

    public GridSpan(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Walks views from index start towards end (end excluded, either direction) and returns the
     * adapter position of the first view on screen: wholly inside the list when
     * completelyVisible (then, with acceptPartial, the first partly shown one if none is whole),
     * else at least partly inside. -1 when none is.
     */
    public int findVisiblePosition(int start, int end, boolean completelyVisible, boolean acceptPartial) {
        int step = end > start ? 1 : -1;
        int partial = -1;
        for (int i = start; i != end; i += step) {
            View view = views.get(i);
            ViewGroup list = (ViewGroup) view.getParent();
            if (list == null) {
                continue;
            }
            // Always measured top to bottom; the real span measures along the layout manager's
            // orientation.
            int top = list.getPaddingTop();
            int bottom = list.getHeight() - list.getPaddingBottom();
            boolean whole = view.getTop() >= top && view.getBottom() <= bottom;
            boolean shown = view.getTop() < bottom && view.getBottom() > top;
            int position = ((AdapterView<?>) list).getPositionForView(view);
            if (whole || (shown && !completelyVisible)) {
                return position;
            }
            if (shown && acceptPartial && partial == -1) {
                partial = position;
            }
        }
        return partial;
    }
}
