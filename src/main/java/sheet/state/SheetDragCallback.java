/*
 * Adapts drag callbacks to either a bottom sheet (kind 0) or a side sheet (kind 1), reading and
 * updating the behavior's fields directly. A drag begins with canCapture, which decides whether
 * the touched view may be grabbed. While it moves, clampHorizontal and clampVertical give the
 * offset the view may take, and onPositionChanged reports the move. On release, onReleased picks a
 * resting state and hands it to startSettling. Each sheet moves along one axis only: the other
 * clamp returns the view's current coordinate.
 */
package sheet.state;

import core.ViewDragCallback;

import coordinator.LayoutBehavior;

import errors.Failures;

import util.MathHelpers;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends ViewDragCallback {
    /**
     * 0 means the behavior is a BottomSheetBehavior and any other value a SideSheetBehavior; the
     * casts in every method rely on this pairing.
     */
    public final int kind;
    public final LayoutBehavior behavior;

    /**
     * The kind must match the behavior's class. Nothing checks this, and a mismatch fails with
     * ClassCastException at the first callback that casts.
     */
    public SheetDragCallback(LayoutBehavior behavior, int i) {
        this.kind = i;
        this.behavior = behavior;
    }

    @Override // core.ViewDragCallback
    public int horizontalDragRange(View view) {
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The range is the child width plus the inner margin; for example 300 + 16 gives
                // 316 pixels.
                return sideSheetBehavior.childWidth + sideSheetBehavior.innerMargin;
            default:
                return super.horizontalDragRange(view);
        }
    }

    @Override // core.ViewDragCallback
    public int verticalDragRange() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // A hideable sheet can be dragged down as far as the parent's height; otherwise
                // the range stops at collapsedOffset. clampVertical uses the same value as its
                // upper bound.
                return bottomSheetBehavior.hideable ? bottomSheetBehavior.parentHeight : bottomSheetBehavior.collapsedOffset;
            default:
                return super.verticalDragRange();
        }
    }

    @Override // core.ViewDragCallback
    public final void onDragStateChanged(int i) {
        switch (this.kind) {
            case 0:
                // Only drag state 1 is acted on. A non-draggable sheet keeps its current state
                // even then.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.draggable) {
                        bottomSheetBehavior.setStateInternal(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.draggable) {
                        sideSheetBehavior.setStateInternal(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // core.ViewDragCallback
    public final void onPositionChanged(View view, int i, int i2) {
        Object obj;
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) this.behavior).dispatchOnSlide(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference weakReference = sideSheetBehavior.siblingViewRef;
                if (weakReference != null) {
                    obj = (View) weakReference.get();
                } else {
                    obj = null;
                }
                View view2 = (View) obj;
                // The sibling, if still referenced, gets its margin recomputed from the sheet's
                // current left and right edges.
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.sheetDelegate.updateSiblingMargin(marginLayoutParams, view.getLeft(), view.getRight());
                        // Setting the params back is what makes the sibling lay out again;
                        // changing the object alone would not.
                        view2.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.callbacks;
                // calculateSlideOffset runs only when callbacks has entries.
                if (!set.isEmpty()) {
                    sideSheetBehavior.sheetDelegate.calculateSlideOffset(i);
                }
                Iterator it = set.iterator();
                if (!it.hasNext()) {
                    return;
                }
                throw Failures.fromIterator(it);
        }
    }

    @Override // core.ViewDragCallback
    public final void onReleased(View view, float f, float f2) {
        boolean z;
        switch (this.kind) {
            case 0:
                // The target starts at 6. Each branch below may replace it with 3, 4 or 5, and
                // whatever remains goes to startSettling.
                int i = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // A negative f2 (upward) gives 3 when fitToContents is set. Otherwise it gives 3
                // only if the top is at or above halfExpandedOffset, and stays 6 if not.
                if (f2 < 0.0f) {
                    if (!bottomSheetBehavior.fitToContents) {
                        int top = view.getTop();
                        if (top <= bottomSheetBehavior.halfExpandedOffset) {
                            i = 3;
                        }
                    } else {
                        i = 3;
                    }
                } else if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, f2)) {
                    if (Math.abs(f) < Math.abs(f2) && f2 > bottomSheetBehavior.significantVelocityThreshold) {
                        i = 5;
                    } else if (view.getTop() <= (bottomSheetBehavior.getExpandedOffset() + bottomSheetBehavior.parentHeight) / 2) {
                        // In the upper half the target is 3 when fitToContents is set or the top is
                        // nearer getExpandedOffset() than halfExpandedOffset; otherwise it stays 6.
                        if (bottomSheetBehavior.fitToContents || Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset)) {
                            i = 3;
                        }
                    } else {
                        i = 5;
                    }
                } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                    if (bottomSheetBehavior.fitToContents || Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset) >= Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                        i = 4;
                    }
                } else if (bottomSheetBehavior.fitToContents) {
                    if (Math.abs(view.getTop() - bottomSheetBehavior.fitToContentsOffset) < Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else {
                    // Above halfExpandedOffset the top value itself is compared with its distance
                    // to collapsedOffset. For example, top 100 and collapsed 800 give 100 < 700,
                    // so the target is 3. At or below halfExpandedOffset the target becomes 4 when
                    // the top is at least as near collapsedOffset, else it stays 6.
                    int top2 = view.getTop();
                    int i2 = bottomSheetBehavior.halfExpandedOffset;
                    if (top2 < i2) {
                        if (view.getTop() < Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                            i = 3;
                        }
                    } else if (Math.abs(view.getTop() - i2) >= Math.abs(view.getTop() - bottomSheetBehavior.collapsedOffset)) {
                        i = 4;
                    }
                }
                // For the bottom sheet the chosen state is always 3, 4, 5 or 6.
                bottomSheetBehavior.startSettling(view, i, true);
                return;
            default:
                // The side sheet chooses between 3 (z true) and 5. isExpandingFling(f) alone gives
                // 3. When shouldHide accepts the fling, the result is 3 unless isSwipeSignificant
                // or isReleasedNearHidden objects. A horizontal-dominant fling gives 5.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                if (sideSheetBehavior.sheetDelegate.isExpandingFling(f)) {
                    z = true;
                } else if (sideSheetBehavior.sheetDelegate.shouldHide(view, f)) {
                    if (!sideSheetBehavior.sheetDelegate.isSwipeSignificant(f, f2) && !sideSheetBehavior.sheetDelegate.isReleasedNearHidden(view)) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                    // With no clear horizontal fling, the nearer edge wins and a tie gives 5. For
                    // example, left=300, expanded offset 0 and hidden offset 400 give distances 300
                    // and 100, so the result is 5.
                    z = Math.abs(view.getLeft() - sideSheetBehavior.sheetDelegate.getExpandedOffset()) < Math.abs(view.getLeft() - sideSheetBehavior.sheetDelegate.getHiddenOffset());
                } else {
                    z = false;
                }
                sideSheetBehavior.startSettling(view, z ? 3 : 5, true);
                return;
        }
    }

    @Override // core.ViewDragCallback
    public final int clampHorizontal(int i, View view) {
        switch (this.kind) {
            case 0:
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return MathHelpers.clamp(i, sideSheetBehavior.sheetDelegate.getMinOffset(), sideSheetBehavior.sheetDelegate.getMaxOffset());
        }
    }

    @Override // core.ViewDragCallback
    public final int clampVertical(int i, View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // The new top is limited to the span from getExpandedOffset() to
                // verticalDragRange(), so only a hideable sheet can go down to parentHeight.
                return MathHelpers.clamp(i, bottomSheetBehavior.getExpandedOffset(), verticalDragRange());
            default:
                return view.getTop();
        }
    }

    @Override // core.ViewDragCallback
    public final boolean canCapture(int i, View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int i2 = bottomSheetBehavior.state;
                boolean z = false;
                // No capture while the sheet is in state 1 or while a scrolling child is being
                // touched.
                if (i2 != 1 && !bottomSheetBehavior.touchingScrollingChild) {
                    // Outside state 3, or for a pointer other than activePointerId, the only test
                    // left is that the view is the one held in viewRef.
                    if (i2 != 3 || bottomSheetBehavior.activePointerId != i) {
                        Reference weakReference = bottomSheetBehavior.viewRef;
                        if (weakReference != null && weakReference.get() == view) {
                            z = true;
                        }
                        return z;
                    }
                    Reference weakReference2 = bottomSheetBehavior.nestedScrollingChildRef;
                    View view2 = null;
                    if (weakReference2 != null) {
                        view2 = (View) weakReference2.get();
                    }
                    // In state 3 with the active pointer, capture also requires that the nested
                    // scrolling child, if any, cannot scroll further up. This lets that content
                    // scroll before the sheet moves.
                    if (view2 == null || !view2.canScrollVertically(-1)) {
                        Reference weakReference3 = bottomSheetBehavior.viewRef;
                        if (weakReference3 != null && weakReference3.get() == view) {
                            z = true;
                        }
                        return z;
                    }
                }
                return z;
            default:
                // The side sheet refuses capture while state is 1 and otherwise captures only the
                // view held in viewRef.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                boolean z2 = false;
                if (sideSheetBehavior.state != 1) {
                    Reference weakReference4 = sideSheetBehavior.viewRef;
                    if (weakReference4 != null && weakReference4.get() == view) {
                        z2 = true;
                    }
                    return z2;
                }
                return z2;
        }
    }
}
