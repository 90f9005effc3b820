// Stand-in for the support library's RecyclerView, built on framework widgets: a vertical list is
// a ListView, a StaggeredGridLayoutManager grid a GridView (both recycle row views through the
// ItemAdapter, which is a BaseAdapter), and a HORIZONTAL list a LinearLayout in a
// HorizontalScrollView. Only the members the app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import recycler.ItemAdapter;
import scrolling.GridSpan;
import scrolling.ScrollCallback;

import java.util.ArrayList;

/**
 * A scrolling list of the rows an ItemAdapter makes. Its only child is the framework widget that
 * shows the rows (getChildAt(0)): a ListView without a layout manager or with a vertical
 * LinearLayoutManager, a GridView with a StaggeredGridLayoutManager, a HorizontalScrollView
 * holding a LinearLayout of every row with a HORIZONTAL LinearLayoutManager. Every ScrollCallback
 * added with g is told onScrolled(this, dx, dy) when the list scrolls, and with the change of the
 * scroll offset when a layout changes the range of visible positions.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Base of the layout managers; recyclerView is the list it is set on. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    private final ArrayList<ScrollCallback> scrollCallbacks = new ArrayList<>();
    private LayoutManager layoutManager;
    private ItemAdapter adapter;

    // The row widget: list (ListView or GridView) or scroller holding strip.
    private AbsListView list;
    private HorizontalScrollView scroller;
    private LinearLayout strip;

    // What the scroll callbacks were last told about.
    private int reportedX, reportedY;
    private int reportedFirst = -1, reportedLast = -1;

    // Rebuilds the strip's rows when the adapter's data changes.
    private final DataSetObserver stripObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillStrip();
        }

        @Override
        public void onInvalidated() {
            fillStrip();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which lays out nothing until it has a layout manager, this stub
        // shows a vertical ListView from the start.
        showList(new ListView(context));
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        manager.recyclerView = this;
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
            grid.applySpanCount();
            if (list instanceof GridView) {
                ((GridView) list).setNumColumns(grid.spanCount);
            } else {
                // The stub's grid is a GridView whose rows line up; the library's staggered grid
                // lets columns differ in height.
                GridView gridView = new GridView(getContext());
                gridView.setNumColumns(grid.spanCount);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                showList(gridView);
            }
        } else if (((LinearLayoutManager) manager).orientation == HORIZONTAL) {
            if (strip == null) {
                showStrip();
            }
        } else if (list == null || list instanceof GridView) {
            showList(new ListView(getContext()));
        }
    }

    public void setAdapter(ItemAdapter itemAdapter) {
        if (adapter != null && strip != null) {
            adapter.unregisterDataSetObserver(stripObserver);
        }
        adapter = itemAdapter;
        attachAdapter();
    }

    /** Adds a scroll callback. */
    public void addOnScrollListener(ScrollCallback callback) {
        scrollCallbacks.add(callback);
    }

    // ---- the row widgets ----

    private void showList(AbsListView listView) {
        detachRows();
        if (listView instanceof ListView) {
            ((ListView) listView).setDivider(null);
            ((ListView) listView).setDividerHeight(0);
        }
        listView.setSelector(new ColorDrawable(0));
        listView.setCacheColorHint(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int total) {
                reportScroll();
            }
        });
        list = listView;
        // The rows' widget is this view's child, whereas the library's children are the row views
        // themselves.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachAdapter();
    }

    private void showStrip() {
        detachRows();
        scroller = new HorizontalScrollView(getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(getContext());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> reportScroll());
        strip.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> reportScroll());
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachAdapter();
    }

    private void detachRows() {
        if (adapter != null && strip != null) {
            adapter.unregisterDataSetObserver(stripObserver);
        }
        removeAllViews();
        list = null;
        scroller = null;
        strip = null;
    }

    private void attachAdapter() {
        if (list != null) {
            list.setAdapter(adapter);
        } else if (strip != null) {
            if (adapter != null) {
                adapter.registerDataSetObserver(stripObserver);
            }
            fillStrip();
        }
    }

    // Binds every position into the strip, reusing its current row views in order.
    private void fillStrip() {
        ArrayList<View> old = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            old.add(strip.getChildAt(i));
        }
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Unlike the library, which binds only rows near the screen, a horizontal list here binds
        // every position at once.
        for (int i = 0; i < count; i++) {
            strip.addView(adapter.getView(i, i < old.size() ? old.get(i) : null, strip));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutManager instanceof StaggeredGridLayoutManager && list instanceof GridView) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) layoutManager;
            grid.applySpanCount();
            if (((GridView) list).getNumColumns() != grid.spanCount) {
                ((GridView) list).setNumColumns(grid.spanCount);
            }
        }
        // Inside a vertical scroll view the list is as tall as all its rows, as a list that
        // does not scroll itself.
        if (list != null && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---- positions and scroll offsets ----

    private int columns() {
        return list instanceof GridView ? Math.max(1, ((GridView) list).getNumColumns()) : 1;
    }

    private boolean onScreen(View child) {
        if (list != null) {
            return child.getBottom() > 0 && child.getTop() < list.getHeight();
        }
        int left = scroller.getScrollX() - strip.getLeft();
        return child.getRight() > left && child.getLeft() < left + scroller.getWidth();
    }

    private ViewGroup rows() {
        return list != null ? list : strip;
    }

    private int positionOf(int childIndex) {
        return list != null ? list.getFirstVisiblePosition() + childIndex : childIndex;
    }

    /** Adapter position of the first row at least partly on screen, or -1. */
    int firstVisiblePosition() {
        ViewGroup rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (onScreen(rows.getChildAt(i))) {
                return positionOf(i);
            }
        }
        return -1;
    }

    /** Adapter position of the last row at least partly on screen, or -1. */
    int lastVisiblePosition() {
        ViewGroup rows = rows();
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            if (onScreen(rows.getChildAt(i))) {
                return positionOf(i);
            }
        }
        return -1;
    }

    // Height of one row of the rows laid out now (grid rows hold columns() items), or 0.
    private float rowHeight() {
        int n = list.getChildCount();
        if (n == 0) {
            return 0;
        }
        int columns = columns();
        int first = list.getFirstVisiblePosition();
        int rowsShown = (first + n - 1) / columns - first / columns + 1;
        return (list.getChildAt(n - 1).getBottom() - list.getChildAt(0).getTop()) / (float) rowsShown;
    }

    @Override
    public int computeVerticalScrollRange() {
        if (list == null || list.getChildCount() == 0) {
            return 0;
        }
        int rowCount = (list.getCount() + columns() - 1) / columns();
        return Math.round(rowHeight() * rowCount) + list.getPaddingTop() + list.getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollOffset() {
        if (list == null || list.getChildCount() == 0) {
            return 0;
        }
        int firstRow = list.getFirstVisiblePosition() / columns();
        return list.getPaddingTop() + Math.round(rowHeight() * firstRow) - list.getChildAt(0).getTop();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return list == null ? 0 : list.getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return strip == null ? 0 : strip.getWidth() + scroller.getPaddingLeft() + scroller.getPaddingRight();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return strip == null ? 0 : scroller.getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return strip == null ? 0 : scroller.getWidth();
    }

    // Tells the scroll callbacks when the offset or the visible positions changed since they
    // were last told.
    private void reportScroll() {
        if (adapter == null) {
            return;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager && list instanceof GridView) {
            fillSpans((StaggeredGridLayoutManager) layoutManager);
        }
        int x = computeHorizontalScrollOffset();
        int y = computeVerticalScrollOffset();
        int first = firstVisiblePosition();
        int last = lastVisiblePosition();
        if (x == reportedX && y == reportedY && first == reportedFirst && last == reportedLast) {
            return;
        }
        // The library reports dx and dy of 0 after a layout that changes the visible range; here
        // they are always the offset change since the last report.
        int dx = x - reportedX;
        int dy = y - reportedY;
        reportedX = x;
        reportedY = y;
        reportedFirst = first;
        reportedLast = last;
        for (ScrollCallback callback : new ArrayList<>(scrollCallbacks)) {
            callback.onScrolled(this, dx, dy);
        }
    }

    // Puts each grid row view laid out now into the span (column) it shows in, top to bottom.
    private void fillSpans(StaggeredGridLayoutManager grid) {
        grid.applySpanCount();
        for (GridSpan span : grid.spans) {
            span.views.clear();
        }
        int first = list.getFirstVisiblePosition();
        for (int i = 0; i < list.getChildCount(); i++) {
            grid.spans[grid.spanOf(first + i)].views.add(list.getChildAt(i));
        }
    }
}
