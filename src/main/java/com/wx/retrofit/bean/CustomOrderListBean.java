/*
 * Parses the accessory order list and, in handleField, fills in each row's status object from its
 * state code.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.custom.CustomOrderStatus;

import java.util.ArrayList;

/**
 * 配件订单列表
 */
public class CustomOrderListBean extends BaseResponse {
    @SerializedName("result")
    private ArrayList<CustomOrderItemBean> results;

    public ArrayList<CustomOrderItemBean> getResults() {
        return results;
    }

    @Override
    public void handleField() {
        // Replacing a missing list with an empty one means getResults returns a non-null list once
        // handleField has run.
        if(results == null) {
            results = new ArrayList<>();
        }
        for(CustomOrderItemBean bean : results) {
            bean.setOrderStatus(CustomOrderStatus.parseToOrderStatus(
                    bean.getOrderState()));
        }
    }
}
