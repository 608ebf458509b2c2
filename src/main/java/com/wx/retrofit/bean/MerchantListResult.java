/*
 * Gson-mapped merchant goods page with the merchant, a favorite flag, a goods list and a total
 * page count; merchant and flag also have setters.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantListResult extends BaseResponse {

    /**
     * Has no SerializedName, so Gson maps it from the key "merchant"; setMerchant can replace it.
     */
    private ShopStreetMerchantBean merchant;

    @SerializedName("enshrine")
    private String enshrine;

    @SerializedName("result")
    private ArrayList<Goods> resultList;

    /**
     * Is 0 when the key is absent.
     */
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public String getEnshrine() {
        return enshrine;
    }

    public void setEnshrine(String enshrine) {
        this.enshrine = enshrine;
    }

    public ShopStreetMerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(ShopStreetMerchantBean merchant) {
        this.merchant = merchant;
    }

    public ArrayList<Goods> getResultList() {
        return resultList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

}
