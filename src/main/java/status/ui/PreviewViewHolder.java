package status.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

/**
 * Row for ContentAdapter kind 1 (a favourite image preview); createHolder fills image.
 */
public final class PreviewViewHolder extends ItemHolder {
    /**
     * Null until createHolder sets it.
     */
    public ImageView image;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
