package status.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

/**
 * Cell for ContentAdapter's other kinds (the image grid); createHolder fills image.
 */
public final class MiniViewHolder extends ItemHolder {
    /**
     * Null until createHolder sets it.
     */
    public ImageView image;

    public MiniViewHolder(View view) {
        super(view);
    }
}
