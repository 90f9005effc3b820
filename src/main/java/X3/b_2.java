/*
 * Interface of seven operations over request and response types, including one that returns an
 * okio Sink for a body of a given length, and cancel.
 */
package X3;

import T3.A_2;
import T3.D_2;
import T3.E_2;

import Z3.C_2;

import okio.Sink;

import java.io.IOException;
import java.net.ProtocolException;

public interface b_2 {
    void a();

    void b();

    f c(E_2 response);

    void cancel();

    void d(A_2 request) throws IOException;

    Sink e(A_2 request, long contentLength);

    D_2 f(boolean expectContinue) throws C_2, ProtocolException;
}
