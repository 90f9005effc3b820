/*
 * Backs two kinds of grid. Kind 0 lists apps with icon and name and opens each app's link on
 * click. Any other kind shows drawable thumbnails that, when tapped, become the background of a
 * layout. source and items are untyped and cast per kind, so both must be set to matching types
 * before createHolder, bindHolder or getItemCount runs.
 */
package status.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.AppsActivity;
import com.dravaro.attitudestatus.models.AppModel;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

public final class AppsAdapter extends ItemAdapter {
    /**
     * Fixed at construction; it decides the holder type and how source and items are cast.
     */
    public final int kind;

    // Kind 0: the apps activity; otherwise the array of background drawables.
    public Object source;
    // Kind 0: the list of apps; otherwise the layout whose background is changed.
    public Object items;

    public AppsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final ItemHolder createHolder(ViewGroup parent){
        switch (this.kind) {
            default:
                View thumbView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.grid_thumb,
                        parent,
                        false);
                ThumbViewHolder thumbHolder = new ThumbViewHolder(thumbView);
                thumbHolder.thumb = thumbView.findViewById(2131362082);
                return thumbHolder;
            case 0:
                // attachToRoot false returns the row unattached while still applying the parent's
                // layout params.
                View itemView = LayoutInflater.from((AppsActivity) this.source).inflate(R.layout.item_app, parent, false);

                AppViewHolder viewHolder = new AppViewHolder(itemView);
                viewHolder.thumb = itemView.findViewById(R.id.image);
                viewHolder.title = itemView.findViewById(R.id.title);

                return viewHolder;
        }
    }

    @Override
    public final void bindHolder(ItemHolder holder, final int position) {
        switch (this.kind) {
            default:
                ThumbViewHolder viewHolder = (ThumbViewHolder) holder;
                // The drawable id at this position is shown here and, through
                // CategoryClickListener kind 1, becomes the layout background on click.
                viewHolder.thumb.setImageResource(((int[]) this.source)[position]);

                CategoryClickListener listener = new CategoryClickListener(this, position, 1);
                viewHolder.itemView.setOnClickListener(listener);
                break;
            case 0:
                AppViewHolder viewHolder1 = (AppViewHolder) holder;
                ArrayList apps = (ArrayList) this.items;
                viewHolder1.title.setText(((AppModel) apps.get(position)).getName());
                // Glide loads the icon asynchronously into the thumb and shows ic_image if loading
                // fails.
                Glide.with((AppsActivity) this.source).load(((AppModel) apps.get(position)).getIcon()).error(R.drawable.ic_image).into(viewHolder1.thumb);

                // A new listener is made on each bind so it carries this row's current position.
                AppOpenClickListener listener1 = new AppOpenClickListener(this , position);
                holder.itemView.setOnClickListener(listener1);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            default:
                // For non-zero kinds the count is the drawable array's length, and items is not
                // consulted.
                return ((int[]) this.source).length;
            case 0:
                return ((ArrayList) this.items).size();
        }
    }
}
