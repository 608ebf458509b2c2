/*
 * Carries one user comment on a merchant: author, rating, time, text, up to three picture links
 * and a reply, with Gson filling the fields by their SerializedName keys. The three single picture
 * fields are what the comment list bean gathers into pictureUrlList and pictureUriList in its
 * handleField, so those two lists are derived data. The bean is Parcelable and Serializable, and
 * its Parcel constructor and writeToParcel mirror each other field by field.
 */
package com.wx.retrofit.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 生活服务商家评论
 */
public class LifeMerchantCommentItemBean implements Parcelable, Serializable {

    @SerializedName("picFacePath")
    private String avatarUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("grade")
    private double starScore;
    @SerializedName("disscussTime")
    private String commentTime;
    @SerializedName("content")
    private String commentContent;

    /**
     * Gson may set this list, but the comment list bean's handleField replaces it with a list
     * built from the three picture fields below, in first, second, third order.
     */
    @SerializedName("NaN")
    private ArrayList<String> pictureUrlList;
    @SerializedName("pic")
    private String firstPictureUrl;
    @SerializedName("pic1")
    private String secondPictureUrl;
    @SerializedName("pic2")
    private String thirdPictureUrl;
    @SerializedName("adminContent")
    private String replyContent;

    /**
     * Has no JSON key and is not written to the Parcel, so after unparceling it is null until the
     * list bean's handleField rebuilds it from the picture fields.
     */
    private ArrayList<Uri> pictureUriList;

    /**
     * Reads in the same order writeToParcel writes. pictureUrlList comes back through
     * createStringArrayList to match the writeStringList call, and pictureUriList is left unset
     * here.
     */
    protected LifeMerchantCommentItemBean(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
        starScore = in.readDouble();
        commentTime = in.readString();
        commentContent = in.readString();
        pictureUrlList = in.createStringArrayList();
        firstPictureUrl = in.readString();
        secondPictureUrl = in.readString();
        thirdPictureUrl = in.readString();
        replyContent = in.readString();
    }

    public static final Creator<LifeMerchantCommentItemBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }

        public LifeMerchantCommentItemBean fromParcel(Parcel in) {
            return new LifeMerchantCommentItemBean(in);
        }

        public LifeMerchantCommentItemBean[] newBeanArray(int size) {
            return new LifeMerchantCommentItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeDouble(starScore);
        dest.writeString(commentTime);
        dest.writeString(commentContent);
        dest.writeStringList(pictureUrlList);
        dest.writeString(firstPictureUrl);
        dest.writeString(secondPictureUrl);
        dest.writeString(thirdPictureUrl);
        dest.writeString(replyContent);
    }

    public LifeMerchantCommentItemBean() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Falls back to a fixed placeholder name when nickName is null or empty, since
     * TextUtils.isEmpty treats both alike, so callers always get a non-empty string to display;
     * the field itself is left unchanged.
     */
    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            return "匿名";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getStarScore() {
        return starScore;
    }

    public void setStarScore(double starScore) {
        this.starScore = starScore;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public ArrayList<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public void setPictureUrlList(ArrayList<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    /**
     * Holds the Uri parses of the non-null picture fields, in the same order as getPictureUrlList,
     * once the list bean's handleField has run; before that it stays null unless the setter was
     * called.
     */
    public ArrayList<Uri> getPictureUriList() {
        return pictureUriList;
    }

    public void setPictureUriList(ArrayList<Uri> pictureUriList) {
        this.pictureUriList = pictureUriList;
    }

    public String getFirstPictureUrl() {
        return firstPictureUrl;
    }

    public void setFirstPictureUrl(String firstPictureUrl) {
        this.firstPictureUrl = firstPictureUrl;
    }

    public String getSecondPictureUrl() {
        return secondPictureUrl;
    }

    public void setSecondPictureUrl(String secondPictureUrl) {
        this.secondPictureUrl = secondPictureUrl;
    }

    public String getThirdPictureUrl() {
        return thirdPictureUrl;
    }

    public void setThirdPictureUrl(String thirdPictureUrl) {
        this.thirdPictureUrl = thirdPictureUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }


}
