/*
 * Empty interface that only extends NavMenuItemCallback, adding no members.
 */
package app.nav;

import navigation.NavMenuItemCallback;

public interface NavMenuItemHost extends NavMenuItemCallback {

}
