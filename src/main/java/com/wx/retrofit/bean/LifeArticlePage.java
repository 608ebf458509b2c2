/*
 * Gson-mapped page of life articles: the result list plus totalPageCount for paging.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 生活方式中的文章
 *
 */

public class LifeArticlePage extends BaseResponse {

    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private ArrayList<LifeArticle> lifeItems;

    public ArrayList<LifeArticle> getLifeItems() {
        return lifeItems;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

}
