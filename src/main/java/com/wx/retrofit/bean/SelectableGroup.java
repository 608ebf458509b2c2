/*
 * A labelled group of options from the server, where open lists the values that start selected.
 * handleField applies open to the options after deserialization.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectableGroup extends BaseResponse
{
    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("open")
    private String open;

    @SerializedName("sendList")
    private ArrayList<SelectableOption> sendList;

    /**
     * handleField does not set this, so it stays 0 until setSelectedIndex is called.
     */
    private int selectedIndex;

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public String getLabel()
    {
        return label;
    }

    public String getValue()
    {
        return value;
    }

    public ArrayList<SelectableOption> getSendList()
    {
        return sendList;
    }

    @Override
    public void handleField()
    {
        // Runs only when sendList is non-empty, and in that case open must be non-null. Each
        // option whose value equals any comma-separated entry of open is marked selected, so open
        // "a,c" over options a, b, c selects a and c. Options that do not match keep their current
        // state and are not cleared.
        if (sendList != null && sendList.size() > 0)
        {
            String[] values = open.split(",");
            for (int i = 0; i < values.length; i++)
            {
                for (int j = 0; j < sendList.size(); j++)
                {
                    SelectableOption option = sendList.get(j);
                    if (option.getValue().equals(values[i]))
                    {
                        option.setSelected(true);
                    }
                }
            }
        }
    }
}
