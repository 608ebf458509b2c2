/*
 * Reads the list key of the response into a list of DeliveryCompany items, which getItems returns
 * unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 物流公司大list
 */

public class DeliveryCompanyListBean extends BaseResponse{
    @SerializedName("list")
    private ArrayList<DeliveryCompany> items;

    public ArrayList<DeliveryCompany> getItems() {
        return items;
    }
}
