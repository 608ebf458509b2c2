/*
 * Real-name check state from the server. Predicates read its status, and a title is chosen from
 * that status.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

public class RealNameStatus extends BaseResponse
{
    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("content")
    private String content;

    public String getText()
    {
        return text;
    }

    public String getContent()
    {
        return content;
    }

    public boolean isAuthRequired()
    {
        // Statuses 1, 5 and 6 all require authentication; 5 and 6 also have their own predicates
        // below.
        return status == 1 || status == 5 || status == 6;
    }

    public boolean isRealNameFailed()
    {
        return status == 5;
    }

    public boolean isRealNameResubmit()
    {
        return status == 6;
    }

    public String getAuthTitle()
    {
        String title;

        // Statuses 5 and 6 get fixed titles. Every other status, including 1, uses the
        // apply_promotional_partners string resource through BasicApp.instance.
        if (status == 5)
        {
            title = "实名认证";
        }
        else if (status == 6)
        {
            title = "重新提交实名认证";
        }
        else
        {
            title = BasicApp.instance.getString(R.string.apply_promotional_partners);
        }

        return title;
    }
}
