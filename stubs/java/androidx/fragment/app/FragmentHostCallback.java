// Stand-in for the support library's fragment host: it only carries the hosting context.
package androidx.fragment.app;

import android.content.Context;

/**
 * The host of a Fragment; context is the one the fragment works in (the activity).
 */
public final class FragmentHostCallback {
    public final Context context;

    public FragmentHostCallback(Context context) {
        this.context = context;
    }
}
