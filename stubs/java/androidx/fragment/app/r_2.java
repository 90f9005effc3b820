// Stand-in for the support library's fragment host: it only carries the hosting context.
package androidx.fragment.app;

import android.content.Context;

/**
 * The host of a Fragment; l is the context the fragment works in (the activity).
 */
public final class r_2 {
    public final Context l;

    public r_2(Context l) {
        this.l = l;
    }
}
