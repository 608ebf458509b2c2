/*
 * One page of pickup orders with the total page count, which stays 0 when the key is absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupOrderPage extends BaseResponse {
    @SerializedName("totalPageCount")
    private int totalPageCount;//总页数
    @SerializedName("result")
    private List<PickupOrder> result;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<PickupOrder> getResult() {
        return result;
    }
}
