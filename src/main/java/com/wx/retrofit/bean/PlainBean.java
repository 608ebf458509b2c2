package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The goods of an order that an after-sales request can be made for.
 */
public class PlainBean extends BaseResponse
{
    // 通用响应体
    @SerializedName("goodsList")
    private ArrayList<AfterServiceGoodsBean> goodsList;

    public ArrayList<AfterServiceGoodsBean> getGoodsList()
    {
        return goodsList;
    }
}
