/*
 * Represents one concrete product variant with its id, price, stock count and raw spec string from
 * JSON. It also holds two fields not read from JSON: a map form of the specs and the array of
 * chosen spec values. The parcel form carries the four strings and the chosen-value array in a
 * fixed order, but not productSpecsMap.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class GoodsSpecProductItemBean implements Parcelable,Serializable {
    @SerializedName("productId")
    private String productId;
    @SerializedName("price")
    private String price;
    /**
     * The JSON "store" value is kept as text; nothing in this class parses it as a number.
     */
    @SerializedName("store")
    private String repertoryCount;
    @SerializedName("productSpecs")
    private String productSpecsStr;
    /**
     * Has no JSON key and is not written to the parcel, so it is set only through
     * setProductSpecsMap and is null after unparceling.
     */
    private HashMap<String,String> productSpecsMap;

    /**
     * Holds the spec values that pick this variant. It is parcelled as a typed array, so each
     * element keeps its value, enabled flag and selected flag.
     */
    private GoodsSpecParamItemBean[] mSelectedParamArray;

    /**
     * The four strings and the array are read in the same order writeToParcel writes them;
     * productSpecsMap stays null here.
     */
    protected GoodsSpecProductItemBean(Parcel in) {
        productId = in.readString();
        price = in.readString();
        repertoryCount = in.readString();
        productSpecsStr = in.readString();
        // Mirrors writeTypedArray, which means GoodsSpecParamItemBean.CREATOR must be used here.
        mSelectedParamArray = in.createTypedArray(GoodsSpecParamItemBean.CREATOR);
    }

    /**
     * Lets callers create a variant by hand and fill it through the setters.
     */
    public GoodsSpecProductItemBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(price);
        parcel.writeString(repertoryCount);
        parcel.writeString(productSpecsStr);
        // The flags argument is passed through to each element's writeToParcel.
        parcel.writeTypedArray(mSelectedParamArray, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<GoodsSpecProductItemBean> CREATOR = new Creator<GoodsSpecProductItemBean>() {
        @Override
        public GoodsSpecProductItemBean createFromParcel(Parcel in) {
            return new GoodsSpecProductItemBean(in);
        }

        @Override
        public GoodsSpecProductItemBean[] newArray(int size) {
            return new GoodsSpecProductItemBean[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRepertoryCount() {
        return repertoryCount;
    }

    public void setRepertoryCount(String repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getProductSpecsStr() {
        return productSpecsStr;
    }

    public void setProductSpecsStr(String productSpecsStr) {
        this.productSpecsStr = productSpecsStr;
    }

    public HashMap<String, String> getProductSpecsMap() {
        return productSpecsMap;
    }

    public void setProductSpecsMap(HashMap<String, String> productSpecsMap) {
        this.productSpecsMap = productSpecsMap;
    }

    public GoodsSpecParamItemBean[] getSelectedParamArray() {
        return mSelectedParamArray;
    }

    public void setSelectedParamArray(GoodsSpecParamItemBean[] selectedParamArray) {
        mSelectedParamArray = selectedParamArray;
    }
}
