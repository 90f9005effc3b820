// Stand-in for the HTTP client's response builder: collects a response head, then builds it.
package T3;

/**
 * Builds an {@link E_2} from the fields set on it.
 */
public class D_2 {
    public A_2 request;
    public int code = -1;
    public String message = "";

    public E_2 build() {
        return new E_2(request, code, message);
    }
}
