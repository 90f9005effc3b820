package status.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Row for ImageAdapter's sub-category kinds, built on the item_app layout; createHolder fills the
 * fields.
 */
public final class SubCategoryViewHolder extends ItemHolder {
    /**
     * Both fields stay null until createHolder sets them.
     */
    public TextView title;
    public ImageView image;

    public SubCategoryViewHolder(View view) {
        super(view);
    }
}
