/*
 * Opens the link of the app at a fixed position with an ACTION_VIEW intent when its row is
 * clicked. It uses the adapter's kind-0 fields: items as the app list and source as the activity
 * that starts the intent.
 */
package status.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravaro.attitudestatus.activities.AppsActivity;
import com.dravaro.attitudestatus.models.AppModel;

import java.util.ArrayList;

public final class AppOpenClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;

    public AppOpenClickListener(AppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse(((AppModel) ((ArrayList) adapter.items).get(position)).getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ((AppsActivity) adapter.source).startActivity(intent);
    }
}
