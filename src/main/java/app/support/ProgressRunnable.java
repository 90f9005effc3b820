package app.support;

import com.dravaro.attitudestatus.activities.ImageDetailActivity;

/**
 * Posted to the main thread while an image downloads; kind 1 shows the percentage reached in the
 * activity's progress bar and counter text ("25%"). Other kinds do nothing.
 */
public final class ProgressRunnable implements Runnable {

    public final ImageDetailActivity activity;
    public final int progress;
    public final int kind;

    public ProgressRunnable(ImageDetailActivity activity, int progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // This touches views, so it must run on the main thread it is posted to.
        switch (kind) {
            case 1:
                activity.progressBar.setProgress(progress);
                // The value is shown as passed, with no clamping; for example, 7 reads "7%".
                activity.counterText.setText(progress + "%");
                return;
            default:
        }
    }
}
