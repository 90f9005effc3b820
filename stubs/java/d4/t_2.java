// Stand-in for the I/O library's timeout: how long an operation on a sink may take (0 = none).
package d4;

/**
 * A timeout in nanoseconds; 0 means no timeout.
 */
public class t_2 {
    /** The timeout that never expires. */
    public static final t_2 NONE = new t_2(0L);

    public final long timeoutNanos;

    public t_2(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
    }
}
