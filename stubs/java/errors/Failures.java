// Stand-in for the runtime library's failure helpers: builds the exception a caller throws.
package errors;

import java.util.Iterator;

/**
 * Exceptions for callers that reach a state they can't handle.
 */
public final class Failures {
    private Failures() {
    }

    /**
     * The exception for elements that are left over and can't be served (the side sheet's slide
     * callbacks): it names every element the iterator still holds.
     */
    public static RuntimeException fromIterator(Iterator iterator) {
        StringBuilder names = new StringBuilder();
        while (iterator.hasNext()) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(iterator.next());
        }
        return new IllegalStateException("Callbacks can't be notified: [" + names + "]");
    }
}
