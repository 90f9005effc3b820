// Stand-in for the support library's MathUtils: clamping.
package util;

/**
 * Small number helpers.
 */
public final class MathHelpers {

    private MathHelpers() {
    }

    /** value kept within min..max. */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
