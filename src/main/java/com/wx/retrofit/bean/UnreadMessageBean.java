/*
 * Response carrying the unread message value, kept as text rather than a number.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class UnreadMessageBean extends BaseResponse {
    @SerializedName("unreadMessage")
    private String unreadMessage;

    public String getUnreadMessage() {
        return unreadMessage;
    }
}
