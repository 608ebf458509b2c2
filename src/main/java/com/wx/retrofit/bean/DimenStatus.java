/*
 * Status of a dimenCode: 0 reads as normal, 2 as failed, and any other code, such as 1, as
 * neither.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class DimenStatus extends BaseResponse {
    @Getter
    @SerializedName(value = "dimenCode")
    private String dimenCode;
    @SerializedName(value = "status")
    private int status;

    public boolean isNormal() {
        return status == 0;
    }

    public boolean isFailed() {
        return status == 2;
    }
}
