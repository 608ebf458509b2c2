/*
 * Response wrapper for a list of CodeLabel items; items stays null until it is set or
 * deserialized.
 */
package com.wx.retrofit.bean;

import java.util.ArrayList;

public class CodeLabelList extends BaseResponse
{
    private ArrayList<CodeLabel> items;

    public ArrayList<CodeLabel> getItems()
    {
        return items;
    }

    public void setItems(ArrayList<CodeLabel> items)
    {
        this.items = items;
    }
}
