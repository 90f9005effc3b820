package tasks;

import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.state.SettleRunner;

/**
 * Kind 1 runs on the main thread after an image download failed: it hides the progress views and
 * says so. Kind 15 is a side sheet's settle pass posted by its SettleRunner: it clears the scheduled
 * flag and settles the sheet at the runner's target state.
 */
public final class ErrorRunnable implements Runnable {

    public final Object owner;
    public final int kind;

    public ErrorRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                SettleRunner runner = (SettleRunner) owner;
                // Cleared first, so the runner reads as unscheduled even if finishSettling throws.
                runner.scheduled = false;
                ((SideSheetBehavior) runner.sheet).finishSettling(runner.targetState);
                return;
            // Any kind other than 15 lands here, so the owner must be an ImageDetailActivity.
            default:
                ImageDetailActivity activity = (ImageDetailActivity) owner;
                // Touches views and shows a Toast, so this must run on the main thread.
                activity.progressBar.setVisibility(View.GONE);
                activity.counterText.setVisibility(View.GONE);
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
