/*
 * Carries a contact response's cost, terminal code and mobile number. The JSON keys cost and
 * terminalCode are read into the fields money and spreadNumber, so renaming the fields does not
 * change the keys.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerContactBean extends BaseResponse implements Serializable {
    @SerializedName("cost")
    private String money;
    @SerializedName("terminalCode")
    private String spreadNumber;
    @SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSpreadNumber() {
        return spreadNumber;
    }

    public void setSpreadNumber(String spreadNumber) {
        this.spreadNumber = spreadNumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
