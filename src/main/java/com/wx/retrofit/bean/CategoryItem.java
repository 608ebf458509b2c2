/*
 * Gson-mapped category id and name, read from "catId"/"catName" or from the alternate keys
 * "id"/"name".
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @SerializedName(alternate = "id", value = "catId")
    private String catId;

    @SerializedName(alternate = "name", value = "catName")
    private String catName;

    public CategoryItem() {
    }

    /**
     * Builds a local entry; MerchantDetailBean uses it for the "全部" row with a null id.
     */
    public CategoryItem(String catId, String catName) {
        this.catId = catId;
        this.catName = catName;
    }
}
