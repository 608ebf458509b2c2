package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A row of the "my members" profit page.
 */
@Getter
public class CommentItem {
    @SerializedName("userName")
    private String userName;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private String time;
}
