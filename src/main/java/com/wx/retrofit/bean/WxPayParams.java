/*
 * Holds the signed WeChat payment parameters the server returns.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * WeChat pay's request parameters, as the server signs them.
 */
@Getter
public class WxPayParams {
    /**
     * Gson accepts either the lowercase key or the camel-case alternate, so both spellings fill
     * the same field.
     */
    @SerializedName(value = "appid", alternate = "appId")
    private String appId;
    @SerializedName(value = "partnerid", alternate = "partnerId")
    private String partnerId;
    @SerializedName(value = "prepayid", alternate = "prepayId")
    private String prepayId;
    @SerializedName(value = "noncestr", alternate = "nonceStr")
    private String nonceStr;
    @SerializedName(value = "timestamp", alternate = "timeStamp")
    private String timeStamp;
    /**
     * package is a reserved word in Java, so the field is named packageValue.
     */
    @SerializedName(value = "package", alternate = "packageValue")
    private String packageValue;
    @SerializedName("sign")
    private String sign;
}
