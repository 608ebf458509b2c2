/*
 * Page of articles with a total page count; handleField completes each ArticleBean by splitting
 * its comma-separated picture string into pictureUrlList and turning praiseCode into the boolean
 * praise flag.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class ArticlePage extends BaseResponse {
    @SerializedName("result")
    private ArrayList<ArticleBean> result;
    @SerializedName("totalPageCount")
    private int totalPageCount;//总页数

    public ArrayList<ArticleBean> getResult() {
        return result;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    @Override
    public void handleField() {
        for (ArticleBean articleBean : result) {
            ArrayList<String> pictureUrlList = new ArrayList<>();
            String pictureUrlStr = articleBean.getPictureUrlStr();
            // A null string leaves an empty list, but an empty string still yields one empty
            // entry, because split returns the whole input when nothing matches.
            if(pictureUrlStr!=null){
                Collections.addAll(pictureUrlList, pictureUrlStr.split(","));
            }
            articleBean.setPictureUrlList(pictureUrlList);
            // setPraise also notifies binding observers for each article.
            articleBean.setPraise(articleBean.getPraiseCode()==1);
        }
    }
}
