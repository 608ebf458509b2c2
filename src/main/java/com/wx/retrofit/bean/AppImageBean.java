/*
 * Holds one customizable product's id, image and price as read from JSON, each returned as a
 * string by its getter with no conversion.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 定制配件产品
 */

public class AppImageBean {
    @SerializedName("id")
    private String id;// 定制id

    @SerializedName("appImage")
    private String appImage;// 图片

    @SerializedName("price")
    private String price;// 价格

    public String getId() {
        return id;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getPrice() {
        return price;
    }
}
