/*
 * Holds one row of the accessory order list: order id, shipping type, product image, name, specs,
 * count and amount. The JSON state code is kept as an int, and CustomOrderListBean later passes
 * each row's status object, derived from that code, to setOrderStatus.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.custom.CustomOrderStatus;

/**
 * 配件订单
 */
public class CustomOrderItemBean {
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("shipType")
    private String shipType;
    /**
     * A missing state key leaves the int at 0, which isPending and isWaiting both report as true.
     */
    @SerializedName("state")
    private int orderState;
    @SerializedName("NaN")
    private CustomOrderStatus orderStatus;
    @SerializedName("image")
    private String productImage;
    @SerializedName("name")
    private String productName;
    @SerializedName("specs")
    private String productSpecs;
    /**
     * Count and amount stay as the strings received, with no parsing here.
     */
    @SerializedName("num")
    private String productNum;
    @SerializedName("amount")
    private String productAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getShipType() {
        return shipType;
    }

    public int getOrderState() {
        return orderState;
    }

    public CustomOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(CustomOrderStatus status) {
        this.orderStatus = status;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public boolean isPending() {
        return orderState == 0;
    }

    public boolean isWaiting() {
        return orderState == 0;
    }

    /**
     * True only for state code 5.
     */
    public boolean isClosed() {
        return orderState == 5;
    }
}
