// Stand-in for RecyclerView.ViewHolder: one row view kept together with the views found in it.
package recycler;

import android.view.View;

/**
 * A row of a list; subclasses add fields for the views inside itemView.
 */
public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
