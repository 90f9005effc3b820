// Stand-in for the HTTP library's success listener: receives the body of a 2xx reply.
package network;

/**
 * Called on the main thread with the reply body of a request that succeeded.
 */
public interface ResponseListener {
    void onResponse(String response);
}
