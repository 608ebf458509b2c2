/*
 * Response carrying a times value from the JSON, kept as text.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TimesBean extends BaseResponse {

    @SerializedName("times")
    private String times;

    public String getTimes() {
        return times;
    }
}
