/*
 * Response carrying only a type string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class TypeResponse extends BaseResponse {
    @SerializedName(value = "type")
    private String type;
}
