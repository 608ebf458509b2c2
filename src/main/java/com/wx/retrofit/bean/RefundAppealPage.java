/*
 * One page of RefundAppeal records together with the total page count, read by Gson. result is
 * null when the response has no result entry.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundAppealPage extends BaseResponse
{
    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private List<RefundAppeal> result;

    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    public List<RefundAppeal> getResult()
    {
        return result;
    }
}
