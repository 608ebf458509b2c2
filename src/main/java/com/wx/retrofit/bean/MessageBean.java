package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * 消息. A consume message also carries the payment it tells of (order number, amounts, pay type).
 */
@Getter
public class MessageBean extends BaseResponse {
    @SerializedName("messageId")
    private String messageId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private String time;
    @SerializedName("date")
    private String date;
    // 0 未读, 1 已读
    @Setter
    @SerializedName("readCode")
    private int readCode;
    @SerializedName("textType")
    private int textType;
    @SerializedName("consumeType")
    private boolean consumeType;
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("payPrice")
    private String payPrice;
    @SerializedName("discountPrice")
    private String discountPrice;
    @SerializedName("payType")
    private String payType;
    /**
     * Not from the server; the message list's select mode sets it.
     */
    @Setter
    private boolean checked;
}
