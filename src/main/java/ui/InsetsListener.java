package ui;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets listener; kind 8 pads the view by the system bars, so its content is not drawn
 * under the status and navigation bars.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        switch (kind) {
            case 8:
                Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                // Replaces any padding set in the layout with the bar sizes.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned whole, not marked consumed.
                return insets;
            default:
                return insets;
        }
    }
}
