/*
 * Carries one bank card parsed from JSON and adds a few derived values for display.
 * isPersonageBankCar reads the string objType, and getBankCardDesc joins the bank name with the
 * card's last four characters. getStatusDesc turns the numeric review status into text and passes
 * it through TextFormat.formatAmount. statusDesc has no @SerializedName, so Gson maps it by its
 * own field name, and setStatusDesc can also set it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCard extends BaseResponse implements Serializable {

    @SerializedName("objType")
    private String objType;

    // 银行卡主键
    @SerializedName(value = "bankcardId", alternate = {"id"})
    private String bankCardId;

    // 银行图片 URL
    @SerializedName("bankPicPath")
    private String pictureUrl;

    // 持卡人
    @SerializedName("holder")
    private String cardOwner;

    // 银行Id
    @SerializedName("bankId")
    private String bankId;

    // 银行名字
    @SerializedName("bankName")
    private String bankName;

    // 银行卡号
    @SerializedName("cardNo")
    private String cardNumber;

    // 银行卡审核状态：1待审核、2审核通过、3审核失败
    @SerializedName("status")
    private int statusCode;

    // 银行卡审核状态描述
    private String statusDesc;

    // 银行卡背景图
    @SerializedName("backPicPath")
    private String backPictureUrl;

    // 银行卡背景色
    @SerializedName("backColor")
    private String backColor;

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * 是否是个人银行卡
     */
    public boolean isPersonageBankCar(){

        // Returns true only for objType "0"; "1", null and any other value leave the starting
        // false.
        boolean isPersonal = false;
        if (objType!=null) {

            if ("0".equals(objType)) {
                isPersonal = true;
            }else if ("1".equals(objType)){
                isPersonal = false;
            }
        }

        return isPersonal;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankCardDesc() {
        // Keeps the last four characters, e.g. cardNumber "12345678" gives bankName + "(5678)".
        // cardNumber must be non-null with at least four characters, or substring throws.
        return bankName + "(" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()) + ")";
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Every branch routes its text through TextFormat.formatAmount, so the result is whatever
     * CharSequence that call builds.
     */
    public CharSequence getStatusDesc() {
        CharSequence result = null;

        // 若状态码不在这些值中, 则直接显示描述
        switch (statusCode) {
            case 1 :
                result = TextFormat.formatAmount("待审核");
                break;
            case 2 :
                result = TextFormat.formatAmount("审核通过");
                break;
            case 3 :
                result = TextFormat.formatAmount("审核失败");
                break;
            // A status missing from the JSON stays 0 and lands here, so the possibly null
            // statusDesc is what gets passed on.
            default :
                result = TextFormat.formatAmount(this.statusDesc);
                break;
        }

        return result;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getBackPictureUrl() {
        return backPictureUrl;
    }

    public void setBackPictureUrl(String backPictureUrl) {
        this.backPictureUrl = backPictureUrl;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }
}
