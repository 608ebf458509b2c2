/*
 * One page of settlement records plus the total page count; result starts as an empty list rather
 * than null.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SettlementPageBean extends BaseResponse {
    @SerializedName("result")
    List<SettlementBean> result = new ArrayList<>();
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public List<SettlementBean> getResult() {
        return result;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }
}
