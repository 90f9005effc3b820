package status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.StatusModel;

import app.handlers.EditClickListener;
import app.ui.ScreenViews;

import listeners.HolderClickListener;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

/**
 * Status rows: each shows the status text with an edit button (opens EditActivity with the text),
 * a share button (popup: as text or as an image of the card) and a favourite button. The adapter
 * holds the list it is given, not a copy.
 */
public final class ActivityHolder extends ItemAdapter {
    public Context context;
    /**
     * Raw type: anything the caller puts in the list is cast to StatusModel in bindHolder and
     * fails there if it is something else.
     */
    public ArrayList items;

    public ActivityHolder(Context context, ArrayList<StatusModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override // recycler.ItemAdapter
    public final int getItemCount() {
        // Reads the caller's own list. Changes made to it show up in the count at once.
        return this.items.size();
    }

    @Override // recycler.ItemAdapter
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        // Not attached here: the parent only supplies layout params, and the adapter adds the row
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_status, viewGroup, false);
        ScreenViews screenViews = new ScreenViews(inflate);
        screenViews.status = inflate.findViewById(R.id.status_text);
        screenViews.previewView = inflate.findViewById(R.id.status_card);
        screenViews.edit = inflate.findViewById(R.id.status_edit);
        screenViews.menuAnchor = inflate.findViewById(R.id.status_share);
        screenViews.favorite = inflate.findViewById(R.id.status_favorite);
        return screenViews;
    }

    @Override // recycler.ItemAdapter
    public final void bindHolder(ItemHolder v, int i) {
        ScreenViews screenViews = (ScreenViews) v;
        StatusModel statusModel = (StatusModel) this.items.get(i);
        screenViews.status.setText(statusModel.getStatus());
        // A reused row may still show the icon a tap set on another status.
        screenViews.favorite.setImageResource(R.drawable.ic_nofav);
        // Captures the position at bind time, so the listener must be rebound after the list is
        // reordered.
        screenViews.edit.setOnClickListener(new CategoryClickListener(this, i, 4));
        screenViews.menuAnchor.setOnClickListener(new EditClickListener(this, screenViews, statusModel, 1));
        // Kind 0 sends this tap down HolderClickListener's status-favourite path.
        screenViews.favorite.setOnClickListener(new HolderClickListener(this, statusModel, screenViews, 0));
    }
}
