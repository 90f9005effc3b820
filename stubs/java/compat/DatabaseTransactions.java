// Stand-in for the support library's ActionBar as BaseActivity.getSupportBar returns it: a
// wrapper of the activity's framework action bar.
package compat;

import android.app.ActionBar;

/**
 * The action bar of an activity that set a toolbar as its action bar.
 */
public final class DatabaseTransactions {
    public final ActionBar actionBar;

    public DatabaseTransactions(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the up arrow; tapping it reaches the activity as android.R.id.home. */
    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
