package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A region (province, city, district) or option: id, name and its centre.
 */
@Getter
public class AssociatorItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public AssociatorItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Same id, so the "whole city" entry (null id) matches only another null id.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AssociatorItem)) {
            return false;
        }
        AssociatorItem other = (AssociatorItem) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
