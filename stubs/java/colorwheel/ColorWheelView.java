// Stand-in for the colour picker library's wheel view: shows a renderer's wheel, and a touch picks
// the colour under the finger.
package colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import renderer.WheelRenderer;

import java.util.ArrayList;

/**
 * A colour wheel. A touch (down or move) on the wheel selects the colour of the dot under the
 * finger, rings it and tells colorListeners when the colour changed. The selected colour starts
 * white, or as set by {@link #setSelectedColor}.
 */
public class ColorWheelView extends View {
    public final ArrayList<ColorListener> colorListeners = new ArrayList<>();
    public WheelRenderer renderer = new WheelRenderer(2);
    public int density = 10;

    private int selectedColor = Color.WHITE;
    private WheelRenderer.Dot selectedDot;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.DKGRAY);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        selectedDot = null;
        invalidate();
    }

    /** Number of rings of the wheel. */
    public void setDensity(int density) {
        this.density = density;
        selectedDot = null;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        selectedDot = null;
        invalidate();
    }

    /** As wide as allowed (at most 300dp unless told exactly) and no taller than wide. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(desired, widthMeasureSpec);
        int height = resolveSize(Math.min(width, desired), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.layout(getWidth(), getHeight(), density);
        renderer.draw(canvas);
        if (selectedDot != null) {
            canvas.drawCircle(selectedDot.x, selectedDot.y, selectedDot.radius, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            pick(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the colour at x, y (view coordinates); outside the wheel nothing changes. */
    private void pick(float x, float y) {
        renderer.layout(getWidth(), getHeight(), density);
        WheelRenderer.Dot dot = renderer.dotAt(x, y);
        if (dot == null) {
            return;
        }
        selectedDot = dot;
        invalidate();
        if (dot.color != selectedColor) {
            selectedColor = dot.color;
            for (ColorListener listener : colorListeners) {
                listener.onColorChanged(selectedColor);
            }
        }
    }
}
