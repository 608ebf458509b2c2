/*
 * Order header mapped by Gson, taking the id and serial number from either regular or free-order
 * keys, with status checks computed from the integer orderStatus. orderStatusType is annotated
 * with the key "NaN" and is set by OrderDetail.handleField from orderStatus. The checks split the
 * codes as: 0 initial, 1 to 4 cancelable, 5 received, 5 to 7 returnable, and 6 or 7 unevaluated
 * when evaluateStatus starts with "0".
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.normal.OrderStatus;

/**
 * 订单信息
 *
 */

public class OrderInfo {

    @SerializedName(value = "orderId", alternate = "freeOrderId")
    private String orderId;
    @SerializedName(value = "orderSn", alternate = "freeOrderSn")
    private String orderSn;
    @SerializedName(value = "orderStatus")
    private int orderStatus; // 订单状态
    @SerializedName(value = "NaN")
    private OrderStatus orderStatusType;

    @SerializedName(value = "shipName")
    private String shipName;
    @SerializedName(value = "shipMobile")
    private String shipMobile;
    @SerializedName(value = "shipAddr")
    private String shipAddr;

    @SerializedName(value = "creationTime")
    private String creationTime; // 创建时间

    @SerializedName(value = "paymentType")
    private String paymentType;
    @SerializedName(value = "paymentName")
    private String paymentName;

    @SerializedName(value = "shipType")
    private String shipType; // 配送方式
    @SerializedName(value = "shipAmount")
    private String shipAmount; // 运输费用

    @SerializedName(value = "shipAddress")
    private String shipAddress;

    @SerializedName("receiptHead")
    private String receiptHead;

    @SerializedName("goodsAmount")
    private String goodsAmount;// 商品金额

    @SerializedName("orderAmount")
    private String orderAmount;

    @SerializedName("buyCount")
    private String buyCount;

    @SerializedName("evaluateStatus")
    private String evaluateStatus;// 0未评价 1已评价

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public OrderStatus getOrderStatusType() {
        return orderStatusType;
    }

    public void setOrderStatusType(OrderStatus orderStatusType) {
        this.orderStatusType = orderStatusType;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipMobile() {
        return shipMobile;
    }

    public String getShipAddr() {
        return shipAddr;
    }

    public String getCreationTime() {
        return creationTime;
    }

    /**
     * True only when paymentType is exactly "niuPay"; null and differently cased values give
     * false.
     */
    public boolean isNiuPay() {
        return "niuPay".equals(paymentType);
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipAmount() {
        return shipAmount;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getReceiptHead() {
        return receiptHead;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public boolean isInitialStatus() {
        return orderStatus == 0;
    }

    public boolean isInitialState() {
        return orderStatus == 0;
    }

    /**
     * Example: status 3 is cancelable and 5 is not; 5 is received, and 5 through 7 are returnable.
     */
    public boolean isCancelable() {
        return orderStatus >= 1 && orderStatus <= 4;
    }

    public boolean isReceived() {
        return orderStatus == 5;
    }

    /**
     * Only the first character of evaluateStatus is compared, so "01" counts as unevaluated and an
     * empty string never does; a null evaluateStatus throws NullPointerException. Status 6 with
     * "0" gives true, status 5 with "0" gives false.
     */
    public boolean isUnevaluatedCompleted() {
        String eStatus = evaluateStatus.length() > 0 ? evaluateStatus.substring(0, 1) : evaluateStatus;
        return eStatus.equals("0")
                && (orderStatus == 6 || orderStatus == 7);
    }

    public boolean isReturnable() {
        return orderStatus >= 5 && orderStatus <= 7;
    }
}
