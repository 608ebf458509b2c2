/*
 * One page of WithdrawApply entries together with the total page count, read by Gson. result is
 * null when the response omits it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawApplyPage extends BaseResponse
{
    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private List<WithdrawApply> result;

    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    public List<WithdrawApply> getResult()
    {
        return result;
    }

}
