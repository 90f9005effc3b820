// Stand-in for the support library's menu builder, as the bottom navigation bar holds it: the
// bar's items, kept in a framework Menu.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * The items of a navigation bar. They are framework MenuItems of a Menu made by a PopupMenu on
 * the bar (the popup itself is never shown).
 */
public final class MenuBuilder {
    public final Menu menu;

    public MenuBuilder(View owner) {
        menu = new PopupMenu(owner.getContext(), owner).getMenu();
    }

    /** Adds an item with id, title and icon drawable iconRes at the end. */
    public MenuItem add(int id, CharSequence title, int iconRes) {
        return menu.add(Menu.NONE, id, menu.size(), title).setIcon(iconRes).setCheckable(true);
    }

    /** The visible items, in order. */
    public ArrayList<MenuItem> getVisibleItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.add(menu.getItem(i));
            }
        }
        return items;
    }
}
