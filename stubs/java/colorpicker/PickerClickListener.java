// Stand-in for the colour picker library's positive-button listener: hands the wheel's selected
// colour to the OK listener.
package colorpicker;

import android.content.DialogInterface;

/**
 * Positive button of a {@link ColorDialogBuilder} dialog.
 */
public class PickerClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorPickedListener okListener;

    public PickerClickListener(ColorDialogBuilder builder, ColorPickedListener okListener) {
        this.builder = builder;
        this.okListener = okListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        okListener.onColorPicked(dialog, builder.colorWheel.getSelectedColor());
    }
}
