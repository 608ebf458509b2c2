/*
 * Carries the openid value read from a JSON response, exposed read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class OpenIdBean {
    @SerializedName("openid")
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
