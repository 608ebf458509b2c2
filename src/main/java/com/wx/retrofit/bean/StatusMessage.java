/*
 * Status message with text and content; status has no getter and counts as success only when it
 * equals 1.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class StatusMessage extends BaseResponse {
    @SerializedName(value = "status")
    private int status;
    @Getter
    @SerializedName(value = "text")
    private String text;
    @Getter
    @SerializedName(value = "content")
    private String content;

    public boolean isSuccess(){
        return status == 1;
    }
}
