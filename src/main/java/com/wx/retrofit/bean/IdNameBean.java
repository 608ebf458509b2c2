/*
 * Maps a JSON id and name pair to itemId and itemName, which only Gson sets since there are no
 * setters.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class IdNameBean {
    @SerializedName("id")
    private String itemId;

    @SerializedName("name")
    private String itemName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
