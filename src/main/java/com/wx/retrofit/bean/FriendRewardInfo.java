/*
 * Holds one friend reward as Gson reads it: title, friend name, picture path and money as strings,
 * plus the inherited BaseResponse fields.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A reward earned from a recommended friend.
 */
@Getter
public class FriendRewardInfo extends BaseResponse {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("picPath")
    private String picPath;
    @SerializedName("money")
    private String money;
}
