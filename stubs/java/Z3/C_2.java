// Stand-in for the HTTP client's exception for an exchange that could not go on.
package Z3;

import java.io.IOException;

/**
 * An I/O failure of one exchange.
 */
public class C_2 extends IOException {
    public C_2(String message) {
        super(message);
    }
}
