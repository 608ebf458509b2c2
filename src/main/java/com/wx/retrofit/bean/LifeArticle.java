/*
 * Serializable article entry that Gson maps from the keys id, title, publishedTime and imgPath,
 * with plain getters and setters. Unlike the page types it does not extend BaseResponse;
 * LifeArticlePage holds a list of these.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 生活方式中的单篇文章
 *
 */

public class LifeArticle implements Serializable{

    @SerializedName("id")
    private String lifeId;
    @SerializedName("title")
    private String lifeTite;

    @SerializedName("publishedTime")
    private String time;

    @SerializedName("imgPath")
    private String pictureUrl;

    public String getLifeId() {
        return lifeId;
    }

    public void setLifeId(String lifeId) {
        this.lifeId = lifeId;
    }

    public String getLifeTite() {
        return lifeTite;
    }

    public void setLifeTite(String lifeTite) {
        this.lifeTite = lifeTite;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
