/*
 * Holds one coupon the user owns as Gson reads it, with its texts and the giving merchant's id and
 * type. Two helpers test merchantType against the codes 2 and 3.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * 红包牛: a red packet coupon of the user, and the merchant that gave it.
 */
@Getter
public class CouponItem {
    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private String amount;
    @SerializedName("condition")
    private String condition;
    @SerializedName("description")
    private String description;
    @SerializedName("remark")
    private String remark;
    @SerializedName("source")
    private String source;
    @SerializedName("obtainTime")
    private String obtainTime;
    @SerializedName("merchantId")
    private String merchantId;
    // 2 生活商家, 3 实体店
    @SerializedName("merchantType")
    private int merchantType;

    /**
     * True only for merchantType 2. A missing or unknown type, which Gson leaves at 0, makes both
     * helpers false.
     */
    public boolean isLifeMerchant() {
        return merchantType == 2;
    }

    public boolean isMerchantInfo() {
        return merchantType == 3;
    }
}
