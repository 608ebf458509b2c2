/*
 * One pickup order from JSON; getPickStatusText turns the numeric pickStatus into a display label.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class PickupOrder extends BaseResponse {
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("pickCode")
    private String pickCode;
    @SerializedName("pickStatus")
    private int pickStatus;
    @SerializedName("pickAddr")
    private String pickAddr;
    @SerializedName("pickDate")
    private String pickDate;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPickCode() {
        return pickCode;
    }

    public String getPickStatusText() {
        String pickStatusText = "";
        // 0 maps to "待提货" (awaiting pickup) and 1 to "已提货" (picked up); any other value gives an
        // empty string. A missing key leaves 0, so such an order shows as awaiting pickup.
        switch (pickStatus){
            case 0:
                pickStatusText = "待提货";
                break;
            case 1:
                pickStatusText = "已提货";
                break;
        }
        return pickStatusText;
    }

    public String getPickAddr() {
        return pickAddr;
    }

    public String getPickDate() {
        return pickDate;
    }
}
