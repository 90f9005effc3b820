// Stand-in for the image library's entry point: with(context) gives the loader, load(url) starts
// a load.
package com.bumptech.glide;

import android.content.Context;

/**
 * Image loader of a context; load(url) begins a request for that URL.
 */
public final class Glide {
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        // Glide returns a shared RequestManager.
        return new Glide(context);
    }

    /** A request for the image at url; finish it with into(imageView). */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
