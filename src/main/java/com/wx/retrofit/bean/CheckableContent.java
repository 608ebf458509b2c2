/*
 * Pairs a piece of text content from a response with a checked flag. The flag starts false and
 * changes only through setChecked.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class CheckableContent extends BaseResponse
{
    @SerializedName("content")
    private String content;

    private boolean checked;

    public String getContent()
    {
        return content;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }
}
