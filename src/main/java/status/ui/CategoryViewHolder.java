/*
 * Holds a category row's cover image and title; ContentAdapter.createHolder assigns both after
 * construction.
 */
package status.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

public final class CategoryViewHolder extends ItemHolder {
    public ImageView icon;
    public TextView title;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
