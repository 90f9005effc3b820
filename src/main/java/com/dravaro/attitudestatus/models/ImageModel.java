/*
 * Plain holder pairing an image url with a category string. The no-argument constructor leaves
 * both null until the setters fill them.
 */
package com.dravaro.attitudestatus.models;

public class ImageModel {

    String url;
    String cat;

    public ImageModel(String url, String cat) {
        this.url = url;
        this.cat = cat;
    }

    public ImageModel() {
    }

    public String getCat() {
        return cat;
    }

    public String getUrl() {
        return url;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
