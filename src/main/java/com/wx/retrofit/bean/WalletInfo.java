/*
 * Withdrawal figures kept as the server's strings, with two checks for whether a commission or
 * poundage rate applies.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 提现中心钱包信息
 */
public class WalletInfo extends BaseResponse
{
    @SerializedName("purseBalance")
    private String purseBalance;

    @SerializedName("commissionRate")
    private String commissionRate;

    @SerializedName("commissionFee")
    private String commissionFee;

    @SerializedName("poundageRate")
    private String poundageRate;

    @SerializedName("poundageFee")
    private String poundageFee;

    @SerializedName("finalMoney")
    private String finalMoney;

    public String getPurseBalance()
    {
        return purseBalance;
    }

    public String getCommissionRate()
    {
        return commissionRate;
    }

    public String getCommissionFee()
    {
        return commissionFee;
    }

    public String getPoundageFee()
    {
        return poundageFee;
    }

    public String getFinalMoney()
    {
        return finalMoney;
    }

    public String getPoundageRate()
    {
        return poundageRate;
    }

    public boolean hasPoundageRate()
    {
        // A rate counts as present unless it is null, empty or exactly "0". The comparison is on
        // text, so "0.00" counts as present.
        return poundageRate != null && !"".equals(poundageRate) && !"0".equals(poundageRate);
    }

    public boolean hasCommissionRate()
    {
        // Applies the same rule to commissionRate.
        return commissionRate != null && !"".equals(commissionRate) && !"0".equals(commissionRate);
    }
}
