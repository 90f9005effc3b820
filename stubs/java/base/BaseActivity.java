// Stand-in for the support library's AppCompatActivity: a framework Activity whose toolbar
// becomes its action bar.
package base;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's activities (the theme has no action bar of its own).
 */
public class BaseActivity extends Activity {

    /** Makes toolbar this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when no toolbar was set. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // New wrapper each call; AppCompat keeps one.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
