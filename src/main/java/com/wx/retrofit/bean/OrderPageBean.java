/*
 * Holds one page of orders to evaluate together with the total number of pages, which a missing
 * key leaves at 0.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 分页展示订单内容实体类
 */

public class OrderPageBean extends BaseResponse{
    @SerializedName("totalPageCount")
    private int totalPageCount;// 总页数

    @SerializedName("result")
    private ArrayList<EvaluateOrderBean> results;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public ArrayList<EvaluateOrderBean> getResults() {
        return results;
    }
}
