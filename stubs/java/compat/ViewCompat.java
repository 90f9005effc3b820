// Stand-in for the support library's ViewCompat: only its per-view table, which layout code reads.
package compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Data kept per view without holding the view alive.
 */
public final class ViewCompat {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }
}
