// Stand-in for the support library's ActionBar as BaseActivity.getSupportActionBar returns it: a
// wrapper of the activity's framework action bar.
package androidx.appcompat.app;

/**
 * The action bar of an activity that set a toolbar as its action bar.
 */
public final class ActionBar {
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the up arrow; tapping it reaches the activity as android.R.id.home. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
