package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MerchantListBean extends BaseResponse {
    /**
     * Starts empty, so a response without "list" still gives an empty list.
     */
    @SerializedName("list")
    private List<MerchantBean> list = new ArrayList<>();

    public List<MerchantBean> getList() {
        return list;
    }
}
