/*
 * Response carrying the orderId returned by the server, read-only through its getter.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class OrderIdBean extends BaseResponse {
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
