/*
 * Carries a single tips string from a response, exposed read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TipsBean extends BaseResponse
{
    @SerializedName("tips")
    private String tips;

    public String getTips()
    {
        return tips;
    }
}
