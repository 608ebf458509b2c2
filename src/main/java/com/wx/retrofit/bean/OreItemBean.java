package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The store consumption a comment is written for.
 */
@Getter
public class OreItemBean {
    @SerializedName("itemId")
    private String oreItems;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("original")
    private String pictureUrl;
    @SerializedName("money")
    private String money;
}
