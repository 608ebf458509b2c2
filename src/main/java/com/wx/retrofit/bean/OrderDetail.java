/*
 * Gson-mapped order detail that accepts both regular and free-order JSON keys and fixes up its own
 * data in handleField. handleField sets the status enum on OrderInfo, rewrites goods prices and
 * puts a shipping entry first in statisticsList. parseOrderItemBean builds an Order from orderInfo
 * and goodsList.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.normal.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情
 */

public class OrderDetail extends BaseResponse implements Serializable {

    @SerializedName(value = "order", alternate = "freeOrder")
    private OrderInfo orderInfo;

    @SerializedName(value = "orderItemsList", alternate = "freeOrderItemsList")
    private ArrayList<GoodsItem> goodsList;

    @SerializedName(value = "orderCheckoutList")
    private ArrayList<PaymentDetail> statisticsList;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ArrayList<GoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<PaymentDetail> getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(ArrayList<PaymentDetail> statisticsList) {
        this.statisticsList = statisticsList;
    }

    /**
     * orderInfo must be non-null or this throws NullPointerException; goodsList is handed over as
     * is, and is null if the key was absent and handleField has not run.
     */
    public Order parseOrderItemBean() {
        Order orderItemBean = new Order();
        orderItemBean.setOrderId(orderInfo.getOrderId());
        orderItemBean.setOrderSn(orderInfo.getOrderSn());
        orderItemBean.setList(goodsList);
        return orderItemBean;
    }

    @Override
    public void handleField() {
        // With no orderInfo it returns before touching either list, so goodsList and
        // statisticsList can stay null.
        if (orderInfo == null) {
            return;
        }
        // Fills orderStatusType from the numeric status.
        orderInfo.setOrderStatusType(OrderStatus.parseToOrderStatus(orderInfo.getOrderStatus()));

        if (goodsList == null)
            goodsList = new ArrayList<>();
        for (GoodsItem goodsItem : goodsList) {
            // "12.50" becomes "12.5"; a null or unparseable price falls back to the parsed backup
            // price, and if that also fails the price becomes "0".
            try {
                goodsItem.setGoodsPrice(String.valueOf(Double.parseDouble(goodsItem.getGoodsPrice())));
            } catch (NumberFormatException | NullPointerException e) {
                try {
                    // 商品价格无法解析时使用备用价格
                    goodsItem.setGoodsPrice(String.valueOf(Double.parseDouble(goodsItem.getBackupPrice())));
                } catch (NumberFormatException | NullPointerException e2) {
                    goodsItem.setGoodsPrice("0");
                }
            }
        }

        {
            // Every call inserts another entry with type code 8 at index 0, so calling handleField
            // twice on one object leaves two shipping rows.
            if (statisticsList == null)
                statisticsList = new ArrayList<>();
            // 把运费设置在第一个
            statisticsList.add(0, new PaymentDetail(8, orderInfo.getShipAmount()));
        }
    }
}
