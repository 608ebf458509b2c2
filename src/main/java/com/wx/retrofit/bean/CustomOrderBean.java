/*
 * Describes one accessory order for display: ids, recipient, address, payment, shipping, invoice
 * header, amount and quantity, all kept as strings from JSON. The numeric status code is never
 * exposed directly; callers test it through the boolean status methods, while getOrderStatus
 * returns a separate CustomOrderStatus value.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.custom.CustomOrderStatus;

/**
 * 用以展示的配件订单信息
 */

public class CustomOrderBean {
    @SerializedName("customOrderId")
    private String customOrderId;// 订单id

    @SerializedName("customOrderSn")
    private String customOrderSn;// 订单编号

    /**
     * Only the status checks below read this; a missing key leaves the int at 0, which they report
     * as pending.
     */
    @SerializedName("customOrderStatus")
    private int customOrderStatus;// 订单状态码

    @SerializedName("NaN")
    private CustomOrderStatus orderStatus;// 订单状态

    @SerializedName("shipName")
    private String shipName;// 收件人

    @SerializedName("shipMobile")
    private String shipMobile;// 联系电话

    @SerializedName("shipAddr")
    private String shipAddr;// 收货地址

    @SerializedName("paymentName")
    private String paymentName;// 支付方式

    @SerializedName("shipType")
    private String shipType;// 物流类型

    @SerializedName("receiptHead")
    private String receiptHead;// 发票抬头

    /**
     * Amount and count stay as unformatted strings; nothing in this class parses them as numbers.
     */
    @SerializedName("orderAmount")
    private String orderAmount;// 订单金额

    @SerializedName("buyCount")
    private String buyCount;// 采购数量

    public String getCustomOrderId() {
        return customOrderId;
    }

    public String getCustomOrderSn() {
        return customOrderSn;
    }

    public CustomOrderStatus getOrderStatus() {
        return orderStatus;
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

    public String getPaymentName() {
        return paymentName;
    }

    public String getShipType() {
        return shipType;
    }

    public String getReceiptHead() {
        return receiptHead;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public boolean isPending() {
        return customOrderStatus == 0;
    }

    public boolean isWaiting() {
        return customOrderStatus == 0;
    }

    /**
     * True only when the status code is exactly 5; any other code, including 0, returns false.
     */
    public boolean isClosed() {
        return customOrderStatus == 5;
    }
}
