/*
 * Holds one merchant profit row as Gson reads it: merchant and developer names, profit type, bonus
 * and time, all kept as the server's strings.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A row of the "my merchants" profit page.
 */
@Getter
public class MerchantProfit {
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("developerName")
    private String developerName;
    @SerializedName("profitType")
    private String profitType;
    @SerializedName("bonus")
    private String bonus;
    @SerializedName("time")
    private String time;
}
