/*
 * Holds shipment tracking for display: product title, carrier name, tracking number and a list of
 * log entries, each preset by its initializer.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 物流信息实体类
 */

public class LogisticsBean extends BaseResponse{
    @SerializedName("")
    private String productTitle = "[驰光]春秋新款时尚懒人鞋擦色圆头直进疯马油皮松紧鞋";

    @SerializedName("")
    private String expressName = "顺丰快递";

    @SerializedName("")
    private String expressNumber = "H23443423423423";

    /**
     * Starts as an empty list, so getLogList returns a list that can be iterated even before any
     * entries exist.
     */
    @SerializedName("")
    private ArrayList<OrderLogBean> logList = new ArrayList<>();

    public String getProductTitle() {
        return productTitle;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public ArrayList<OrderLogBean> getLogList() {
        return logList;
    }
}
