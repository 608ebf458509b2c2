/*
 * Data-binding observable model of one article list item, filled from JSON and then completed by
 * ArticlePage.handleField, which derives the picture list and the praise flag. Only setPraiseCount
 * and setPraise notify observers, so bound views refresh for the praise count and praise state
 * alone; the other setters change values without notifying.
 */
package com.wx.retrofit.bean;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleBean extends BaseObservable implements Serializable {
    public static final int TYPE_LARGE = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_MULTI = 3;
    @SerializedName("summary")
    private String intro;
    @SerializedName("stype")
    private int articleType;//1 大图推荐 2 文章资讯 3 多图推荐
    @SerializedName("articleId")
    private String articleId;//文章id
    @SerializedName("path")
    private String pictureUrlStr;
    /**
     * Has no JSON annotation; it is built by splitting pictureUrlStr on commas, so "a.jpg,b.jpg"
     * gives two entries.
     */
    private ArrayList<String> pictureUrlList;//文章预览图
    @SerializedName("title")
    private String articleTitle;//资讯标题

    @SerializedName("time")
    private String time;//创建时间
    @SerializedName("writer")
    private String author;//作者

    @SerializedName("praiseLong")
    private String praiseCount;//赞数
    @SerializedName("commentLong")
    private String commentCount;//评论数
    /**
     * Raw praise code; ArticlePage.handleField turns a value of 1 into isPraise = true and any
     * other value into false, overwriting whatever the "NoN" key supplied.
     */
    @SerializedName("isPraise")
    private int praiseCode;
    @SerializedName("NoN")
    private boolean isPraise;

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getPictureUrlStr() {
        return pictureUrlStr;
    }

    public void setPictureUrlStr(String pictureUrlStr) {
        this.pictureUrlStr = pictureUrlStr;
    }

    public ArrayList<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public void setPictureUrlList(ArrayList<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
        // Fires binding property id 393, the same id ShowPage.setPraiseCount uses.
        notifyPropertyChanged(393);
    }


    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCode() {
        return praiseCode;
    }

    public void setPraiseCode(int praiseCode) {
        this.praiseCode = praiseCode;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
        // Fires binding property id 391, the same id ShowPage.setPraised uses.
        notifyPropertyChanged(391);
    }
    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
