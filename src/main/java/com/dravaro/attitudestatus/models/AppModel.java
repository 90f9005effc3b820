package com.dravaro.attitudestatus.models;

/**
 * Data holder for one app of the apps list, made of an id, a name, the url of its icon and the
 * link it opens; the empty constructor leaves all four null.
 */
public class AppModel {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String id;
    String name;
    String icon;
    String link;

    public AppModel(String id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    /**
     * Every getter returns null until its setter has run.
     */
    public AppModel() {
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }
}
