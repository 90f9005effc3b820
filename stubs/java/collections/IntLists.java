// Stand-in for the collections library's int-list helpers: build turns a filled IntArrayList into
// an int array of exactly its elements.
package collections;

import builders.IntArrayList;

import java.util.Arrays;

public final class IntLists {
    private IntLists() {
    }

    public static int[] build(IntArrayList list) {
        return Arrays.copyOf(list.values, list.size);
    }
}
