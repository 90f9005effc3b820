// Stand-in for the image library's entry point: d(context) gives the loader, m(url) starts a load.
package com.bumptech.glide;

import android.content.Context;

/**
 * Image loader of a context; m(url) begins a request for that URL.
 */
public final class b_2 {
    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 d(Context context) {
        return new b_2(context);
    }

    /** A request for the image at url; finish it with w(imageView). */
    public j_2 m(String url) {
        return new j_2(url);
    }
}
