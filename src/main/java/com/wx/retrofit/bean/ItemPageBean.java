/*
 * Response wrapper exposing the JSON "list" array as FreeGoods entries, null when the key is
 * absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemPageBean extends BaseResponse {

    @SerializedName("list")
    private List<FreeGoods> list;

    public List<FreeGoods> getList() {
        return list;
    }
}
