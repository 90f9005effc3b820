/*
 * Receives the reply to the subcategory request for SubCategoryActivity. onResponse parses the
 * "subcategory" array from a JSON object and appends one SubCatModel per entry to the activity's
 * static items list. It refreshes the adapter as it goes and then hides the progress bar and the
 * retry button. handle serves both request errors and malformed JSON: it shows a connection toast,
 * hides the progress bar and shows the retry button.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.activities.SubCategoryActivity;
import com.dravaro.attitudestatus.models.SubCatModel;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubCategoryCallback implements ResponseListener, ErrorListener {
    public final SubCategoryActivity activity;

    public SubCategoryCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle() {
        SubCategoryActivity owner = activity;
        Toast.makeText(owner, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        owner.progressBar.setVisibility(View.GONE);
        owner.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String str) {
        SubCategoryActivity owner = activity;
        try {
            // The reply must be a JSON object holding a "subcategory" array, and each entry needs
            // id, subCatName and categoryID, or a JSONException stops the parse.
            JSONArray jsonArray = new JSONObject(str).getJSONArray("subcategory");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String subCatId = obj.getString("id");
                String title = obj.getString("subCatName");
                String categoryId = obj.getString("categoryID");

                // items is static on SubCategoryActivity, and this method only appends to it.
                SubCategoryActivity.items.add(new SubCatModel(subCatId, title, categoryId));
                // The adapter is notified after every single addition, not once after the loop.
                owner.adapter.notifyDataSetChanged();
            }
            // Hidden after the loop, so an empty array hides the spinner too.
            owner.progressBar.setVisibility(View.GONE);
            owner.retryButton.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply ends like a failed request: spinner hidden, retry shown.
            handle();
        }
    }
}
