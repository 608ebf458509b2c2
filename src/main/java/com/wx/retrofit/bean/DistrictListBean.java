/*
 * Gson-mapped response holding two AssociatorItem lists from the keys "list" and "districtList",
 * with no processing; a list is null when its key is absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DistrictListBean extends BaseResponse {

    @SerializedName("list")
    private ArrayList<AssociatorItem> list;

    @SerializedName("districtList")
    private ArrayList<AssociatorItem> districtList;

    public ArrayList<AssociatorItem> getList() {
        return list;
    }

    public ArrayList<AssociatorItem> getDistrictList() {
        return districtList;
    }
}
