/*
 * Response wrapping a single PromotionBean read from the "setting" key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class SettingResponse extends BaseResponse {
    @SerializedName(value = "setting")
    private PromotionBean setting;
}
