package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.dravaro.attitudestatus.activities.AppsActivity;
import com.dravaro.attitudestatus.models.AppModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.ResponseListener;

import config.AppConstants;

/**
 * Network callbacks for the apps list; fills the activity's appList and updates its progress and
 * retry views.
 */
public final class AppsResponseHandler implements ResponseListener, ErrorListener{

    public final AppsActivity activity;

    public AppsResponseHandler(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        int quantity = AppsActivity.DEFAULT_INT;
        AppsActivity a = activity;
        try {
            //parsing the response as a json object
            JSONObject obj = new JSONObject(response);

            // A missing "apps" key throws JSONException; the catch block below shows the load
            // button again.
            JSONArray array = obj.getJSONArray("apps");

            //traversing through all the object
            for (int i = 0; i < array.length(); i++) {

                //getting app object from json array
                JSONObject product = array.getJSONObject(i);

                String id = product.getString("id");
                String name = product.getString("name");
                // The icon field is a path that is joined onto the base URL.
                String iconUrl = AppConstants.iconBaseUrl + product.getString("icon");
                String appLink = product.getString("link");

                //adding the app to app list
                a.appList.add(new AppModel(
                        id,
                        name,
                        iconUrl,
                        appLink
                ));
            }

            a.showApps(a.appList);
            a.loadButton.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
            handle();
        }finally {
            // Runs even when parsing fails, so the spinner is hidden in both cases.
            a.progressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public void handle() {

        int quantity = AppsActivity.DEFAULT_INT;
        AppsActivity a = activity;
        Toast.makeText(a, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        a.progressBar.setVisibility(View.GONE);
        // On network error the load button is shown again so the user can retry.
        a.loadButton.setVisibility(View.VISIBLE);
    }
}
