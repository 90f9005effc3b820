/*
 * Mirrors a SeekBar onto EditActivity. Each progress change, whether from the user or from code,
 * writes the value as text into countView and uses it as the status view's text size. Touch start
 * and stop do nothing.
 */
package app.handlers;

import android.widget.SeekBar;

import com.dravaro.attitudestatus.activities.EditActivity;

public final class FontSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final EditActivity activity;

    public FontSizeListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.countView.setText(String.valueOf(progress));
        // The one-argument setTextSize takes scaled pixels, so progress 24 gives 24sp text.
        activity.statusView.setTextSize(progress);
    }
}
