/*
 * Holds the income, expense and balance totals as unparsed strings, alongside BaseResponse's
 * common fields.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The profit totals.
 */
@Getter
public class SummaryItem extends BaseResponse {
    @SerializedName("income")
    private String income;
    @SerializedName("expense")
    private String expense;
    @SerializedName("balance")
    private String balance;
}
