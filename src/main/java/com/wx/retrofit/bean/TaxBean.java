/*
 * Response with the tax and tax rate as doubles, which read 0.0 when absent from the JSON;
 * taxAmount is a third value with a getter but no annotated key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TaxBean extends BaseResponse {
    @SerializedName("tax")
    private double tax;
    @SerializedName("taxRate")
    private double taxRate;

    private double taxAmount;

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTax() {
        return tax;
    }

    public double getTaxRate() {
        return taxRate;
    }
}
