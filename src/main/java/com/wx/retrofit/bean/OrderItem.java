package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A custom order: the one being confirmed (id, total) or a row of a custom order's detail.
 */
@Getter
public class OrderItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("spec")
    private String spec;
    @SerializedName("picture")
    private String picture;
    @SerializedName("price")
    private String price;
    @SerializedName("cattle")
    private String cattle;
    @SerializedName("total")
    private String total;
    @SerializedName("orderCount")
    private String orderCount;
}
