// Stand-in for the support library's SwipeRefreshLayout: a frame around one list; pulling down
// while the list is at its top shows a spinner and asks the listener for fresh content.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import refresh.RefreshListener;

/**
 * Holds one list. A downward drag of at least 64dp that starts while the list cannot scroll up
 * any further starts a refresh: the spinner shows and the listener's handle() is called. The
 * spinner stays until setRefreshing(false); setRefreshing(true) only shows it.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float pullDistance;
    private RefreshListener listener;
    private boolean refreshing;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params.topMargin = size / 2;
        // Raised, so it is drawn over the list added after it.
        spinner.setElevation(size / 8f);
        addView(spinner, params);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    // The list this layout holds.
    private View list() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean listAtTop() {
        View list = list();
        return list == null || !list.canScrollVertically(-1);
    }

    /**
     * Pulls are seen only by intercepting touches here; the library also takes them from the
     * list's nested scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && listAtTop() && event.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: follow it from here.
                downY = event.getY();
                pulling = !refreshing && listAtTop();
                return pulling;
            case MotionEvent.ACTION_UP:
                // The spinner stays hidden until release here; the library's circle follows the
                // finger while dragging.
                if (pulling && event.getY() - downY >= pullDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.handle();
                    }
                }
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return pulling;
        }
    }
}
