package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The result of one shake: a red packet won, or why not.
 */
@Getter
public class ShakeResponse extends BaseResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("failureMessage")
    private String failureMessage;
}
