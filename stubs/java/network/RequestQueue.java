// Stand-in for the HTTP library's request queue: sends requests with HttpURLConnection on worker
// threads and delivers the result on the main thread.
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import requests.BaseGetRequest;

/**
 * The request queue: one per process.
 */
public final class RequestQueue {
    private static RequestQueue queue;

    private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "request-queue");
        t.setDaemon(true);
        return t;
    });

    private RequestQueue() {
    }

    /** Returns the queue of this process. */
    public static synchronized RequestQueue of(Context context) {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }

    /** Sends the request on a worker; onResponse or handle() then runs on the main thread. */
    public void add(BaseGetRequest request) {
        // Requests go straight to the network here, with no response cache, retries or
        // cancellation, unlike the library's queue.
        workers.execute(() -> {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            String body;
            try {
                body = send(request);
            } catch (IOException | RuntimeException e) {
                mainHandler.post(request.errorListener::handle);
                return;
            }
            mainHandler.post(() -> request.responseListener.onResponse(body));
        });
    }

    private static String send(BaseGetRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (request.method == 1) {
                byte[] form = encodeForm(request.getParams());
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(form.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // Always decoded as UTF-8; the library's string request takes the charset from
                // Content-Type and falls back to ISO-8859-1.
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] encodeForm(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }
}
