/*
 * Response carrying the token and session id returned by the server, both read-only once parsed.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TokenBean extends BaseResponse {

    @SerializedName("token")
    private String token;
    @SerializedName("sessionId")
    private String sessionId;

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }
}
