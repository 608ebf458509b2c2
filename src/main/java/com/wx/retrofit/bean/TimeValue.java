package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A date as the server writes it: an object holding milliseconds since 1970.
 */
@Getter
public class TimeValue {
    @SerializedName("time")
    private long time;
}
