/*
 * One withdrawal request, with its amounts as strings, a status code and reasons. The has methods
 * decide which fee and reduction lines apply, and getStatusText turns the status into text.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WithdrawApply extends BaseResponse
{
    @SerializedName("applyNo")
    private String applyNo;

    @SerializedName("applyMoney")
    private String applyMoney;

    @SerializedName("finalMoney")
    private String finalMoney;

    @SerializedName("commissionFee")
    private String commissionFee;

    @SerializedName("poundageFee")
    private String poundageFee;

    @SerializedName("reduceMoney")
    private String reduceMoney;

    @SerializedName("reduceReason")
    private String reduceReason;

    @SerializedName("creationTime")
    private String creationTime;

    /**
     * Stays 0 when the response has no status, and getStatusText then returns "".
     */
    @SerializedName("status")
    private int status = 0;

    @SerializedName("refuseReason")
    private String refuseReason;

    public String getApplyNo()
    {
        return applyNo;
    }

    public String getApplyMoney()
    {
        return applyMoney;
    }

    public String getFinalMoney()
    {
        return finalMoney;
    }

    public String getCommissionFee()
    {
        return commissionFee;
    }

    public String getReduceMoney()
    {
        return reduceMoney;
    }

    public String getPoundageFee()
    {
        return poundageFee;
    }

    public String getReduceReason()
    {
        return reduceReason;
    }

    public String getCreationTime()
    {
        return creationTime;
    }

    public String getRefuseReason()
    {
        return refuseReason;
    }

    public boolean hasReduceMoney()
    {
        // Null gives false, but a non-null value must parse as a number: an empty or non-numeric
        // string throws NumberFormatException. Values of 0 or less give false.
        return reduceMoney != null && Double.parseDouble(reduceMoney) > 0;
    }

    public boolean hasPoundageFee()
    {
        // Same rule as hasReduceMoney, applied to poundageFee.
        return poundageFee != null && Double.parseDouble(poundageFee) > 0;
    }

    public boolean hasCommissionFee()
    {
        // Same rule as hasReduceMoney, applied to commissionFee.
        return commissionFee != null && Double.parseDouble(commissionFee) > 0;
    }

    public boolean hasReduceReason()
    {
        // Null and empty reasons count as absent, but a reason of only spaces counts as present.
        return reduceReason != null && !"".equals(reduceReason);
    }

    public boolean isRefused()
    {
        // A refusal is reported only for status 5 with a non-empty refuseReason, so status 5
        // without a reason gives false.
        return status == 5 && !TextUtils.isEmpty(refuseReason);
    }

    //审核状态:1-待处理 2-金额审核完成 3-税务审核完成 4-确认打款完成 5-审核拒绝 6-银行处理中
    public String getStatusText()
    {
        // Any status outside 1 to 6 leaves the text empty.
        String text = "";
        switch (status)
        {
            case 1:
                text = "待处理";
                break;
            case 2:
                text = "金额审核完成";
                break;
            case 3:
                text = "税务审核完成";
                break;
            case 4:
                text = "确认打款完成";
                break;
            case 5:
                text = "审核拒绝";
                break;
            case 6:
                text = "银行处理中";
                break;
        }
        return text;
    }
}
