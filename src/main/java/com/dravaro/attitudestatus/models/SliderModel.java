package com.dravaro.attitudestatus.models;

/**
 * Data holder for one page of the home slider, made of an id, a title and the url of its cover
 * image; the empty constructor leaves all three null.
 */
public class SliderModel {

    String id;
    String title;
    String cover;

    public SliderModel(String id, String title, String cover) {
        this.id = id;
        this.title = title;
        this.cover = cover;
    }

    /**
     * Every getter returns null until its setter has run.
     */
    public SliderModel() {
    }

    /**
     * SliderAdapter passes this url to Glide; a null cover shows the placeholder.
     */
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
