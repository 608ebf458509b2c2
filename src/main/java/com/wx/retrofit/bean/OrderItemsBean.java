/*
 * Wraps a response whose oreItems key holds a single OreItemBean, which the getter returns
 * unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 订单项信息实体类
 */

public class OrderItemsBean extends BaseResponse{
    @SerializedName("oreItems")
    private OreItemBean oreItems;

    public OreItemBean getOreItems() {
        return oreItems;
    }
}
