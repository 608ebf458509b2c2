/*
 * Wraps the list array of a JSON response as BankCard objects; getList returns the stored
 * reference, which stays null when the key is absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class BankCardList extends BaseResponse implements Serializable {

    @SerializedName("list")
    private ArrayList<BankCard> list;

    public ArrayList<BankCard> getList() {
        return list;
    }

    public void setList(ArrayList<BankCard> list) {
        this.list = list;
    }

}
