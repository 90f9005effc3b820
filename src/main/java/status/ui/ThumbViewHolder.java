/*
 * Holds one thumbnail image, assigned by AppsAdapter.createHolder for non-zero kinds.
 */
package status.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

public final class ThumbViewHolder extends ItemHolder {
    public ImageView thumb;

    public ThumbViewHolder(View itemView) {
        super(itemView);
    }
}
