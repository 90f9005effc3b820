// Stand-in for the support library's ResourcesCompat font loading: a typeface from a res/font
// file, kept once loaded.
package app.support;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.function.Consumer;

/**
 * Loads typefaces from font resources.
 */
public final class FontLoader {
    // Typefaces loaded so far, by resource id.
    private static final SparseArray<Typeface> loaded = new SparseArray<>();

    private FontLoader() {
    }

    /**
     * The typeface of font resource fontResId in the given style (Typeface.NORMAL, BOLD, ...).
     * value receives the resource's value (its file path). callback, when given, also receives
     * the typeface. fromLayout tells that a layout asked (the load is synchronous either way);
     * with cachedOnly only an already loaded font is returned, else null.
     */
    public static Typeface loadFont(Context context, int fontResId, TypedValue value, int style,
                                    Consumer<Typeface> callback, boolean fromLayout, boolean cachedOnly) {
        context.getResources().getValue(fontResId, value, true);
        Typeface typeface;
        synchronized (loaded) {
            typeface = loaded.get(fontResId);
            if (typeface == null && !cachedOnly) {
                typeface = context.getResources().getFont(fontResId);
                loaded.put(fontResId, typeface);
            }
        }
        if (typeface != null && style != Typeface.NORMAL) {
            typeface = Typeface.create(typeface, style);
        }
        // A failed load is not reported to callback here; ResourcesCompat reports the failure to
        // it.
        if (callback != null && typeface != null) {
            callback.accept(typeface);
        }
        return typeface;
    }
}
