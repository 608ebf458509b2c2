/*
 * Response wrapper exposing the JSON "list" array as TagBean entries, null when the key is absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeTagListBean extends BaseResponse {
    @SerializedName("list")
    private List<TagBean> list ;

    public List<TagBean> getList() {
        return list;
    }
}
