package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantListResult extends BaseResponse {

    /**
     * No annotation, so Gson maps it from the key "merchant". setMerchant lets callers fill it.
     */
    private MerchantBean2 merchant;

    @SerializedName("enshrine")
    private String enshrine;

    @SerializedName("result")
    private ArrayList<Goods> resultList;

    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public String getEnshrine() {
        return enshrine;
    }

    public void setEnshrine(String enshrine) {
        this.enshrine = enshrine;
    }

    public MerchantBean2 getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean2 merchant) {
        this.merchant = merchant;
    }

    public ArrayList<Goods> getResultList() {
        return resultList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

}
