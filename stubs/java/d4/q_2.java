// Stand-in for the I/O library's sink: where bytes are written to, moved out of a buffer.
package d4;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A destination of bytes: k moves byteCount bytes out of source into this sink.
 */
public interface q_2 extends Closeable, Flushable {
    void k(long byteCount, d_2 source);

    @Override
    void flush();

    /** The timeout of this sink. */
    t_2 c();

    @Override
    void close();
}
