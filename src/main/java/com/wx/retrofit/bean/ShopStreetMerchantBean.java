/*
 * Holds one merchant's detail as Gson reads it, with Lombok getters. The pictures come in raw and
 * are exposed as an array.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A store merchant's detail. Its pictures arrive as one comma separated string, which
 * MerchantDetailBean.handleField splits into the images array.
 */
@Getter
public class ShopStreetMerchantBean {
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("webUrl")
    private String webUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("price")
    private String price;
    @SerializedName("score")
    private double score;
    @SerializedName("firstText")
    private String firstText;
    @SerializedName("secondText")
    private String secondText;
    @SerializedName("thirdText")
    private String thirdText;
    /**
     * Gson fills this raw string, but getImages never reads it.
     */
    @SerializedName("images")
    private String commaSeparatedValues;
    /**
     * Filled through the Lombok setter with the split pictures. getImages and the generated
     * getValueArray both return it.
     */
    @Setter
    private String[] valueArray;

    /**
     * This hand-written getter is named for the JSON key but returns the split array, not the raw
     * string. It gives null until setValueArray has run.
     */
    public String[] getImages() {
        return valueArray;
    }
}
