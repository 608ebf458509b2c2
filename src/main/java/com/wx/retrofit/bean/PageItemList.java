/*
 * One page of PageItem entries together with the total page count, read by Gson and exposed
 * read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageItemList extends BaseResponse
{
    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private List<PageItem> result;

    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    public List<PageItem> getResult()
    {
        return result;
    }
}
