/*
 * Holds a bank's id and name, either read by Gson or built with the constructor; it is
 * Serializable, so it can be put into an Intent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * 银行: an entry of the bank list.
 */
@Getter
public class BankInfo implements Serializable {
    @SerializedName("bankId")
    private String bankId;
    @SerializedName("bankName")
    private String bankName;

    public BankInfo(String bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }
}
