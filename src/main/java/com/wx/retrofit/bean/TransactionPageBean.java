/*
 * One page of transactions: result holds this page's entries and stays null if the key is absent,
 * and totalPageCount gives the number of pages.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPageBean extends BaseResponse {
    @SerializedName("result")
    private List<TransactionBean> result;
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<TransactionBean> getResult() {
        return result;
    }
}
