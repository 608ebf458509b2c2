/*
 * Gson-mapped response carrying one text field, content, exposed read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 文字内容
 *
 */

public class ContentBean extends BaseResponse {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

}
