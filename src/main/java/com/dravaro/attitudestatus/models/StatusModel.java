package com.dravaro.attitudestatus.models;

/**
 * Data holder for one status text and the id of the sub-category it came from; the empty
 * constructor leaves both null.
 */
public class StatusModel {

    String status;
    String subCatId;

    public StatusModel(String status, String subCatId) {
        this.status = status;
        this.subCatId = subCatId;
    }

    /**
     * Both getters return null until the setters have run.
     */
    public StatusModel() {
    }

    public String getStatus() {
        return status;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }
}
