package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of MerchantGoods; result is null and totalPageCount 0 when absent.
 */
public class MerchantGoodsPage extends BaseResponse {
    @SerializedName("result")
    private ArrayList<MerchantGoods> result;
    @SerializedName("totalPageCount")
    private int totalPageCount;//总页数

    public ArrayList<MerchantGoods> getResult() {
        return result;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }
}
