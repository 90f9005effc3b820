// Stand-in for the collections library's growable list of ints.
package builders;

import java.util.Arrays;

public final class IntArrayList {
    public int[] values = new int[8];
    public int size;

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
