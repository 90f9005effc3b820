// Stand-in for the image slider library's page transformations.
package transforms;

/**
 * How one slider page replaces the next; SIMPLETRANSFORMATION swaps them without an effect.
 */
public enum SliderTransform {
    SIMPLETRANSFORMATION
}
