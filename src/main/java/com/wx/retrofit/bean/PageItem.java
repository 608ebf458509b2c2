/*
 * Holds one withdrawal request as Gson reads it: id, money, apply time and a status description,
 * all as strings.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A withdrawal request of the record list.
 */
@Getter
public class PageItem {
    @SerializedName("id")
    private String id;
    @SerializedName("money")
    private String money;
    @SerializedName("applyTime")
    private String applyTime;
    @SerializedName("statusDesc")
    private String statusDesc;
}
