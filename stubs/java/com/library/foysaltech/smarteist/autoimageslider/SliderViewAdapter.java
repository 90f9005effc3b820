// Stand-in for the image slider library's adapter base: gives the slider its page views.
package com.library.foysaltech.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a SliderView. The slider asks for the view of a position when it shows it and hands
 * the view back when the page leaves the screen.
 */
public abstract class SliderViewAdapter {

    public abstract int getCount();

    /** A view showing page position, made for (not yet added to) container. */
    public abstract View instantiatePage(ViewGroup container, int position);

    /** The slider has removed view from container; the adapter may reuse it. */
    public abstract void destroyPage(ViewGroup container, View view);
}
