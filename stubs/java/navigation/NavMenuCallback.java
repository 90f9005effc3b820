// Stand-in for the material library's navigation bar item-selected listener.
package navigation;

import android.view.MenuItem;

/**
 * Told by a NavMenuViewGroup when the user taps one of its items (after it is selected).
 */
public interface NavMenuCallback {
    /**
     * Returns nothing, unlike the material listener, so it cannot refuse a selection.
     */
    void onItemSelected(int position, MenuItem item);
}
