/*
 * One wallet entry whose amount is shown with a sign chosen by its type.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

public class WalletRecord extends BaseResponse
{
    @SerializedName("type")
    private String type;

    @SerializedName("money")
    private String money;

    @SerializedName("creationTime")
    private String creationTime;

    public String getType()
    {
        return type;
    }

    public String getSignedMoney()
    {
        // The amount is formatted first. Type "入账" adds "+", type "提现" adds "-", and any other
        // type is left without a sign.
        String signedMoney = TextFormat.formatAmount(money);
        if ("入账".equals(type))
        {
            signedMoney = "+" + signedMoney;
        }
        else if ("提现".equals(type))
        {
            signedMoney = "-" + signedMoney;
        }
        return signedMoney;
    }

    public String getCreationTime()
    {
        return creationTime;
    }
}
