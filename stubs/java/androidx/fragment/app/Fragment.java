// Stand-in for the support library's Fragment: only the members the app's fragments use (host,
// view creation, resume, context). The hosting activity drives them itself.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a screen. The activity that shows it sets host, asks onCreateView for the view, adds
 * that view to its container and calls onResume each time the fragment comes into view.
 */
public class Fragment {
    /** The host; null until an activity takes the fragment. */
    public FragmentHostCallback host;

    /** Creates the fragment's view (not yet attached to container); the base has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The fragment is resumed (shown again); the base does nothing. */
    public void onResume() {
    }

    /** The host's context, or null without a host. */
    public Context getContext() {
        return host == null ? null : host.context;
    }
}
