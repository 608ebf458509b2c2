/*
 * Wraps an order detail response: the order header as a CustomOrderBean plus its line items, which
 * getItems returns from the customOrderItemsList key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单明细
 */

public class CustomOrderDetailBean extends BaseResponse{
    @SerializedName("customOrder")
    private CustomOrderBean customOrder;

    @SerializedName("customOrderItemsList")
    private ArrayList<OrderItem> customOrderItemsList;

    public CustomOrderBean getCustomOrder() {
        return customOrder;
    }

    public ArrayList<OrderItem> getItems() {
        return customOrderItemsList;
    }
}
