/*
 * One page of records: result holds this page's RecordItem entries and totalPageCount the number
 * of pages, so a caller can compare its page number against it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordPageBean extends BaseResponse {
    @SerializedName("result")
    private List<RecordItem> result;
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<RecordItem> getResult() {
        return result;
    }
}
