/*
 * Groups the selectable parameters of one accessory category under its name, forming the parts
 * list of CustomProductConfigBean.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 配件分类实体类
 */

public class PartGroupBean {
    @SerializedName("partsName")
    private String partsName;

    @SerializedName("params")
    private ArrayList<ParamBean> params;

    public String getPartsName() {
        return partsName;
    }

    public ArrayList<ParamBean> getParams() {
        return params;
    }
}
