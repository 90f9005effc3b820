/*
 * Handles taps on rows of three adapters, choosing the action by kind. Kind 0 opens
 * SubCategoryActivity for a category, and kind 1 applies a drawable as a layout background. Kinds
 * 2 and 3 copy the adapter's list into AppConstants.imageList and open ImageDetailActivity at the
 * tapped index. Any other kind opens EditActivity with a status text. owner is cast to the class
 * each kind expects, so the kind must match the owner.
 */
package status.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravaro.attitudestatus.activities.EditActivity;
import com.dravaro.attitudestatus.activities.ImageDetailActivity;
import com.dravaro.attitudestatus.activities.SubCategoryActivity;
import com.dravaro.attitudestatus.models.CategoryModel;
import com.dravaro.attitudestatus.models.StatusModel;

import config.AppConstants;

import recycler.ItemAdapter;

public final class CategoryClickListener implements View.OnClickListener {
        public final int kind;
        public final ItemAdapter owner;
        public final int position;

        /**
         * i is the row position and i2 the kind, so the argument order differs from the field
         * order.
         */
        public CategoryClickListener(ItemAdapter adapter, int i, int i2) {
            this.kind = i2;
            this.owner = adapter;
            this.position = i;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    ContentAdapter contentAdapter = (ContentAdapter) this.owner;
                    // getClass() throws NullPointerException for a null adapter before any intent
                    // is built.
                    contentAdapter.getClass();
                    Context context = contentAdapter.context;
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    // id, title and cover come from the same list entry, so the extras describe
                    // one category.
                    intent.putExtra("id", ((CategoryModel) contentAdapter.items.get(this.position)).getId());
                    intent.putExtra("title", ((CategoryModel) contentAdapter.items.get(this.position)).getTitle());
                    intent.putExtra("cover", ((CategoryModel) contentAdapter.items.get(this.position)).getCover());
                    context.startActivity(intent);
                    return;
                case 1:
                    AppsAdapter appsAdapter = (AppsAdapter) this.owner;
                    int i = ((int[]) appsAdapter.source)[this.position];
                    ((RelativeLayout) appsAdapter.items).setBackgroundResource(i);
                    return;
                case 2:
                    ContentAdapter contentAdapter2 = (ContentAdapter) this.owner;
                    contentAdapter2.getClass();
                    // imageList is shared static state: clearing it first replaces any earlier
                    // list. Only the index travels in the intent, and the list itself is handed
                    // over through this field.
                    AppConstants.imageList.clear();
                    AppConstants.imageList.addAll(contentAdapter2.items);
                    Context context2 = contentAdapter2.context;
                    Intent intent2 = new Intent(context2, ImageDetailActivity.class);
                    intent2.putExtra("position", this.position);
                    context2.startActivity(intent2);
                    return;
                case 3:
                    ContentAdapter contentAdapter3 = (ContentAdapter) this.owner;
                    contentAdapter3.getClass();
                    AppConstants.imageList.clear();
                    AppConstants.imageList.addAll(contentAdapter3.items);
                    Context context3 = contentAdapter3.context;
                    Intent intent3 = new Intent(context3, ImageDetailActivity.class);
                    intent3.putExtra("position", this.position);
                    context3.startActivity(intent3);
                    return;
                default:
                    ActivityHolder activityHolder = (ActivityHolder) this.owner;
                    activityHolder.getClass();
                    Context context4 = activityHolder.context;
                    Intent intent4 = new Intent(context4, EditActivity.class);
                    // Only the status text is passed, under the key editStatus.
                    intent4.putExtra("editStatus", ((StatusModel) activityHolder.items.get(this.position)).getStatus());
                    context4.startActivity(intent4);
                    return;
            }
        }
    }
