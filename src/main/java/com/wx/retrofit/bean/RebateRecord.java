/*
 * A rebate record row: order and goods identifiers and names, trade and paid amounts as strings,
 * and myMny plus the member and company amounts and rates as boxed Doubles.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * 返利记录
 */
@Getter
public class RebateRecord extends BaseResponse {
    @SerializedName(value = "uname")
    private String uname;
    @SerializedName(value = "orderSn")
    private String orderSn;
    @SerializedName(value = "associatorName")
    private String associatorName;
    @SerializedName(value = "goodsName")
    private String goodsName;
    @SerializedName(value = "productSn")
    private String productSn;
    @SerializedName(value = "tradeMny")
    private String tradeMny;
    @SerializedName(value = "realPayMny")
    private String realPayMny;
    /**
     * These boxed Doubles stay null when their key is missing, so unboxing them without a check
     * throws.
     */
    @SerializedName(value = "myMny")
    private Double myMny;
    @SerializedName(value = "recommendMemberMny")
    private Double recommendMemberMny;
    @SerializedName(value = "recommendMemberRate")
    private Double recommendMemberRate;
    @SerializedName(value = "recommendCompanyMny")
    private Double recommendCompanyMny;
    @SerializedName(value = "recommendCompanyRate")
    private Double recommendCompanyRate;
    /**
     * Public with no Lombok getter, so it is read directly as a field.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName(value = "paymentTime")
    public String paymentTime;
}
