// Stand-in for the image slider library's slider view: shows one adapter page at a time and,
// run on its handler, advances to the next page and schedules itself again.
package com.library.foysaltech.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import indicators.IndicatorStyle;
import transforms.SliderTransform;

/**
 * Auto-cycling slider. Callers start the cycle by posting this view on handler with delay
 * delayMillis.
 */
public class SliderView extends FrameLayout implements Runnable {
    /** Main-thread handler the auto cycle runs on. */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Delay between pages in milliseconds. */
    public long delayMillis = 2000;
    public SliderViewAdapter adapter;
    public IndicatorStyle indicatorStyle = IndicatorStyle.SLIDE;
    public SliderTransform transform = SliderTransform.SIMPLETRANSFORMATION;
    /** 1 cycles backwards; any other value forwards. */
    public int autoCycleDirection;
    public int position;
    public View pageView;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        clearPage();
        this.adapter = adapter;
        showPage(0);
    }

    public void setIndicatorAnimation(IndicatorStyle style) {
        // Only stored: nothing here draws a page indicator, unlike the library, which animates its
        // indicator in this style.
        indicatorStyle = style;
    }

    public void setSliderTransformAnimation(SliderTransform transform) {
        this.transform = transform;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        delayMillis = seconds * 1000L;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    /** Advances one page, wrapping around, and schedules the next step after delayMillis. */
    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            // The library's back-and-forth direction (2) cycles forward here, like every value but
            // 1.
            int step = autoCycleDirection == 1 ? -1 : 1;
            showPage(((position + step) % count + count) % count);
        }
        handler.postDelayed(this, delayMillis);
    }

    private void showPage(int newPosition) {
        clearPage();
        position = newPosition;
        if (adapter != null && position < adapter.getCount()) {
            pageView = adapter.instantiatePage(this, position);
            addView(pageView);
        }
    }

    private void clearPage() {
        if (pageView != null) {
            removeView(pageView);
            adapter.destroyPage(this, pageView);
            pageView = null;
        }
    }
}
