/*
 * Wraps a list of SelectableGroup entries. Its handleField passes the call on to each group, so
 * every group marks its initially selected options.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectableGroupList extends BaseResponse
{
    @SerializedName("dataList")
    private ArrayList<SelectableGroup> dataList;

    public ArrayList<SelectableGroup> getDataList()
    {
        return dataList;
    }

    @Override
    public void handleField()
    {
        // A missing list is skipped, not replaced with an empty one.
        if (dataList != null)
        {
            for (SelectableGroup group : dataList)
            {
                group.handleField();
            }
        }
    }
}
