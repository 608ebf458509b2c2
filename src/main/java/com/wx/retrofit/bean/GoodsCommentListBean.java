/*
 * Holds one page of goods comments as mapped by Gson and passed between components as a
 * Parcelable. Along with the comments it carries the page counters, the average star value and the
 * comment count. handleField post-processes the page: it reformats advStars, guarantees a non-null
 * comment list, and fills each comment's parallel picture lists from its three optional picture
 * fields.
 */
package com.wx.retrofit.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

import java.util.ArrayList;

public class GoodsCommentListBean extends BaseResponse implements Parcelable {

    @SerializedName("currentPageNo")
    private int currentPageNo;
    @SerializedName("currentPageSize")
    private int currentPageSize;
    @SerializedName("totalPageCount")
    private int totalPageCount;
    @SerializedName("totalSize")
    private int totalSize;

    @SerializedName("advStars")
    private String advStars;
    @SerializedName("memberDiscussCount")
    private String memberDiscussCount;
    @SerializedName("result")
    private ArrayList<GoodsCommentItemBean> comments;

    /**
     * The paging counters are parceled in and out but have no getters here.
     */
    protected GoodsCommentListBean(Parcel in) {
        currentPageNo = in.readInt();
        currentPageSize = in.readInt();
        totalPageCount = in.readInt();
        totalSize = in.readInt();
        advStars = in.readString();
        memberDiscussCount = in.readString();
        comments = in.createTypedArrayList(GoodsCommentItemBean.CREATOR);
    }

    public GoodsCommentListBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPageNo);
        dest.writeInt(currentPageSize);
        dest.writeInt(totalPageCount);
        dest.writeInt(totalSize);
        dest.writeString(advStars);
        dest.writeString(memberDiscussCount);
        dest.writeTypedList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsCommentListBean> CREATOR = new Creator<GoodsCommentListBean>() {
        @Override
        public GoodsCommentListBean createFromParcel(Parcel in) {
            return new GoodsCommentListBean(in);
        }

        @Override
        public GoodsCommentListBean[] newArray(int size) {
            return new GoodsCommentListBean[size];
        }
    };

    public String getAdvStars() {
        return advStars;
    }

    public String getMemberDiscussCount() {
        return memberDiscussCount;
    }

    public ArrayList<GoodsCommentItemBean> getComments() {
        return comments;
    }

    /**
     * advStars is overwritten in place by the TextFormat.formatAmount result rather than kept
     * alongside the raw value.
     */
    @Override
    public void handleField() {
        advStars = TextFormat.formatAmount(advStars);
        // A page without a result array still ends with an empty list, so callers of getComments
        // can iterate without a null check.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        for (GoodsCommentItemBean comment : comments) {
            // Fresh lists per comment replace any lists already set, so repeated calls rebuild
            // rather than append.
            ArrayList<String> urlList = new ArrayList<>();
            ArrayList<Uri> uriList = new ArrayList<>();
            // Null pictures are skipped, keeping the two lists index-aligned and compacted. With
            // pic null, pic1 "a" and pic2 "b", the URLs become ["a","b"] and the Uris hold the
            // parsed "a" and "b".
            if (comment.getPictureUrl() != null) {
                urlList.add(comment.getPictureUrl());
                uriList.add(Uri.parse(comment.getPictureUrl()));
            }
            if (comment.getPictureUrl1() != null) {
                urlList.add(comment.getPictureUrl1());
                uriList.add(Uri.parse(comment.getPictureUrl1()));
            }
            if (comment.getPictureUrl2() != null) {
                urlList.add(comment.getPictureUrl2());
                uriList.add(Uri.parse(comment.getPictureUrl2()));
            }
            comment.setPicUrls(urlList);
            comment.setPicUris(uriList);
        }
    }
}
