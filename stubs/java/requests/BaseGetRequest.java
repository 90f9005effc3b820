// Stand-in for the HTTP library's string request: method, URL, listeners and form parameters.
package requests;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.ResponseListener;

/**
 * One request: method 0 is GET, 1 is POST with getParams() sent as a URL-encoded form. Sent by
 * network.RequestQueue.
 */
public class BaseGetRequest {
    public final int method;
    public final String url;
    public final ResponseListener responseListener;
    public final ErrorListener errorListener;

    public BaseGetRequest(int method, String url, ResponseListener responseListener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    /** Form parameters of a POST; none by default. */
    public Map<String, String> getParams() {
        // An empty map here; the library's default returns null.
        return new HashMap<>();
    }
}
