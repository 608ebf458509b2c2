/*
 * One money record whose amount and display time are kept as the strings the server sends.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class MoneyRecord extends BaseResponse
{
    @SerializedName("money")
    private String money;

    @SerializedName("showTime")
    private String showTime;

    public String getMoney()
    {
        return money;
    }

    public String getShowTime()
    {
        return showTime;
    }
}
