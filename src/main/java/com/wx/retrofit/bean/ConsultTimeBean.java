/*
 * Wraps the time string that the consultation JSON nests under consultTime.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class ConsultTimeBean {
    @SerializedName("time")
    private String time;

    public String getTime() {
        return time;
    }
}
