/*
 * Payment parameters: a raw paramStr, a WxPayParams object under "paramMap", an isHtml flag string
 * with payHtml content, and the payType, all kept as parsed.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class PayForm extends BaseResponse {
    @SerializedName(value = "paramStr")
    private String paramStr;
    @SerializedName(value = "paramMap")
    private WxPayParams paramMap;
    @SerializedName(value = "isHtml")
    private String isHtml;
    @SerializedName(value = "payHtml")
    private String payHtml;
    @SerializedName(value = "payType")
    private String payType;
}
