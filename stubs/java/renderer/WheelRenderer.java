// Stand-in for the colour picker library's wheel renderer: lays out and draws a wheel of colour
// dots and tells which colour is at a point.
package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * A wheel of density rings of dots around a centre: the hue follows the angle (0 to the right,
 * counter-clockwise), the saturation grows from the white centre (ring 0) to the full colours of
 * the outer ring. Type 1 draws petals that grow towards the rim (flower); type 2 draws dots of one
 * size (simple). The colour at a point is that of the nearest dot, inside the wheel only.
 */
public class WheelRenderer {
    public final int type;
    /** The laid-out dots. */
    public final ArrayList<Dot> dots = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private int density;
    private float centerX;
    private float centerY;
    private float wheelRadius;

    /** One dot: centre, radius and colour. */
    public static final class Dot {
        public final float x;
        public final float y;
        public final float radius;
        public final int color;

        Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
        }
    }

    public WheelRenderer(int type) {
        this.type = type;
    }

    /** Lays the wheel out in a width x height area with density rings (again only if changed). */
    public void layout(int width, int height, int density) {
        if (width == this.width && height == this.height && density == this.density && !dots.isEmpty()) {
            return;
        }
        this.width = width;
        this.height = height;
        this.density = density;
        dots.clear();
        if (width <= 0 || height <= 0) {
            return;
        }
        int rings = Math.max(2, density);
        centerX = width / 2f;
        centerY = height / 2f;
        wheelRadius = Math.min(width, height) / 2f;
        // Ring spacing leaves half a step for the outer dots.
        float step = wheelRadius / (rings - 0.5f);
        float[] hsv = new float[3];
        for (int ring = 0; ring < rings; ring++) {
            float saturation = ring / (float) (rings - 1);
            float ringRadius = ring * step;
            float dotRadius = type == 1 ? step * (0.3f + 0.35f * saturation) : step * 0.4f;
            int count = ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = 360f * i / count;
                hsv[1] = saturation;
                hsv[2] = 1f;
                dots.add(new Dot(
                        centerX + (float) (Math.cos(angle) * ringRadius),
                        centerY - (float) (Math.sin(angle) * ringRadius),
                        dotRadius,
                        Color.HSVToColor(hsv)));
            }
        }
    }

    /** Draws the laid-out dots. */
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (Dot dot : dots) {
            paint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
        }
    }

    /** The dot nearest to x, y, or null when the point is outside the wheel. */
    public Dot dotAt(float x, float y) {
        if (dots.isEmpty() || Math.hypot(x - centerX, y - centerY) > wheelRadius) {
            return null;
        }
        Dot nearest = null;
        double best = Double.MAX_VALUE;
        for (Dot dot : dots) {
            double distance = Math.hypot(x - dot.x, y - dot.y);
            if (distance < best) {
                best = distance;
                nearest = dot;
            }
        }
        return nearest;
    }

    /** The colour at x, y, or null when the point is outside the wheel. */
    public Integer colorAt(float x, float y) {
        Dot dot = dotAt(x, y);
        return dot == null ? null : dot.color;
    }
}
