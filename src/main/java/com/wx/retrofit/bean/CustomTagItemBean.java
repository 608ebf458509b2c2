package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * A tag of the custom goods page, handed to the goods list as an extra.
 */
@Getter
public class CustomTagItemBean implements Serializable {
    @SerializedName("tagId")
    private String tagId;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("tagIcon")
    private String tagIcon;
}
