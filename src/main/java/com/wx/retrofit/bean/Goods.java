package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A goods row of a merchant's goods list: a GoodsItemBean with its original price and sales.
 */
@Getter
public class Goods extends GoodsItemBean {
    @SerializedName("mkprice")
    private String originalPrice;
    @SerializedName("salesVolume")
    private String salesVolume;
}
