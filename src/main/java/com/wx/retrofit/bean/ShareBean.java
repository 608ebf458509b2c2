/*
 * Carries the title, text, link and picture URL of a share. Gson fills it from a reply, and the
 * Lombok setters let code build one locally too.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * What is shared: title, text, link and picture.
 */
@Getter
@Setter
public class ShareBean extends BaseResponse implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("pictureUrl")
    private String pictureUrl;
}
