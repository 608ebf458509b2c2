package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A cattle coupon record of the wallet, by its order number.
 */
@Getter
public class RecordItem {
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("couponsCount")
    private String couponsCount;
}
