package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens activity from the clicked view's context; a non-null extra goes along as a boolean extra
 * set to true. Kind 4, the home cards, is the only kind in use.
 */
public final class LaunchActivityListener implements View.OnClickListener {
    public final int kind;
    public final Class<?> activity;
    public final String extra;

    public LaunchActivityListener(int kind, Class<?> activity, String extra) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, this.activity);
        // The extra is used as a key, and its value is always true. With a null extra the activity
        // starts with no extras.
        if (this.extra != null) {
            intent.putExtra(this.extra, true);
        }
        context.startActivity(intent);
    }
}
