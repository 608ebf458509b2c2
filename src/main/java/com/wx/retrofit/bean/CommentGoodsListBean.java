/*
 * Gson-mapped response holding an order's goods items, read from the key orderItemList.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单商品列表2
 *
 */

public class CommentGoodsListBean extends BaseResponse {

    @SerializedName("orderItemList")
    private ArrayList<GoodsItem> orderItems;

    public ArrayList<GoodsItem> getOrderItems() {
        return orderItems;
    }

}
