/*
 * Bundles a merchant's details, its comment page and a list of recommended merchants from one
 * response, reusing the other beans for each part. handleField splits the merchant's
 * comma-separated picture string into an array stored back on the merchant info. The nested beans
 * are parceled with writeParcelable and writeTypedList and read back in the same order.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 生活服务--商家详情+商家品论+热门推荐
 */

public class LifeMerchantDetailsBean extends BaseResponse implements Parcelable, Serializable {

    @SerializedName("beanData")
    private LifeMerchantInfoBean merchantInfo;
    /**
     * Has no SerializedName, so its JSON key comes from the field name under the Gson field naming
     * in use.
     */
    private LifeMerchantCommentListBean merchantCommentList;
    @SerializedName("hotRecommendList")
    private ArrayList<LifeContentItemBean> popularList;

    /**
     * Each nested Parcelable is read with its own class's loader so the Parcel can find its
     * CREATOR, and the order must match writeToParcel. Unlike the comment list bean, this
     * constructor does not call handleField.
     */
    protected LifeMerchantDetailsBean(Parcel in) {
        merchantInfo = in.readParcelable(LifeMerchantInfoBean.class.getClassLoader());
        merchantCommentList = in.readParcelable(LifeMerchantCommentListBean.class.getClassLoader());
        popularList = in.createTypedArrayList(LifeContentItemBean.CREATOR);
    }

    public static final Creator<LifeMerchantDetailsBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }

        public LifeMerchantDetailsBean fromParcel(Parcel in) {
            return new LifeMerchantDetailsBean(in);
        }

        public LifeMerchantDetailsBean[] newBeanArray(int size) {
            return new LifeMerchantDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(merchantInfo, flags);
        dest.writeParcelable(merchantCommentList, flags);
        dest.writeTypedList(popularList);
    }

    public LifeMerchantDetailsBean() {
    }

    public LifeMerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(LifeMerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public LifeMerchantCommentListBean getMerchantCommentList() {
        return merchantCommentList;
    }

    public void setMerchantCommentList(LifeMerchantCommentListBean merchantCommentList) {
        this.merchantCommentList = merchantCommentList;
    }

    public ArrayList<LifeContentItemBean> getPopularList() {
        return popularList;
    }

    public void setPopularList(ArrayList<LifeContentItemBean> popularList) {
        this.popularList = popularList;
    }

    @Override
    public void handleField() {
        // With no merchant info there is nothing to split, so the method returns and leaves
        // merchantInfo null.
        if (merchantInfo == null) {
            return;
        }
        try {
            // For example, "a.jpg,b.jpg" gives two entries, and String.split drops trailing empty
            // strings, so "a.jpg,b.jpg," also gives two. Any exception, such as a null picture
            // string making split throw, leaves an empty array, so the array is never null after
            // this runs.
            String[] array = merchantInfo.getPictureUrlStr().split(",");
            merchantInfo.setPictureUrlArray(array);
        } catch (Exception ex) {
            merchantInfo.setPictureUrlArray(new String[0]);
        }
    }
}
