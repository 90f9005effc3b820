// Stand-in for RecyclerView.Adapter: rows are made by createHolder and filled by bindHolder. It is
// built on the framework's BaseAdapter, so the list widgets RecyclerView wraps (ListView, GridView)
// recycle the row views and BaseAdapter's notifyDataSetChanged() redraws them.
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.WeakHashMap;

/**
 * Supplies the rows of a RecyclerView. A row view is created once by createHolder and then bound
 * again for every position it shows as the list recycles it.
 */
public abstract class ItemAdapter extends BaseAdapter {
    // The holder of each row view this adapter made.
    private final WeakHashMap<View, ItemHolder> holders = new WeakHashMap<>();

    /** A new row for parent (not yet attached to it). */
    public abstract ItemHolder createHolder(ViewGroup parent);

    /** Shows the item at position in holder's views. */
    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract int getItemCount();

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Binds position into convertView's holder when convertView is a row of this adapter, else
     * into a new row.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = convertView == null ? null : holders.get(convertView);
        if (holder == null) {
            holder = createHolder(parent);
            holders.put(holder.itemView, holder);
        }
        bindHolder(holder, position);
        return holder.itemView;
    }
}
