// Stand-in for the support library's ViewCompat.setOnApplyWindowInsetsListener.
package ui;

import android.view.View;

/**
 * Hands a view's window insets to a listener.
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    /** listener gets view's insets from now on; they are asked for again at once. */
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        // ViewCompat's version does not request insets again here.
        view.requestApplyInsets();
    }
}
