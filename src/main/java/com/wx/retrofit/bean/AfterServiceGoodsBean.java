/*
 * Holds one goods row of an after-sales request as Gson reads it, with Lombok getters only. The
 * image and the specs accept either of two key names through alternate, and the price and count
 * stay strings as sent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * A goods row of an after-sales request, with its refund status code.
 */
@Getter
public class AfterServiceGoodsBean implements Serializable {
    @SerializedName("orderItemId")
    private String orderItemId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName(value = "original", alternate = "goodsImage")
    private String goodsPictureUrl;
    @SerializedName("price")
    private String goodsPrice;
    @SerializedName(value = "productSpecs", alternate = "productSpec")
    private String goodsSpecsStr;
    @SerializedName("buyCount")
    private String goodsCount;
    @SerializedName("status")
    private int statusCode;
}
