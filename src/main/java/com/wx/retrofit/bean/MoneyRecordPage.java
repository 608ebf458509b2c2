/*
 * One page of MoneyRecord entries together with the total page count, used for paging. result is
 * null when the response omits it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyRecordPage extends BaseResponse
{
    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private List<MoneyRecord> result;

    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    public List<MoneyRecord> getResult()
    {
        return result;
    }
}
