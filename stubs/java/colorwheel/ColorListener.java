// Stand-in for the colour picker library's colour-change listener: told of each colour picked on
// the wheel.
package colorwheel;

/**
 * Told when the wheel's selected colour changes.
 */
public interface ColorListener {
    void onColorChanged(int color);
}
