// Stand-in for the colour picker library's OK-button listener: gets the colour chosen in the
// dialog.
package colorpicker;

import android.content.DialogInterface;

/**
 * Told of the chosen colour when the dialog's positive button is pressed.
 */
public interface ColorPickedListener {
    void onColorPicked(DialogInterface dialog, int color);
}
