/*
 * Row of navigation items that sizes its children in onMeasure and places them in onLayout.
 * onMeasure fills itemWidths with one width per child, zero for gone children. It then measures
 * each visible child at exactly that width and sums the widths into its own measured width.
 * onLayout reads only those measured widths, so it relies on a measure pass having run first. With
 * shifting labels and horizontal translation both on, the selected item gets its own width and the
 * rest share what is left.
 */
package app.nav;


import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import navigation.NavMenuViewGroup;

import java.util.ArrayList;

public final class NavMenuLayout extends NavMenuViewGroup {

    /**
     * Pixel bounds read once from dimension resources in the constructor. Inactive items are
     * capped at MAX_ITEM_WIDTH and reserve MIN_ITEM_WIDTH each, while the active item is kept
     * between MIN_ACTIVE_ITEM_WIDTH and MAX_ACTIVE_ITEM_WIDTH.
     */
    public final int MAX_ITEM_WIDTH;
    public final int MIN_ITEM_WIDTH;
    public final int MAX_ACTIVE_ITEM_WIDTH;
    public final int MIN_ACTIVE_ITEM_WIDTH;
    /**
     * Rebuilt on every measure pass and indexed by child position, so itemWidths.get(i) belongs to
     * getChildAt(i).
     */
    public final ArrayList<Integer> itemWidths = new ArrayList<>();
    /**
     * Has an effect only together with the shifting label mode; otherwise every visible item gets
     * the same width.
     */
    public boolean horizontalTranslationEnabled;

    public NavMenuLayout(@NonNull Context context) {
        super(context);
        // Make all items centred.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources resources = getResources();
        MAX_ITEM_WIDTH = resources.getDimensionPixelSize(2131165293);
        MIN_ITEM_WIDTH = resources.getDimensionPixelSize(2131165294);
        MAX_ACTIVE_ITEM_WIDTH = resources.getDimensionPixelSize(2131165287);
        MIN_ACTIVE_ITEM_WIDTH = resources.getDimensionPixelSize(2131165288);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int availableWidth = r - l;
        int availableHeight = b - t;

        // Running sum of the widths of visible children already placed; gone children add nothing,
        // so they leave no gap.
        int accumulatedX = 0;

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In RTL layout, position from right to left
                int right = availableWidth - accumulatedX;
                int left = right - child.getMeasuredWidth();
                child.layout(left, 0, right, availableHeight);
            } else {
                // In LTR layout, position from left to right
                int left = accumulatedX;
                int right = accumulatedX + child.getMeasuredWidth();
                child.layout(left, 0, right, availableHeight);
            }

            accumulatedX += child.getMeasuredWidth();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = this.getMenu();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.getVisibleItems().size();

        int childCount = this.getChildCount();
        final int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);

        itemWidths.clear();

        // Mode -1 shifts when there are more than three items, mode 0 always shifts
        int labelVisibilityMode = this.getLabelVisibilityMode();
        boolean shifting = labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;

        if (shifting
                && horizontalTranslationEnabled) {
            View activeChild = getChildAt(getSelectedItemPosition());

            int activeItemWidth = MIN_ACTIVE_ITEM_WIDTH;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(MeasureSpec.makeMeasureSpec(MAX_ACTIVE_ITEM_WIDTH, MeasureSpec.AT_MOST), heightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }

            // The selected child is left out of the inactive count only when it is visible.
            int totalVisibleInactiveItems = (activeChild.getVisibility() == View.GONE) ? visibleCount : visibleCount - 1;

            // The active width is capped so each inactive item can still have MIN_ITEM_WIDTH.
            // Example: width 1000, five visible items, MIN_ITEM_WIDTH 100, MAX_ACTIVE_ITEM_WIDTH
            // 300, MAX_ITEM_WIDTH 200, active measured at 250. That gives min(600, 250) = 250,
            // remaining 750, inactive min(187, 200) = 187, and extra 750 - 748 = 2.
            int maxActiveItemWidth = Math.min(widthSize - (MIN_ITEM_WIDTH * totalVisibleInactiveItems), Math.min(activeItemWidth, MAX_ACTIVE_ITEM_WIDTH));
            int remainingWidth = widthSize - maxActiveItemWidth;
            int minInactiveItemWidth = Math.min(remainingWidth / (totalVisibleInactiveItems == 0 ? 1 : totalVisibleInactiveItems), MAX_ITEM_WIDTH);
            int extra = remainingWidth - (minInactiveItemWidth * totalVisibleInactiveItems);

            for (int i = 0; i < childCount; ++i) {
                int currentWidth = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    currentWidth = (i == getSelectedItemPosition()) ? maxActiveItemWidth : minInactiveItemWidth;
                    // Leftover pixels go one at a time to the first visible children in index
                    // order, whether selected or not.
                    if (extra > 0) {
                        currentWidth += 1;
                        --extra;
                    }
                }
                itemWidths.add(currentWidth);
            }

        } else {
            // Example: width 1000, three visible items, MAX_ACTIVE_ITEM_WIDTH 300: 333 is capped
            // to 300 and extra is 100. Each of the three children gets one extra pixel, giving
            // 301, and the other 97 pixels are not handed out.
            final int maxAvailable = widthSize / (visibleCount == 0 ? 1 : visibleCount);
            final int childWidth = Math.min(maxAvailable, MAX_ACTIVE_ITEM_WIDTH);
            int extra = widthSize - (childWidth * visibleCount);

            for (int i = 0; i < childCount; ++i) {
                int currentWidth = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    currentWidth = childWidth;
                    if (extra > 0) {
                        currentWidth += 1;
                        --extra;
                    }
                }
                itemWidths.add(currentWidth);
            }
        }

        int totalWidth = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // Each child is measured at exactly its computed width, and that width is written back
            // into its layout params.
            child.measure(MeasureSpec.makeMeasureSpec(itemWidths.get(i), MeasureSpec.EXACTLY), heightSpec);

            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = child.getMeasuredWidth();

            totalWidth += child.getMeasuredWidth();
        }

        // The row's own width is the sum of its children's widths, not the available width; its
        // height is the spec size whatever the spec mode.
        setMeasuredDimension(totalWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.horizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
