/*
 * Response carrying the purse balance, read from key pursebalance and kept as text.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class PurseBalanceBean extends BaseResponse {
    @SerializedName("pursebalance")
    private String purseBalance;

    public String getPurseBalance() {
        return purseBalance;
    }
}
