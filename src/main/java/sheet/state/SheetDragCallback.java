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

/**
 * One callback serves two sheet types, chosen by kind. Kind 0 casts behavior to
 * BottomSheetBehavior. Most methods treat every other kind as SideSheetBehavior, but
 * horizontalDragRange handles only exactly 1. A kind that does not match the behavior's real class
 * fails with ClassCastException at the first cast.
 */
public final class SheetDragCallback extends ViewDragCallback {
    public final int kind;
    public final LayoutBehavior behavior;

    public SheetDragCallback(LayoutBehavior behavior, int i) {
        this.kind = i;
        this.behavior = behavior;
    }

    @Override // core.ViewDragCallback
    public int horizontalDragRange(View view) {
        // Only kind 1 supplies its own horizontal range; bottom sheets and any other kind use the
        // base range.
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.horizontalDragRange(view);
        }
    }

    @Override // core.ViewDragCallback
    public int verticalDragRange() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
            default:
                return super.verticalDragRange();
        }
    }

    @Override // core.ViewDragCallback
    public final void onDragStateChanged(int i) {
        switch (this.kind) {
            case 0:
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.C(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.r(1);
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
                ((BottomSheetBehavior) this.behavior).u(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference weakReference = sideSheetBehavior.q;
                if (weakReference != null) {
                    obj = (View) weakReference.get();
                } else {
                    obj = null;
                }
                View view2 = (View) obj;
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.X(marginLayoutParams, view.getLeft(), view.getRight());
                        // Setting the params again is what applies the changed margins; changing
                        // the object alone does not request a new layout.
                        view2.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.u;
                // a.f runs only when u has entries.
                if (!set.isEmpty()) {
                    sideSheetBehavior.a.f(i);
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
                int i = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                if (f2 < 0.0f) {
                    if (!bottomSheetBehavior.b) {
                        int top = view.getTop();
                        System.currentTimeMillis();
                        bottomSheetBehavior.getClass();
                        if (top <= bottomSheetBehavior.E) {
                            i = 3;
                        }
                    } else {
                        i = 3;
                    }
                } else if (bottomSheetBehavior.I && bottomSheetBehavior.D(view, f2)) {
                    if (Math.abs(f) < Math.abs(f2) && f2 > bottomSheetBehavior.d) {
                        i = 5;
                    } else if (view.getTop() <= (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                        // In the upper half the target is 3 when b is set or the top is nearer x()
                        // than E; otherwise it stays 6.
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                            i = 3;
                        }
                    } else {
                        i = 5;
                    }
                } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                    if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.E) >= Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                        i = 4;
                    }
                } else if (bottomSheetBehavior.b) {
                    if (Math.abs(view.getTop() - bottomSheetBehavior.D) < Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else {
                    int top2 = view.getTop();
                    int i2 = bottomSheetBehavior.E;
                    if (top2 < i2) {
                        if (view.getTop() < Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                            i = 3;
                        }
                    } else if (Math.abs(view.getTop() - i2) >= Math.abs(view.getTop() - bottomSheetBehavior.G)) {
                        i = 4;
                    }
                }
                bottomSheetBehavior.getClass();
                bottomSheetBehavior.E(view, i, true);
                return;
            default:
                // The side sheet chooses between 3 (z true) and 5. E(f) alone gives 3. When R
                // accepts the fling, the result is 3 unless G or F objects. A horizontal-dominant
                // fling gives 5.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                if (sideSheetBehavior.a.E(f)) {
                    z = true;
                } else if (sideSheetBehavior.a.R(view, f)) {
                    if (!sideSheetBehavior.a.G(f, f2) && !sideSheetBehavior.a.F(view)) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                    // With no clear horizontal fling, the nearer edge wins and a tie gives 5. For
                    // example, left=300, q()=0 and r()=400 give distances 300 and 100, so the
                    // result is 5.
                    z = Math.abs(view.getLeft() - sideSheetBehavior.a.q()) < Math.abs(view.getLeft() - sideSheetBehavior.a.r());
                } else {
                    z = false;
                }
                sideSheetBehavior.t(view, z ? 3 : 5, true);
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
                return MathHelpers.clamp(i, sideSheetBehavior.a.t(), sideSheetBehavior.a.s());
        }
    }

    @Override // core.ViewDragCallback
    public final int clampVertical(int i, View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return MathHelpers.clamp(i, bottomSheetBehavior.x(), verticalDragRange());
            default:
                return view.getTop();
        }
    }

    @Override // core.ViewDragCallback
    public final boolean canCapture(int i, View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int i2 = bottomSheetBehavior.L_3;
                boolean z = false;
                if (i2 != 1 && !bottomSheetBehavior.a0) {
                    if (i2 != 3 || bottomSheetBehavior.Y != i) {
                        System.currentTimeMillis();
                        Reference weakReference = bottomSheetBehavior.U;
                        if (weakReference != null && weakReference.get() == view) {
                            z = true;
                        }
                        return z;
                    }
                    Reference weakReference2 = bottomSheetBehavior.V;
                    View view2 = null;
                    if (weakReference2 != null) {
                        view2 = (View) weakReference2.get();
                    }
                    if (view2 == null || !view2.canScrollVertically(-1)) {
                        System.currentTimeMillis();
                        Reference weakReference3 = bottomSheetBehavior.U;
                        if (weakReference3 != null && weakReference3.get() == view) {
                            z = true;
                        }
                        return z;
                    }
                }
                return z;
            default:
                // The side sheet refuses capture while h is 1 and otherwise captures only the view
                // held in p.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                boolean z2 = false;
                if (sideSheetBehavior.h != 1) {
                    Reference weakReference4 = sideSheetBehavior.p;
                    if (weakReference4 != null && weakReference4.get() == view) {
                        z2 = true;
                    }
                    return z2;
                }
                return z2;
        }
    }
}
