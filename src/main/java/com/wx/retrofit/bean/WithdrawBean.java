/*
 * Holds a withdrawal quote from the server: the requested amount, the commission and poundage
 * rates and fees, the amount that arrives, and a content text. Every value is kept as text and no
 * arithmetic happens here, so no relation between the fees and the arrival amount is checked in
 * this class.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawBean extends BaseResponse implements Serializable {
    @SerializedName("applyMoney")
    private String applyMoney;
    @SerializedName("commissionRate")
    private String commissionRate;
    @SerializedName("commissionFee")
    private String commissionFee;
    @SerializedName("poundageRate")
    private String poundageRate;
    @SerializedName("poundageFee")
    private String poundageFee;
    /**
     * The JSON key finalMoney lands in arrivalMoney, so trace server data by that key rather than
     * by the field name.
     */
    @SerializedName("finalMoney")
    private String arrivalMoney;
    @SerializedName("content")
    private String content;

    public String getApplyMoney() {
        return applyMoney;
    }

    /**
     * Setters overwrite single values without recalculating the others.
     */
    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(String commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getPoundageRate() {
        return poundageRate;
    }

    public void setPoundageRate(String poundageRate) {
        this.poundageRate = poundageRate;
    }

    public String getPoundageFee() {
        return poundageFee;
    }

    public void setPoundageFee(String poundageFee) {
        this.poundageFee = poundageFee;
    }

    public String getArrivalMoney() {
        return arrivalMoney;
    }

    public void setArrivalMoney(String arrivalMoney) {
        this.arrivalMoney = arrivalMoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
