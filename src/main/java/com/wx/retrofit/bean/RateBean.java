/*
 * Response carrying the currentRate and changeAliquotPrice strings, plus the JSON "list" array
 * read as NiuRecordBean entries.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RateBean extends BaseResponse {
    @SerializedName("currentRate")
    private String currentRate;
    @SerializedName("changeAliquotPrice")
    private String changeAliquotPrice;
    @SerializedName("list")
    private ArrayList<NiuRecordBean> rateList;

    public String getCurrentRate() {
        return currentRate;
    }

    public String getChangeAliquotPrice() {
        return changeAliquotPrice;
    }

    public ArrayList<NiuRecordBean> getRateList() {
        return rateList;
    }
}
