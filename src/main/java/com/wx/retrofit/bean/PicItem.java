package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A picture of a list, by type.
 */
@Getter
public class PicItem {
    @SerializedName("type")
    private String type;
    @SerializedName("picPath")
    private String picPath;
}
