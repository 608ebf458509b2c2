package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The account security summary: whether a pay password is set and how many bank cards are bound.
 */
@Getter
public class Sheet extends BaseResponse {
    @SerializedName("mobile")
    private String mobile;
    // 0 未设置支付密码
    @SerializedName("paypwd")
    private int paypwd;
    @SerializedName("bankcardCount")
    private int bankcardCount;
}
