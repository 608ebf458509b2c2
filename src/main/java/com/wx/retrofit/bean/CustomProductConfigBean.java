/*
 * Holds a product's customization setup: the product itself, its accessory groups, and spec
 * strings that handleField splits into lists.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 产品配置
 */
public class CustomProductConfigBean extends BaseResponse {
    @SerializedName("custom")
    private AppImageBean custom;// 定制

    @SerializedName("parts")
    private ArrayList<PartGroupBean> parts;// 配件分类

    @SerializedName("specs")
    private ArrayList<String> specs;

    private ArrayList<ArrayList<String>> specGroups;

    @Override
    public void handleField() {
        // With no specs, specGroups stays null, and getSpecGroups returns null until handleField
        // has run.
        if (specs != null) {
            specGroups = new ArrayList<>();
            for (String temp : this.specs) {
                // The bar is escaped because split takes a regex; "2|5|7" becomes ["2", "5", "7"],
                // and trailing empty pieces are dropped.
                String[] arrs = temp.split("\\|");
                ArrayList<String> specGroup = new ArrayList<>();
                Collections.addAll(specGroup, arrs);
                specGroups.add(specGroup);
            }
        }
    }

    public AppImageBean getCustomInfo() {
        return custom;
    }

    public ArrayList<PartGroupBean> getParts() {
        return parts;
    }

    public ArrayList<ArrayList<String>> getSpecGroups() {
        return specGroups;
    }
}
