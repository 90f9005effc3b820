// Stand-in for the material library's link from a navigation bar item view to its bar.
package navigation;

/**
 * Told by a NavMenuItemBase when the user taps it.
 */
public interface NavMenuItemCallback {
    void onItemTapped(NavMenuItemBase item);
}
