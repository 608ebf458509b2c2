/*
 * Reads the tagsList key into a list of CustomTagItemBean tags, which getTagsList returns
 * unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 优惠活动的标签
 */

public class TagListBean extends BaseResponse{
    @SerializedName("tagsList")
    private ArrayList<CustomTagItemBean> tagsList;

    public ArrayList<CustomTagItemBean> getTagsList() {
        return tagsList;
    }
}
