/*
 * Holds one user comment on a goods item as Gson maps it from the server: reviewer name, avatar
 * path, grade, time, text, up to three picture URLs, an admin reply and the commented product
 * spec. Only the picture lists have setters. In this code they are filled by
 * GoodsCommentListBean.handleField, which collects the non-null pic, pic1 and pic2 values into
 * them. The Parcelable members let comments travel inside GoodsCommentListBean.
 */
package com.wx.retrofit.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoodsCommentItemBean implements Parcelable {

    @SerializedName("picFacePath")
    private String facePicPath;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("grade")
    private double grade;
    @SerializedName("disscussTime")
    private String discussTime;
    @SerializedName("content")
    private String content;
    @SerializedName("NaN")
    private ArrayList<String> picUrls;
    /**
     * Parallel to picUrls, holding the same URLs parsed as Uris in the same order.
     */
    private ArrayList<Uri> picUris;
    @SerializedName("pic")
    private String pictureUrl;
    @SerializedName("pic1")
    private String pictureUrl1;
    @SerializedName("pic2")
    private String pictureUrl2;
    @SerializedName("adminContent")
    private String adminContent;
    @SerializedName("productSpec")
    private String productSpec;

    /**
     * Field order here must mirror writeToParcel exactly, including the two lists in the middle; a
     * mismatch misassigns every following field.
     */
    protected GoodsCommentItemBean(Parcel in) {
        facePicPath = in.readString();
        nickName = in.readString();
        grade = in.readDouble();
        discussTime = in.readString();
        content = in.readString();
        picUrls = in.createStringArrayList();
        picUris = in.createTypedArrayList(Uri.CREATOR);
        pictureUrl = in.readString();
        pictureUrl1 = in.readString();
        pictureUrl2 = in.readString();
        adminContent = in.readString();
        productSpec = in.readString();
    }

    /**
     * Gives Gson a no-argument constructor to instantiate before it fills the fields by
     * reflection, since most fields have no setters.
     */
    public GoodsCommentItemBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facePicPath);
        dest.writeString(nickName);
        dest.writeDouble(grade);
        dest.writeString(discussTime);
        dest.writeString(content);
        dest.writeStringList(picUrls);
        dest.writeTypedList(picUris);
        dest.writeString(pictureUrl);
        dest.writeString(pictureUrl1);
        dest.writeString(pictureUrl2);
        dest.writeString(adminContent);
        dest.writeString(productSpec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsCommentItemBean> CREATOR = new Creator<GoodsCommentItemBean>() {
        @Override
        public GoodsCommentItemBean createFromParcel(Parcel in) {
            return new GoodsCommentItemBean(in);
        }

        @Override
        public GoodsCommentItemBean[] newArray(int size) {
            return new GoodsCommentItemBean[size];
        }
    };

    public String getFacePicPath() {
        return facePicPath;
    }

    public String getNickName() {
        return nickName;
    }

    public double getGrade() {
        return grade;
    }

    public String getDiscussTime() {
        return discussTime;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getPicUrls() {
        return picUrls;
    }

    /**
     * Replaces the list wholesale; GoodsCommentListBean passes a fresh list for each comment, so
     * no two comments share one.
     */
    public void setPicUrls(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    public ArrayList<Uri> getPicUris() {
        return picUris;
    }

    public void setPicUris(ArrayList<Uri> picUris) {
        this.picUris = picUris;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getAdminContent() {
        return adminContent;
    }

    public String getProductSpec() {
        return productSpec;
    }
}
