/*
 * Gson-mapped page of life content with ads, menus, a result list and a total page count. Ads and
 * menus have setters, so they can be replaced after parsing, while the results stay read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LifeListPage extends BaseResponse {

    @SerializedName("advList")
    private ArrayList<AdBean> advList;

    @SerializedName("menuList")
    private ArrayList<AppMenuItem> menuList;

    @SerializedName("result")
    private ArrayList<LifeContentItemBean> resultList;

    /**
     * Is 0 when the key is absent, the primitive default.
     */
    @SerializedName("totalPageCount")
    private int totalPageCount;

    public ArrayList<AdBean> getAdvList() {
        return advList;
    }

    public void setAdvList(ArrayList<AdBean> advList) {
        this.advList = advList;
    }

    public ArrayList<AppMenuItem> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<AppMenuItem> menuList) {
        this.menuList = menuList;
    }

    public ArrayList<LifeContentItemBean> getResultList() {
        return resultList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

}
