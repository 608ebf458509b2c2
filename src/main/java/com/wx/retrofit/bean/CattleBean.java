package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * 优惠牛: a discount cattle coupon offered on an order.
 */
@Getter
public class CattleBean {
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount;
    @SerializedName("remark")
    private String remark;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
}
