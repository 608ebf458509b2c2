/*
 * Holds one order shown for evaluation: ids, store picture, member name, star rating, amount, pay
 * time and payment method. It also keeps a status code that only isNotEvaluated reads.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用以评价的订单实体类
 */

public class EvaluateOrderBean {
    @SerializedName("orderId")
    private String orderId;// 订单id

    @SerializedName("orderSn")
    private String orderSn;// 订单编号

    @SerializedName("storePicPath")
    private String storePicPath;// 商户图片路径

    @SerializedName("associatorName")
    private String associatorName;

    @SerializedName("stars")
    private double stars;// 评价星级

    @SerializedName("amount")
    private String amount;// 订单金额

    @SerializedName("payTime")
    private String payTime;// 订单支付时间

    /**
     * The key is spelled evaluateStauts here, so the field is filled only from a JSON key with
     * that exact spelling.
     */
    @SerializedName("evaluateStauts")
    private int evaluateStatus;// 评价状态

    @SerializedName("payMethod")
    private String payMethod;//支付方式

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getStorePicPath() {
        return storePicPath;
    }

    public String getAssociatorName() {
        return associatorName;
    }

    public double getStars() {
        return stars;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * True only for status 0; a missing key also leaves 0, so such an order counts as not
     * evaluated.
     */
    public boolean isNotEvaluated() {
        return evaluateStatus == 0;
    }

    public String getPayMethod() {
        return payMethod;
    }
}
