/*
 * Holds a detail page's preview and its favorite, share, save and set buttons, all assigned by
 * ImageAdapter.createHolder after construction.
 */
package status.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

public final class ImageViewHolder extends ItemHolder {
    public ImageView favorite;
    public ImageView preview;
    public ImageView save;
    public ImageView set;
    public ImageView share;

    public ImageViewHolder(View view) {
        super(view);
    }
}
