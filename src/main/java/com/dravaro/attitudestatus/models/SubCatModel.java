/*
 * Plain holder for one subcategory entry: an id, a display name and a category string. All three
 * are supplied at construction and can be replaced through setters. There is no empty constructor.
 */
package com.dravaro.attitudestatus.models;

public class SubCatModel {
    String id;
    String subName;
    String cat;

    public SubCatModel(String id, String subName, String cat) {
        this.id = id;
        this.subName = subName;
        this.cat = cat;
    }

    public String getCat() {
        return cat;
    }

    public String getId() {
        return id;
    }

    public String getSubName() {
        return subName;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
