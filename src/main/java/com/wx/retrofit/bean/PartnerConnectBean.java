/*
 * Carries the partnerConnectType string from a response, left null when the key is absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class PartnerConnectBean extends BaseResponse {
    @SerializedName("partnerConnectType")
    private String partnerConnectType;

    public String getPartnerConnectType() {
        return partnerConnectType;
    }
}
