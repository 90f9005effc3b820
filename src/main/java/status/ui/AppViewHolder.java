/*
 * Holds one app row's title and icon; AppsAdapter.createHolder assigns both after construction, so
 * they are null until then.
 */
package status.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

public final class AppViewHolder extends ItemHolder {
    public TextView title;
    public ImageView thumb;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
