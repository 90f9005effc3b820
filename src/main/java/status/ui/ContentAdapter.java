package status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.models.CategoryModel;
import com.dravaro.attitudestatus.models.ImageModel;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;

/**
 * Kind 0 shows CategoryModel rows, kind 1 image previews and other kinds mini images, all from
 * items as ImageModel. Context and items must be set before binding. A null list fails in
 * getItemCount.
 */
public final class ContentAdapter extends ItemAdapter {
    public final int kind;
    public Context context;
    public ArrayList items;

    public ContentAdapter(int i) {
        this.kind = i;
    }

    @Override // recycler.ItemAdapter
    public final int getItemCount() {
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
                ((j_2) b_2.d(this.context).m(((CategoryModel) this.items.get(i)).getCover()).e(R.drawable.placeholder).j(R.drawable.placeholder)).w(categoryViewHolder.icon);
                categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 0));
                return;
            case 1:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) v;
                ((j_2) b_2.d(this.context).m(((ImageModel) this.items.get(i)).getUrl()).e(R.drawable.ic_image).j(R.drawable.ic_image)).w(previewViewHolder.image);
                previewViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 2));
                return;
            default:
                MiniViewHolder miniViewHolder = (MiniViewHolder) v;
                ((j_2) b_2.d(this.context).m(((ImageModel) this.items.get(i)).getUrl()).j(R.drawable.ic_image)).w(miniViewHolder.image);
                miniViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i, 3));
                return;
        }
    }

    @Override // recycler.ItemAdapter
    public final ItemHolder createHolder(ViewGroup viewGroup) {
        View inflate;
        switch (this.kind) {
            case 0:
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
