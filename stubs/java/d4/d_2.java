// Stand-in for the I/O library's buffer: bytes in order, written at the end and read from the
// front. A buffer is also a sink, so k moves bytes from one buffer into another.
package d4;

import java.util.Arrays;

/**
 * A growable byte buffer. Writing appends; reading and moving take bytes from the front.
 */
public class d_2 implements q_2 {
    private byte[] data = new byte[64];
    private int start;
    private int end;

    /** Appends bytes. */
    public d_2 write(byte[] bytes) {
        if (end + bytes.length > data.length) {
            int size = end - start;
            byte[] grown = new byte[Math.max(data.length * 2, size + bytes.length)];
            System.arraycopy(data, start, grown, 0, size);
            data = grown;
            start = 0;
            end = size;
        }
        System.arraycopy(bytes, 0, data, end, bytes.length);
        end += bytes.length;
        return this;
    }

    /** Number of bytes held. */
    public long size() {
        return end - start;
    }

    /** Removes and returns byteCount bytes from the front. */
    public byte[] readByteArray(long byteCount) {
        if (byteCount < 0 || byteCount > size()) {
            throw new IllegalArgumentException("byteCount " + byteCount + " out of 0.." + size());
        }
        byte[] out = Arrays.copyOfRange(data, start, start + (int) byteCount);
        start += (int) byteCount;
        return out;
    }

    /** Removes and returns every byte held. */
    public byte[] readByteArray() {
        return readByteArray(size());
    }

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    @Override
    public void k(long byteCount, d_2 source) {
        write(source.readByteArray(byteCount));
    }

    @Override
    public void flush() {
    }

    @Override
    public t_2 c() {
        return t_2.NONE;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "d_2[size=" + size() + "]";
    }
}
