/*
 * Gson-mapped home page response with ads, menus, rounds and a version string. Two further fields,
 * a mixed object list and a page index, are filled through setters by the caller. Nothing in this
 * class reads or combines the fields.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeData extends BaseResponse {

    @SerializedName("advList")
    private ArrayList<AdBean> advList;

    @SerializedName("menuList")
    private ArrayList<AppMenuItem> menuList;

    @SerializedName("roundList")
    private ArrayList<CircleBean> roundList;

    /* 更新标识符 */
    @SerializedName("globalVersion")
    private String globalVersion;

    /**
     * Has no SerializedName, so Gson matches it only by the key "objectList"; otherwise it stays
     * null until setObjectList.
     */
    private ArrayList<Object> objectList;

    /**
     * Starts at 0 and changes only through setPageIndex.
     */
    private int pageIndex = 0;

    public ArrayList<AdBean> getAdvList() {
        return advList;
    }

    public ArrayList<AppMenuItem> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<AppMenuItem> menuList) {
        this.menuList = menuList;
    }

    public ArrayList<CircleBean> getRoundList() {
        return roundList;
    }

    public ArrayList<Object> getObjectList() {
        return objectList;
    }

    public void setObjectList(ArrayList<Object> objectList) {
        this.objectList = objectList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getGlobalVersion() {
        return globalVersion;
    }

    public void setGlobalVersion(String globalVersion) {
        this.globalVersion = globalVersion;
    }
}
