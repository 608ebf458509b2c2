/*
 * Holds one page of consultations and the total page count reported by the server.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsultPageBean extends BaseResponse {
    /**
     * Starts as an empty list, which is kept when the response has no result key.
     */
    @SerializedName("result")
    private List<ConsultBean> result = new ArrayList<>();
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public List<ConsultBean> getResult() {
        return result;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }
}
