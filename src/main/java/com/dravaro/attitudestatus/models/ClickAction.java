/*
 * Contract for reacting to a tapped item, given its url and category strings.
 */
package com.dravaro.attitudestatus.models;

public interface ClickAction {
    void clicked(String url, String category);
}
