/*
 * Handles the slider and category responses for HomeFragment, with one class covering four roles
 * chosen by kind. The response path parses a JSON array of id, title and cover objects, builds
 * full image URLs from a base path, appends them to the fragment's list and calls the matching
 * show method. handle is the error path: kind 1 only shows a toast, while any other kind also
 * hides the progress bar and shows the retry button. A category JSON failure also goes through
 * handle, but a slider JSON failure is only printed.
 */
package app.status.ui;

import network.ErrorListener;
import network.ResponseListener;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dravaro.attitudestatus.models.CategoryModel;
import com.dravaro.attitudestatus.models.SliderModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConstants;

public final class ListLoadCallback implements ResponseListener, ErrorListener {
    // 0: slider response, 1: slider error, 2: category response, 3: category error
    public final int kind;
    public final HomeFragment owner;

    public ListLoadCallback(HomeFragment homeFragment, int i) {
        kind = i;
        owner = homeFragment;
    }

    @Override
    public void onResponse(String str) {
        // Only kind 0 parses the slider; every other kind, including 2, takes the category branch.
        switch (kind) {
            case 0:
                HomeFragment homeFragment = this.owner;
                try {
                    JSONArray jsonArray = new JSONObject(str).getJSONArray("slider");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("cover");
                        // Cover values are relative names appended to the slider path.
                        homeFragment.sliderList.add(new SliderModel(id, title, AppConstants.SLIDER_BASE_URL + url));
                    }
                    // showSlider runs once, after all entries are added.
                    homeFragment.showSlider();
                } catch (JSONException e) {
                    // A slider parse failure is only printed: no message appears and, if it
                    // happens before the loop ends, showSlider is not called.
                    e.printStackTrace();
                }
                return;
            default:
                final HomeFragment finalHomeFragment = this.owner;
                try {
                    JSONArray jsonArray = new JSONObject(str).getJSONArray("category");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("cover");
                        // Icon names are appended to the icons path.
                        finalHomeFragment.categoryList.add(new CategoryModel(id, title, AppConstants.ICON_BASE_URL + url));
                    }
                    // A parse failure skips this and ends like a failed request: retry is shown.
                    finalHomeFragment.showCategories();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // Runs with this callback's own kind; for kind 2 that reaches the default
                    // branch of handle, so the toast and the retry button appear.
                    handle();
                }
        }
    }

    @Override
    public void handle() {
        switch (kind) {
            // A slider error touches no views, because the progress bar and retry button belong to
            // the category load.
            case 1:
                Toast.makeText((owner).rootView.getContext(), "Failed To Load", 0).show();
                break;
            // Covers kind 3, and kind 2 when it is reached through a category parse failure.
            default:
                Toast.makeText((this.owner).rootView.getContext(), "Check Internet Connection", 0).show();
                final ProgressBar progressBar = this.owner.progressBar;
                progressBar.setVisibility(View.GONE);
                final Button retryButton = this.owner.retryButton;
                retryButton.setVisibility(View.VISIBLE);

        }
    }
}
