/*
 * Merchant summary parsed from JSON. Distance, per-person expense and the image string stay as
 * text, and the star rating is a double.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class MerchantBean extends BaseResponse {
    @SerializedName("intro")
    private String intro;
    @SerializedName("distance")
    private String distance;
    @SerializedName("personExpense")
    private String personExpense;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("original")
    private String original;
    /**
     * A missing "stars" key leaves 0.0, which cannot be told apart from a real zero rating.
     */
    @SerializedName("stars")
    private double stars;

    public String getIntro() {
        return intro;
    }

    public String getDistance() {
        return distance;
    }

    public String getPersonExpense() {
        return personExpense;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOriginal() {
        return original;
    }

    public double getStars() {
        return stars;
    }
}
