// Stand-in for the HTTP library's error listener: told when a request fails.
package network;

/**
 * Called on the main thread when a request fails (no connection or a non-2xx reply).
 */
public interface ErrorListener {
    /**
     * Gets no error object, unlike the library's listener.
     */
    void handle();
}
