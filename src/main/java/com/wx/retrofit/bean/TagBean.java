/*
 * Tag id and name pair parsed from JSON; both stay null when their keys are absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TagBean extends BaseResponse{
    @SerializedName("tagId")
    private String tagId;
    @SerializedName("tagName")
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
