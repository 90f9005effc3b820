// Stand-in for the image library's request builder: placeholder, error image and the load of a
// URL into an ImageView (fetched and decoded off the main thread).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. The last request given to a view wins, so a recycled row never shows an
 * older row's image.
 */
public final class RequestBuilder {
    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    // Latest request per view; read and written on the main thread only.
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    public final String url;
    public int placeholder;
    public int error;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** Resource shown while the image loads. */
    public RequestBuilder placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Resource shown when the image can't be fetched or decoded. */
    public RequestBuilder error(int error) {
        this.error = error;
        return this;
    }

    /** Shows the placeholder now, then the loaded image (or the error resource). */
    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        // No memory or disk cache here, so each call fetches again; Glide caches by default.
        LOADERS.execute(() -> {
            Bitmap bitmap = fetch(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                // An older request still runs to the end and is only ignored; Glide cancels it.
                if (CURRENT.get(view) != this) {
                    return;
                }
                CURRENT.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    // Decodes at full size; Glide scales down to the view's size.
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
