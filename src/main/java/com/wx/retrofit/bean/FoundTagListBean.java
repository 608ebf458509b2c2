/*
 * Response wrapper exposing the JSON "list" array as FoundTagItemBean entries.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FoundTagListBean extends BaseResponse {
    @SerializedName("list")
    private ArrayList<FoundTagItemBean> list;

    public ArrayList<FoundTagItemBean> getList() {
        return list;
    }
}
