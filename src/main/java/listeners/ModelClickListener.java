package listeners;

import android.content.Intent;
import android.view.View;

import com.dravaro.attitudestatus.activities.CatDetailActivity;
import com.dravaro.attitudestatus.models.SubCatModel;

import status.ui.ImageAdapter;

/**
 * Tap on a model's row. Kind 3, the only kind in use, is a sub-category row of ImageAdapter: it
 * opens CatDetailActivity with the sub-category's id and name as "id" and "title".
 */
public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object model;

    public ModelClickListener(int kind, Object owner, Object model) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageAdapter adapter = (ImageAdapter) this.owner;
        SubCatModel subCatModel = (SubCatModel) this.model;
        Intent intent = new Intent(adapter.activity, CatDetailActivity.class);
        intent.putExtra("id", subCatModel.getId());
        intent.putExtra("title", subCatModel.getSubName());
        adapter.activity.startActivity(intent);
    }
}
