/*
 * Holds a short product entry (id, picture URL, name, price and saleType), filled by Gson from the
 * annotated keys and passed between components as a Parcelable. All five fields are Strings, and
 * writeToParcel and the Parcel constructor handle them in the same order.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsItemBean implements Parcelable,Serializable {
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("original")
    private String goodsPictureUrl;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("price")
    private String goodsPrice;
    //商品支持
    @SerializedName("saleType")
    private String saleType;

    /**
     * The read order must match writeToParcel field by field; one swapped pair would quietly
     * exchange two values, for example name and price.
     */
    protected GoodsItemBean(Parcel in) {
        goodsId = in.readString();
        goodsPictureUrl = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        saleType = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild single items and arrays of them from a
     * parcel.
     */
    public static final Creator<GoodsItemBean> CREATOR = new Creator<GoodsItemBean>() {
        @Override
        public GoodsItemBean createFromParcel(Parcel in) {
            return new GoodsItemBean(in);
        }

        @Override
        public GoodsItemBean[] newArray(int size) {
            return new GoodsItemBean[size];
        }
    };

    /**
     * Gives Gson and callers a way to create an empty item whose fields are all null.
     */
    public GoodsItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the
        // constructor.
        dest.writeString(goodsId);
        dest.writeString(goodsPictureUrl);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeString(saleType);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public void setGoodsPictureUrl(String goodsPictureUrl) {
        this.goodsPictureUrl = goodsPictureUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public boolean showSupportOnlineOrder(){
        return false;
    }
}
