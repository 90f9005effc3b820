/*
 * Serves three list layouts from one ArrayList and one Context: kind 0 shows categories with cover
 * and title, kind 1 a preview image, and any other kind a small image. Each bind loads the picture
 * with Glide and installs a CategoryClickListener whose kind (0, 2 or 3) selects the tap action.
 * context and items are public fields with no setter, so they must be assigned before the first
 * createHolder or getItemCount call. Entries must be CategoryModel for kind 0 and ImageModel
 * otherwise.
 */
package status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.CategoryModel;
import com.dravaro.attitudestatus.models.ImageModel;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

public final class ContentAdapter extends ItemAdapter {
    public final int kind;
    public Context context;
    public ArrayList items;

    public ContentAdapter(int i) {
        this.kind = i;
    }

    @Override // recycler.ItemAdapter
    public final int getItemCount() {
        // Every kind counts the same list, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.ItemAdapter
    public final void bindHolder(ItemHolder v, int i) {
        switch (this.kind) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) v;
                categoryViewHolder.title.setText(((CategoryModel) this.items.get(i)).getTitle());
                // The placeholder shows while loading, and the same drawable replaces a failed
                // load.
                Glide.with(this.context).load(((CategoryModel) this.items.get(i)).getCover()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(categoryViewHolder.icon);
                categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 0));
                return;
            case 1:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) v;
                Glide.with(this.context).load(((ImageModel) this.items.get(i)).getUrl()).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).into(previewViewHolder.image);
                // Kind 1 rows use listener kind 2, which hands the whole list to the detail screen
                // together with this index.
                previewViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 2));
                return;
            default:
                MiniViewHolder miniViewHolder = (MiniViewHolder) v;
                // No placeholder is set for this kind, unlike the other two.
                Glide.with(this.context).load(((ImageModel) this.items.get(i)).getUrl()).error(R.drawable.ic_image).into(miniViewHolder.image);
                // Listener kind 3 performs the same hand-over as kind 2.
                miniViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 3));
                return;
        }
    }

    @Override // recycler.ItemAdapter
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        View inflate;
        switch (this.kind) {
            case 0:
                // Rows are inflated unattached so the parent's layout params apply while the
                // caller adds the view.
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_category, viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate2);
                categoryViewHolder.icon = (ImageView) inflate2.findViewById(2131362092);
                categoryViewHolder.title = (TextView) inflate2.findViewById(2131361927);
                return categoryViewHolder;
            case 1:
                inflate = LayoutInflater.from(this.context).inflate(R.layout.item_image, viewGroup, false);
                PreviewViewHolder previewViewHolder = new PreviewViewHolder(inflate);
                previewViewHolder.image = (ImageView) inflate.findViewById(2131362093);
                return previewViewHolder;
            default:
                inflate = LayoutInflater.from(this.context).inflate(R.layout.item_mini, viewGroup, false);
                MiniViewHolder miniViewHolder = new MiniViewHolder(inflate);
                miniViewHolder.image = (ImageView) inflate.findViewById(2131362095);
                return miniViewHolder;
        }
    }
}
