/*
 * Carries the single enshrineId value parsed from a response, with no setter.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class EnshrineIdBean extends BaseResponse {
    @SerializedName("enshrineId")
    private String enshrineId;

    public String getEnshrineId() {
        return enshrineId;
    }
}
