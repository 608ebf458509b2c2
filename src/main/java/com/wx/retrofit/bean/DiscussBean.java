/*
 * Holds one review entry with its text, scores and up to three picture fields named pic, pic1 and
 * pic2. DiscussListBean.handleField gathers the non-null picture fields into pictureUrls and
 * pictureUris and tags the entry through discussType, so those values reflect the pic fields only
 * after that call.
 */
package com.wx.retrofit.bean;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscussBean {
    //图片地址
    @SerializedName("goodsImage")
    private String goodsImage;
    //商品名称
    @SerializedName(value = "goodsName", alternate = "name")
    private String goodsName;
    //购买时间
    @SerializedName("buyTime")
    private String buyTime;
    //商品或商户评分
    @SerializedName("grade")
    private double grade;
    //评论内容
    @SerializedName("content")
    private String content;
    //图片地址列表
    @SerializedName("NaN")
    private ArrayList<String> pictureUrls;
    /**
     * DiscussListBean.handleField sets this for both types of entries.
     */
    private ArrayList<Uri> pictureUris;
    //商品图片
    @SerializedName("pic")
    private String picture;
    //商品图片
    @SerializedName("pic1")
    private String picture1;
    //商品图片
    @SerializedName("pic2")
    private String picture2;
    //管理员回复的内容
    @SerializedName("adminContent")
    private String adminContent;
    /**
     * Set to 0 for entries from myDiscussList and 1 for entries from myLineMyDiscuss by
     * DiscussListBean.handleField; it stays 0 when that method is not called.
     */
    private int discussType;//评价类型
    //商户评分
    @SerializedName("merchantStar")
    private double merchantStar;

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public double getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getPictureUrls() {
        return pictureUrls;
    }

    /**
     * Stores the given list reference itself; handleField passes a fresh list for each entry.
     */
    public void setPictureUrls(ArrayList<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public ArrayList<Uri> getPictureUris() {
        return pictureUris;
    }

    public void setPictureUris(ArrayList<Uri> pictureUris) {
        this.pictureUris = pictureUris;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture1() {
        return picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public int getDiscussType() {
        return discussType;
    }

    public void setDiscussType(int discussType) {
        this.discussType = discussType;
    }

    public String getAdminContent() {
        return adminContent;
    }

    /**
     * Read from the merchantStar key, separate from grade; both stay 0 when their key is absent.
     */
    public double getMerchantStar() {
        return merchantStar;
    }
}
