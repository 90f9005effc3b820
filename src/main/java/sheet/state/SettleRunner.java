/*
 * Defers a sheet's move to a target state until the next animation frame, for either a bottom
 * sheet (kind 0) or a side sheet (kind 1). settle records the latest requested state and posts the
 * stored runnable on the sheet's view only when scheduled is false. Once scheduled is set, later
 * calls just overwrite targetState. Each constructor builds its runnable with this runner as its
 * argument, so the runnable can reach targetState and scheduled.
 */
package sheet.state;

import helpers.DispatchRunnable;

import tasks.ErrorRunnable;

import coordinator.LayoutBehavior;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SettleRunner {
    /**
     * 0 selects the bottom sheet branch and any other value the side sheet branch; it also fixes
     * which cast of sheet is valid.
     */
    public final int kind;
    public final LayoutBehavior sheet;
    public final Runnable settleRunnable;
    /**
     * Set right after posting; while true, settle only updates targetState, so no second runnable
     * is queued. Nothing in settle clears it.
     */
    public boolean scheduled;
    /**
     * Last state passed to settle; later calls overwrite earlier ones, so the queued runnable sees
     * the most recent request.
     */
    public int targetState;

    public SettleRunner(SideSheetBehavior sideSheetBehavior) {
        this.kind = 1;
        this.sheet = sideSheetBehavior;
        this.settleRunnable = new ErrorRunnable(this, 15);
    }

    public final void settle(int i) {
        Reference weakReference;
        Runnable postedRunnable;
        View view;
        Runnable runnable = this.settleRunnable;
        LayoutBehavior behavior = this.sheet;
        switch (this.kind) {
            case 0:
                weakReference = ((BottomSheetBehavior) behavior).viewRef;
                // With no attached view (null reference or cleared referent) the request is
                // dropped: targetState is not updated and nothing is posted.
                if (weakReference != null && weakReference.get() != null) {
                    this.targetState = i;
                    if (!this.scheduled) {
                        view = ((BottomSheetBehavior) behavior).viewRef.get();
                        postedRunnable = runnable;
                        // postOnAnimation runs the runnable on the UI thread at the next animation
                        // frame.
                        view.postOnAnimation(postedRunnable);
                        this.scheduled = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                weakReference = ((SideSheetBehavior) behavior).viewRef;
                if (weakReference != null && weakReference.get() != null) {
                    this.targetState = i;
                    if (!this.scheduled) {
                        view = ((SideSheetBehavior) behavior).viewRef.get();
                        postedRunnable = runnable;
                        view.postOnAnimation(postedRunnable);
                        this.scheduled = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SettleRunner(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.sheet = bottomSheetBehavior;
        this.settleRunnable = new DispatchRunnable(this, 8);
    }
}
