/*
 * Holds one product consultation with the user's question and the admin reply, and formats each
 * for display behind a fixed label prefix.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ConsultBean extends BaseResponse {
    //商品名称
    @SerializedName("goodsName")
    private String goodsName;
    //原图地址
    @SerializedName("original")
    private String pictureUrl;
    //商品Id
    @SerializedName("goodsId")
    private String goodsId;
    //管理员回复的内容
    @SerializedName("adminContent")
    private String adminContent;
    //用户回复的内容
    @SerializedName("content")
    private String content;
    @SerializedName("consultTime")
    private ConsultTimeBean consultTime;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Returns null when adminContent is null or empty, so the caller can hide the reply; "ok"
     * becomes "客服回复：ok". getMyReply follows the same rule with its own prefix.
     */
    public String getServiceReply() {
        return TextUtils.isEmpty(adminContent) ? null : "客服回复：" + adminContent;
    }

    public String getMyReply() {
        return TextUtils.isEmpty(content) ? null : "我：" + content;
    }

    public ConsultTimeBean getConsultTime() {
        return consultTime;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
