package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A row of the profit detail pages (ExchangeOrderPage): one settlement item, its type and the
 * detail it opens.
 */
@Getter
public class ProfitRecord {
    @SerializedName("detailId")
    private String detailId;
    @SerializedName("type")
    private String type;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("amount")
    private String amount;
    @SerializedName("money")
    private String money;
    @SerializedName("payDate")
    private String payDate;
    @SerializedName("profitDate")
    private String profitDate;
    @SerializedName("remark")
    private String remark;
}
