/*
 * Shows a FavoriteThread's result toast on the UI thread, using that thread's activity as context:
 * mode 0 says the favorite was added, any other mode says it failed.
 */
package app.handlers;

import android.widget.Toast;

public final class FavoriteToastRunnable implements Runnable {

    public final FavoriteThread task;
    public final int mode;

    public FavoriteToastRunnable(FavoriteThread task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Toast.makeText(task.activity, "Added to fav", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(task.activity, "Failed to add", Toast.LENGTH_SHORT).show();
        }
    }
}
