/*
 * Navigation menu item that gives its base class fixed resource ids for the item layout and its
 * default margin dimension.
 */
package app.nav;

import android.content.Context;

import androidx.annotation.NonNull;

import navigation.NavMenuItemBase;

public final class NavItemViewConfig extends NavMenuItemBase {

    public NavItemViewConfig(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return 2131558440;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return 2131165296;
    }
}
