/*
 * Wraps the bank list of a reply: Gson fills list from the "list" key, and list stays null when
 * that key is absent, unless setList assigns it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response whose "list" array is parsed into BankInfo entries.
 */
public class BankInfoListBean extends BaseResponse implements Serializable {
    @SerializedName("list")
    private ArrayList<BankInfo> list;

    public ArrayList<BankInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BankInfo> list) {
        this.list = list;
    }
}
