/*
 * Holds one page of merchant comments with paging counts and summary figures, as parsed by Gson
 * and then post-processed by handleField. handleField formats the praise rate, guarantees a
 * non-null list, and derives each comment's picture URL and Uri lists from its three picture
 * fields. The Parcel constructor calls handleField after reading, so a bean rebuilt from a Parcel
 * ends up with derived picture lists just like one parsed from JSON. Nested comments are parceled
 * with writeTypedList and read back through LifeMerchantCommentItemBean.CREATOR.
 */
package com.wx.retrofit.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 生活服务商家品论列表
 */

public class LifeMerchantCommentListBean extends BaseResponse implements Parcelable, Serializable {

    @SerializedName("currentPageNo")
    private int currentPage;
    @SerializedName("currentPageSize")
    private int pageCountSize;
    @SerializedName("totalPageCount")
    private int totalPage;
    @SerializedName("totalSize")
    private int totalCount;
    @SerializedName("advStars")
    private String praiseRate;
    @SerializedName("meanStars")
    private String starScore;
    @SerializedName("memberDiscussCount")
    private String praiseCount;
    /**
     * May be absent from the JSON; handleField replaces null with an empty list, so after it runs,
     * loops over getList need no null check.
     */
    @SerializedName("result")
    private ArrayList<LifeMerchantCommentItemBean> list;

    /**
     * Reads fields in writeToParcel order, then runs handleField because each comment's
     * pictureUriList is not parceled and has to be rebuilt from the picture fields.
     */
    protected LifeMerchantCommentListBean(Parcel in) {
        currentPage = in.readInt();
        pageCountSize = in.readInt();
        totalPage = in.readInt();
        totalCount = in.readInt();
        praiseRate = in.readString();
        starScore = in.readString();
        praiseCount = in.readString();
        list = in.createTypedArrayList(LifeMerchantCommentItemBean.CREATOR);
        handleField();
    }

    public static final Creator<LifeMerchantCommentListBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }

        public LifeMerchantCommentListBean fromParcel(Parcel in) {
            return new LifeMerchantCommentListBean(in);
        }

        public LifeMerchantCommentListBean[] newBeanArray(int size) {
            return new LifeMerchantCommentListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(pageCountSize);
        dest.writeInt(totalPage);
        dest.writeInt(totalCount);
        dest.writeString(praiseRate);
        dest.writeString(starScore);
        dest.writeString(praiseCount);
        dest.writeTypedList(list);
    }

    public LifeMerchantCommentListBean() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCountSize() {
        return pageCountSize;
    }

    public void setPageCountSize(int pageCountSize) {
        this.pageCountSize = pageCountSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getStarScore() {
        return starScore;
    }

    public void setStarScore(String starScore) {
        this.starScore = starScore;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public ArrayList<LifeMerchantCommentItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<LifeMerchantCommentItemBean> list) {
        this.list = list;
    }

    /**
     * Mutates this bean and each comment in place. Running it again builds fresh lists per comment
     * instead of appending, so the picture lists do not grow.
     */
    @Override
    public void handleField() {
        praiseRate = TextFormat.formatRate(praiseRate);

        if (list == null) {
            list = new ArrayList<>();
        }
        // gather each comment's three picture fields into URL and Uri lists
        for (LifeMerchantCommentItemBean bean : list) {
            // Only null fields are skipped. For example, pic "a.jpg", pic1 null and pic2 "c.jpg"
            // give ["a.jpg", "c.jpg"] and two matching Uri entries, so index i refers to the same
            // picture in both lists.
            ArrayList<String> strList = new ArrayList<>();
            ArrayList<Uri> uriList = new ArrayList<>();
            if (bean.getFirstPictureUrl() != null) {
                strList.add(bean.getFirstPictureUrl());
                uriList.add(Uri.parse(bean.getFirstPictureUrl()));
            }
            if (bean.getSecondPictureUrl() != null) {
                strList.add(bean.getSecondPictureUrl());
                uriList.add(Uri.parse(bean.getSecondPictureUrl()));
            }
            if (bean.getThirdPictureUrl() != null) {
                strList.add(bean.getThirdPictureUrl());
                uriList.add(Uri.parse(bean.getThirdPictureUrl()));
            }
            // Overwrites whatever Gson put into pictureUrlList, as well as any earlier Uri list.
            bean.setPictureUrlList(strList);
            bean.setPictureUriList(uriList);
        }
    }
}
