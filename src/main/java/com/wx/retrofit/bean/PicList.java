/*
 * Pictures keyed by a type string; findPicPath returns the picPath of the first item whose type
 * matches, or null when type is empty, the list is null or empty, or nothing matches.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PicList extends BaseResponse {
    @SerializedName(value = "list")
    private ArrayList<PicItem> list;

    public String findPicPath(String type){
        if (!TextUtils.isEmpty(type) && list != null && list.size() > 0){
            for (PicItem item : list){
                if (type.equals(item.getType())){
                    return item.getPicPath();
                }
            }
        }
        return null;
    }
}
