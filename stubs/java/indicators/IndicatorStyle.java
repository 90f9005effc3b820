// Stand-in for the image slider library's indicator animation styles.
package indicators;

/**
 * How the slider's page indicator moves between pages.
 */
public enum IndicatorStyle {
    SLIDE
}
