/*
 * Empty interface that only extends NavMenuCallback, adding no members.
 */
package app.nav;

import navigation.NavMenuCallback;

public interface NavMenuHost extends NavMenuCallback {

}
