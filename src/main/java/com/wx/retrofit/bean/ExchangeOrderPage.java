/*
 * A page of profit records from "result" with the page count; summary is settable, so a
 * SummaryItem can be attached after parsing.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ExchangeOrderPage extends BaseResponse {
    @Setter
    private SummaryItem summary;
    @SerializedName(value = "totalPageCount")
    private int totalPageCount;
    @SerializedName(value = "result")
    private ArrayList<ProfitRecord> items;

}
