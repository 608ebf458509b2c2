package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The two uploaded pictures (stored path and URL of each).
 */
@Getter
public class ResponseBean extends BaseResponse {
    @SerializedName("firstPath")
    private String firstPath;
    @SerializedName("firstUrl")
    private String firstUrl;
    @SerializedName("secondPath")
    private String secondPath;
    @SerializedName("secondUrl")
    private String secondUrl;
}
