// Stand-in for the HTTP client's response: the request it answers, status code and message.
package T3;

/**
 * One HTTP response head.
 */
public class E_2 {
    public final A_2 request;
    public final int code;
    public final String message;

    public E_2(A_2 request, int code, String message) {
        this.request = request;
        this.code = code;
        this.message = message;
    }
}
