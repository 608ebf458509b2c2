/*
 * Gson-mapped merchant detail. After parsing, handleField splits the merchant's comma-separated
 * values into an array and puts a "全部" row with a null id at the front of the category list.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantDetailBean extends BaseResponse {

    @SerializedName("merchant")
    private ShopStreetMerchantBean merchant;

    @SerializedName("catList")
    private ArrayList<CategoryItem> catList;

    @SerializedName("enshrine")
    private String enshrine;

    public ShopStreetMerchantBean getMerchant() {
        return merchant;
    }

    public String getEnshrine() {
        return enshrine;
    }

    @Override
    public void handleField() {
        // split the merchant's comma separated values into an array
        try {
            // For example "a,b" becomes ["a","b"]; a null merchant or null values land in the
            // catch, which sets an empty array when a merchant exists.
            merchant.setValueArray(merchant.getCommaSeparatedValues().split(","));
        } catch (Exception e) {
            if (merchant != null) merchant.setValueArray(new String[0]);
        }
        if (catList == null) {
            catList = new ArrayList<>();
        }
        // Inserted on every call, so running handleField twice adds a second "全部" row.
        catList.add(0, new CategoryItem(null, "全部"));
    }

}
