/*
 * Parses a response whose list key holds id and name pairs; the list is null when the key is
 * absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IdNameListBean extends BaseResponse {
    @SerializedName("list")
    private ArrayList<IdNameBean> list;

    public ArrayList<IdNameBean> getList() {
        return list;
    }
}
