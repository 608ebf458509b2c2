/*
 * One option of a SelectableGroup, with a label, a value and a selected flag set by the group's
 * handleField or by callers.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class SelectableOption extends BaseResponse
{
    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    private boolean selected;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Passes id 356 to the inherited notifyPropertyChanged after each change, so observers of
        // that id are told about it.
        notifyPropertyChanged(356);
    }

    public String getValue()
    {
        return value;
    }

    public String getLabel()
    {
        return label;
    }

}
