package app.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.attitudestatus.activities.CatDetailActivity;
import com.dravaro.attitudestatus.models.StatusModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.ResponseListener;

import status.ui.ActivityHolder;

/**
 * Network callbacks for a category's statuses; builds the list adapter on success.
 */
public final class CategoryResponseHandler implements ResponseListener, ErrorListener{

    public final CatDetailActivity activity;

    public CategoryResponseHandler(CatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        int quantity = CatDetailActivity.DEFAULT_INT;

        CatDetailActivity a = activity;

        try {
            //parsing the response as a json object
            JSONObject obj = new JSONObject(response);

            // A missing "status" key throws, skipping the adapter setup; the catch shows retry.
            JSONArray array = obj.getJSONArray("status");

            //traversing through all the object
            for (int i = 0; i < array.length(); i++) {

                //getting status object from json array
                JSONObject product = array.getJSONObject(i);

                //adding the status to the status list
                String status = product.getString("status");
                String id =  product.getString("subCatID");
                // Entries are appended to the existing items list, so it is not reset between
                // responses.
                a.items.add(new StatusModel(status, id));
            }

            //creating adapter object and setting it to recyclerview
            a.adapter = new ActivityHolder(a, a.items);
            a.recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            a.recyclerView.setAdapter(a.adapter);
            a.adapter.notifyDataSetChanged();
            a.progressBar.setVisibility(View.GONE);
            a.button.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            handle();
        }

    }

    @Override
    public void handle() {
        int quantity = CatDetailActivity.DEFAULT_INT;
        CatDetailActivity a = activity;
        Toast.makeText(a, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        a.progressBar.setVisibility(View.GONE);
        // The button is shown again on error so the request can be retried.
        a.button.setVisibility(View.VISIBLE);
    }
}
