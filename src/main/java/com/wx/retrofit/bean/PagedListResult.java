/*
 * Gson-mapped page of merchants read from the key "result" or "list", plus a total page count that
 * is 0 when absent; both have read-only getters.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedListResult extends BaseResponse {

    @SerializedName(alternate = "list", value = "result")
    private ArrayList<MerchantItemBean> items;

    @SerializedName("totalPageCount")
    private int totalPageCount;

    public ArrayList<MerchantItemBean> getItems() {
        return items;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

}
