/*
 * Tab list whose handleField prepends a CattleTab built from "0" and the app's localized "all"
 * string, leaving a null list untouched.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class TagList extends BaseResponse {
    @SerializedName(value = "tagList")
    private ArrayList<CattleTab> cattleTabs;

    @Override
    public void handleField() {
        if (null != cattleTabs){
            // Each call inserts another entry at index 0, so this must run only once per parsed
            // response.
            cattleTabs.add(0,new CattleTab("0",BasicApp.instance.getString(R.string.all)));
        }
    }
}
