package com.dravaro.attitudestatus.models;

/**
 * Data holder for one category of the home grid, made of an id, a title and the url of its cover
 * icon; the empty constructor leaves all three null.
 */
public class CategoryModel {

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String id;
    String title;
    String cover;

    public CategoryModel(String id, String title, String cover) {
        this.id = id;
        this.title = title;
        this.cover = cover;
    }

    /**
     * Every getter returns null until its setter has run.
     */
    public CategoryModel() {
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
