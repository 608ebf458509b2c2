/*
 * Response carrying a single count, kept as the raw string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class CountResponse extends BaseResponse {
    @SerializedName(value = "count")
    private String count;
}
