/*
 * A page of orders whose handleField fills in each order's derived status and normalizes the goods
 * and order prices into numeric strings.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.normal.OrderStatus;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class OrderListResponse extends BaseResponse {
    @SerializedName(value = "totalPageCount")
    private int totalPageCount;
    @SerializedName(value = "result")
    private ArrayList<Order> orderList;

    @Override
    public void handleField() {
        // A missing result list becomes empty, so the loop and later readers need no null check.
        if (null == orderList){
            orderList = new ArrayList<>();
        }
        for (Order order : orderList){
            // Runs per order, so every order leaves with orderStatus matching its statusCode.
            order.setOrderStatus(OrderStatus.parseToOrderStatus(order.getStatusCode()));
            for (GoodsItem goodsItem : order.getList()){
                try {
                    // "12" becomes "12.0"; a null or unparseable price becomes "0", and the same
                    // applies to the order price below.
                    double goodsPrice = Double.parseDouble(goodsItem.getGoodsPrice());
                    goodsItem.setGoodsPrice(String.valueOf(goodsPrice));
                }catch (Exception e){
                    goodsItem.setGoodsPrice("0");
                }
            }
            try {
                double orderPrice = Double.parseDouble(order.getOrderPrice());
                order.setOrderPrice(String.valueOf(orderPrice));
            }catch (Exception e){
                order.setOrderPrice("0");
            }
        }
    }
}
