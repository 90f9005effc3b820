// Stand-in for the HTTP client's request: a method and a URL.
package T3;

/**
 * One HTTP request.
 */
public class A_2 {
    public final String method;
    public final String url;

    public A_2(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
