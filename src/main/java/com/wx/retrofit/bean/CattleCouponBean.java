/*
 * Reads the cattleCoupon value of a response as a raw string, with no parsing.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 牛券抵扣
 */

public class CattleCouponBean extends BaseResponse{
    @SerializedName("cattleCoupon")
    private String cattleCoupon;

    public String getCattleCoupon() {
        return cattleCoupon;
    }
}
