package callbacks;

import android.content.DialogInterface;

import colorpicker.ColorPickedListener;

import com.dravaro.attitudestatus.activities.EditActivity;

/**
 * OK button of the editor's colour dialog. Kind 5 paints the preview's background, kind 6 the
 * status text; both keep the colour in selectedIndex so the next dialog starts from it.
 */
public final class ColorPickerOkListener implements ColorPickedListener {

    public final EditActivity activity;
    public final int kind;

    public ColorPickerOkListener(EditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onColorPicked(DialogInterface dialog, int color) {
        EditActivity e = activity;
        // Only kind 5 means background; every other kind, not just 6, paints the text.
        switch (kind) {
            case 5:
                e.previewContainer.setBackgroundColor(color);
                // Both kinds write the same field, so the next dialog of either kind starts from
                // the last colour picked.
                e.selectedIndex = color;
                return;
            default:
                e.statusView.setTextColor(color);
                e.selectedIndex = color;
        }
    }
}
