package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The partner activation page: its description is HTML text.
 */
@Getter
public class ActivatePartnerInfo extends BaseResponse {
    @SerializedName("description")
    private String description;
}
