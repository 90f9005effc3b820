/*
 * Handles the outcome of one image page request and updates the owning ImagesFragment. onResponse
 * parses the "images" array into ImageModel entries appended to imageList, then notifies the
 * adapter and advances page. handle serves as the error path and also the JSON-failure path: it
 * shows a toast and the load-more button. Both paths clear loading, so scrolling or the button can
 * start another request.
 */
package app.status.ui;

import network.ErrorListener;
import network.ResponseListener;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.models.ImageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConstants;

public final class ImagesLoadCallback implements ResponseListener, ErrorListener {
    public final ImagesFragment fragment;

    public ImagesLoadCallback(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle() {
        Context context = fragment.rootView.getContext();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Check Internet Connection", 0).show();
        fragment.progressBar.setVisibility(View.GONE);
        // page was not advanced, so the load-more button asks for the same page again.
        fragment.loadMoreButton.setVisibility(View.VISIBLE);
        fragment.loading = false;
    }

    @Override
    public void onResponse(String response) {
        ImagesFragment f = fragment;
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("images");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each url is relative and gets the image base path prepended; "cat" becomes the
                // model's second field.
                String url = AppConstants.IMAGE_BASE_URL + jsonObject.getString("url");
                String cat = jsonObject.getString("cat");
                f.imageList.add(new ImageModel(url, cat));
            }
            // Items are appended, so each new page adds to the entries of earlier pages.
            f.adapter.notifyDataSetChanged();
            f.loading = false;
            // page is advanced only here, after the whole array has been parsed.
            f.page++;
            f.progressBar.setVisibility(View.GONE);
            f.loadMoreButton.setVisibility(View.GONE);
        } catch (JSONException e) {
            // A parse failure ends like a failed request, so the same page can be asked for again.
            e.printStackTrace();
            handle();
        }
    }
}
