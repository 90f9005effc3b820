/*
 * Provides one scroll callback class with three roles selected by kind: paging the image grid,
 * paging the status list, and updating the scrollbar thumb geometry on a ScrollbarDrawer. The
 * paging roles do nothing while the owner's loading flag is set. Otherwise they find the last
 * visible adapter position, and when it equals the last index of the owner's list they request the
 * current page and set loading. Later scroll events are then ignored until a load callback clears
 * the flag. The scrollbar role recomputes, from the recycler's scroll offset and range, whether
 * each axis needs a bar and where its thumb sits.
 */
package app.status.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

import scrolling.GridSpan;
import scrolling.ScrollCallback;
import scrolling.ScrollbarDrawer;

public final class ScrollListener extends ScrollCallback {
    // 0: image grid paging, 1: status list paging, otherwise scrollbar update
    public final int kind;
    /**
     * Cast according to kind: an ImagesFragment for 0, a StatusFragment for 1, a ScrollbarDrawer
     * otherwise; a mismatch throws ClassCastException on the first scroll.
     */
    public final Object target;

    public ScrollListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0: {
                ImagesFragment fragment = (ImagesFragment) target;
                if (!fragment.loading) {
                    StaggeredGridLayoutManager layoutManager = fragment.layoutManager;
                    int spanCount = layoutManager.spanCount;
                    int[] lastVisibleItem = new int[spanCount];
                    for (int i = 0; i < spanCount; i++) {
                        GridSpan row = layoutManager.spans[i];
                        // The search direction flips with reverseLayout, so each slot holds that
                        // span's last visible position.
                        if (row.layoutManager.reverseLayout) {
                            lastVisibleItem[i] = row.findVisiblePosition(0, row.views.size(), true, false);
                        } else {
                            lastVisibleItem[i] = row.findVisiblePosition(row.views.size() - 1, -1, true, false);
                        }
                    }
                    // The highest last visible position of all spans is compared; with 2 spans and
                    // 20 images, paging starts when span 1 shows position 19.
                    int end = Arrays.stream(lastVisibleItem).max().getAsInt();
                    // The comparison is an equality test, so paging starts only when exactly the
                    // last loaded item is the furthest visible one.
                    if (end == fragment.imageList.size() - 1) {
                        // page is not advanced here; ImagesLoadCallback advances it once the
                        // response has been parsed.
                        fragment.loadImages(String.valueOf(fragment.page));
                        fragment.loading = true;
                        fragment.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 1: {
                StatusFragment statusFragment = (StatusFragment) target;
                if (!statusFragment.loading) {
                    // With 10 statuses loaded, paging starts when position 9 is the last visible
                    // item.
                    int lastVisibleItem = statusFragment.layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem == statusFragment.statusList.size() - 1) {
                        statusFragment.loadStatuses(String.valueOf(statusFragment.page));
                        statusFragment.loading = true;
                        statusFragment.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default: {
                int scrollOffsetX = recyclerView.computeHorizontalScrollOffset();
                int scrollOffsetY = recyclerView.computeVerticalScrollOffset();
                ScrollbarDrawer decoration = (ScrollbarDrawer) target;
                int verticalRange = decoration.recyclerView.computeVerticalScrollRange();
                int height = decoration.recyclerHeight;
                int minRange = decoration.minRange;
                // A vertical bar is needed when the content is taller than the view and the view
                // is at least minRange tall; for example range 3000, height 1000 and minRange 100
                // give true.
                decoration.needVertical = verticalRange - height > 0 && height >= minRange;
                int horizontalRange = decoration.recyclerView.computeHorizontalScrollRange();
                int width = decoration.recyclerWidth;
                decoration.needHorizontal = horizontalRange - width > 0 && width >= minRange;
                // With no bar needed on either axis, state is set to 0, and the call is skipped
                // when it is already 0.
                if (!decoration.needVertical && !decoration.needHorizontal) {
                    if (decoration.state != 0) {
                        decoration.setState(0);
                    }
                } else {
                    float middleScreenPos;
                    if (decoration.needVertical) {
                        middleScreenPos = height / 2.0f;
                        // Example: height 1000, range 3000, offset 500 gives center (500 + 500) *
                        // 1000 / 3000 = 333 and length min(1000, 1000000 / 3000) = 333, the latter
                        // using integer division.
                        decoration.verticalThumbCenter = (int) (((middleScreenPos + scrollOffsetY) * height) / verticalRange);
                        decoration.verticalThumbLength = Math.min(height, (height * height) / verticalRange);
                    }
                    if (decoration.needHorizontal) {
                        middleScreenPos = width / 2.0f;
                        decoration.horizontalThumbCenter = (int) (((middleScreenPos + scrollOffsetX) * width) / horizontalRange);
                        decoration.horizontalThumbLength = Math.min(width, (width * width) / horizontalRange);
                    }
                    int state = decoration.state;
                    // The state is moved to 1 only from 0 or 1; any other state is left as it is
                    // while the thumb values still update.
                    if (state == 0 || state == 1) {
                        decoration.setState(1);
                    }
                }
                return;
            }
        }
    }
}
