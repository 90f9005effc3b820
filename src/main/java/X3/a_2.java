package X3;

import d4.q_2;
import d4.t_2;

/**
 * Sink that forwards every call to another {@link q_2}.
 */
public final class a_2 implements q_2 {
    /**
     * Never null; the constructor rejects a null delegate up front.
     */
    public final q_2 i;

    public a_2(q_2 delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.i = delegate;
    }

    @Override
    public void k(long byteCount, d4.d_2 source) {
        i.k(byteCount, source);
    }

    @Override
    public void flush() {
        i.flush();
    }

    @Override
    public t_2 c() {
        return i.c();
    }

    @Override
    public void close() {
        i.close();
    }

    @Override
    public String toString() {
        // Shows the wrapper class and its delegate, so nested wrappers print as a chain.
        return getClass().getSimpleName() + "(" + i.toString() + ")";
    }
}
