/*
 * Wallet summary from JSON: remainCattle, the poundage fee, aliquotPrice, exchangeMoney and the
 * bank card list. handleField derives poundagePercent, a display percentage of the fee, and the
 * other fields pass through unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.util.DecimalUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class WalletBean extends BaseResponse implements Serializable{
    @SerializedName("remainNiu")
    private String remainCattle;
    @SerializedName("poundage")
    private String poundage;// 提现手续费
    /**
     * Has no annotation, so only its own field name could map it from JSON, and handleField
     * overwrites it either way.
     */
    private String poundagePercent;// 提现手续费
    @SerializedName("aliquotPrice")
    private String aliquotPrice;//牛币价格
    @SerializedName("goldNiuMny")
    private String exchangeMoney;//可兑换的金牛币
    @SerializedName("list")
    private ArrayList<BankCard> cardList;

    public String getRemainCattle() {
        return remainCattle;
    }

    public void setRemainCattle(String remainCattle) {
        this.remainCattle = remainCattle;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPoundagePercent() {
        return poundagePercent;
    }

    public void setPoundagePercent(String poundagePercent) {
        this.poundagePercent = poundagePercent;
    }

    public String getAliquotPrice() {
        return aliquotPrice;
    }

    public void setAliquotPrice(String aliquotPrice) {
        this.aliquotPrice = aliquotPrice;
    }

    public String getExchangeMoney() {
        return exchangeMoney;
    }

    public void setExchangeMoney(String exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
    }

    public ArrayList<BankCard> getCardList() {
        return cardList;
    }

    public void setCardList(ArrayList<BankCard> cardList) {
        this.cardList = cardList;
    }

    @Override
    public void handleField() {
        // The fee rate is multiplied by 100 and a percent sign appended, so "0.05" gives 5
        // followed by "%", with the digits in whatever form multiply2 produces.
        poundagePercent = DecimalUtil.multiply2(poundage, "100")+ "%";
    }
}
