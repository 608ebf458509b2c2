package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A refund's return delivery: the logistics company chosen so far.
 */
@Getter
public class RefundDetail extends BaseResponse {
    @SerializedName("companyCode")
    private String companyCode;
    @SerializedName("companyName")
    private String companyName;
}
