/*
 * Gson-mapped response with an ad list and a menu list behind read-only getters; either list is
 * null when its key is missing.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeBanner extends BaseResponse {

    @SerializedName("advList")
    private ArrayList<AdBean> advList;

    @SerializedName("menuList")
    private ArrayList<AppMenuItem> menuList;

    public ArrayList<AdBean> getAdvList() {
        return advList;
    }

    public ArrayList<AppMenuItem> getMenuList() {
        return menuList;
    }
}
