package app.handlers;

import colorwheel.ColorListener;

/**
 * Follows the colour wheel while the user picks: keeps the last colour touched. The colour is
 * applied only by the dialog's OK button.
 */
public final class ColorChangeListener implements ColorListener {

    public int lastColor;

    @Override
    public final void onColorChanged(int color) {
        // Overwritten on every move, so only the last colour touched survives.
        lastColor = color;
    }
}
