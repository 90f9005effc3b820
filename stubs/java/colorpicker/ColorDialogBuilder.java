// Stand-in for the colour picker library's dialog builder: an alert dialog around a colour wheel.
package colorpicker;

import alert.AlertParams;

import android.app.AlertDialog;
import android.content.Context;

import colorwheel.ColorWheelView;

/**
 * Set up the title and buttons in alertBuilder.params (an {@link AlertParams}), the initial colour
 * in initialColors[0] and the wheel through colorWheel, then {@link #build()} the dialog.
 */
public class ColorDialogBuilder {
    public final Alert alertBuilder;
    /** Colours to start from; [0] is the wheel's initial selection (null keeps the wheel's own). */
    public final Integer[] initialColors = new Integer[5];
    public final ColorWheelView colorWheel;

    /** The alert being set up: its params hold an {@link AlertParams}. */
    public static final class Alert {
        public final Context context;
        public final Object params = new AlertParams();

        Alert(Context context) {
            this.context = context;
        }
    }

    private ColorDialogBuilder(Context context) {
        this.alertBuilder = new Alert(context);
        this.colorWheel = new ColorWheelView(context);
    }

    public static ColorDialogBuilder create(Context context) {
        return new ColorDialogBuilder(context);
    }

    /** An alert dialog with the title, the wheel (at the initial colour) and the two buttons. */
    public AlertDialog build() {
        AlertParams params = (AlertParams) alertBuilder.params;
        if (initialColors[0] != null) {
            colorWheel.setSelectedColor(initialColors[0]);
        }
        return new AlertDialog.Builder(alertBuilder.context)
                .setTitle(params.title)
                .setView(colorWheel)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
