// Stand-in for the support library's small runnable class, told apart by kind. Kind 8 is the
// bottom sheet's settle pass posted by a SettleRunner.
package helpers;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.state.SettleRunner;

/**
 * Kind 8: the owner is a {@link SettleRunner} of a bottom sheet; the pass clears its scheduled
 * flag and settles the sheet at the runner's target state.
 */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DispatchRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                SettleRunner runner = (SettleRunner) owner;
                runner.scheduled = false;
                ((BottomSheetBehavior) runner.sheet).finishSettling(runner.targetState);
                return;
            default:
                // No other kind is posted in this build.
                return;
        }
    }
}
