// Stand-in for the material library's navigation bar menu view: the row of item views of a
// bottom navigation bar, with its menu, label mode and selected item. Subclasses measure and lay
// out the item views.
//
// API used by the app:
//   addItem(NavMenuItemBase view, CharSequence title, int iconRes) - adds a menu item (id = its
//       position) and its item view; the first item added is selected.
//   setSelectedItemPosition(int) / getSelectedItemPosition()      - selection (no callback).
//   callback (NavMenuCallback)                                     - told when an item is tapped.
//   getMenu() (MenuBuilder), getLabelVisibilityMode() / setLabelVisibilityMode(int): -1 auto (labels
//       always shown for up to 3 items, else only on the selected one), 0 selected only,
//       1 always, 2 never.
package navigation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A bottom bar's item row. Tapping an item selects it and tells callback.
 */
public abstract class NavMenuViewGroup extends ViewGroup implements NavMenuItemCallback {
    private final MenuBuilder menu;
    private int labelVisibilityMode = -1;
    private int selectedItemPosition;
    public NavMenuCallback callback;

    public NavMenuViewGroup(Context context) {
        super(context);
        menu = new MenuBuilder(this);
    }

    public MenuBuilder getMenu() {
        return menu;
    }

    public int getLabelVisibilityMode() {
        return labelVisibilityMode;
    }

    public void setLabelVisibilityMode(int mode) {
        labelVisibilityMode = mode;
        updateItems();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Selects the item at position. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
        updateItems();
    }

    /** Adds an item with title and icon, shown by view, at the end of the bar. */
    public void addItem(NavMenuItemBase view, CharSequence title, int iconRes) {
        // No item limit here; the material bar throws past its maximum, five for bottom bars.
        view.setItem(menu.add(getChildCount(), title, iconRes));
        view.callback = this;
        addView(view);
        updateItems();
    }

    @Override
    public void onItemTapped(NavMenuItemBase item) {
        // Re-tapping the selected item calls callback again; there is no reselected listener.
        int position = indexOfChild(item);
        setSelectedItemPosition(position);
        if (callback != null) {
            callback.onItemSelected(position, item.item);
        }
    }

    // Marks the selected item and shows the labels the label mode asks for.
    private void updateItems() {
        int visibleCount = menu.getVisibleItems().size();
        for (int i = 0; i < getChildCount(); i++) {
            NavMenuItemBase view = (NavMenuItemBase) getChildAt(i);
            boolean selected = i == selectedItemPosition;
            view.setChecked(selected);
            boolean shown;
            switch (labelVisibilityMode) {
                case -1:
                    shown = visibleCount <= 3 || selected;
                    break;
                case 0:
                    shown = selected;
                    break;
                case 1:
                    shown = true;
                    break;
                default:
                    shown = false;
                    break;
            }
            view.setLabelShown(shown);
        }
        requestLayout();
    }
}
