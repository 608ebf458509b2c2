/*
 * Describes one specification dimension of a product: its name and the list of values a buyer can
 * choose from. The Parcel form writes the name and then the value list, and reads them back in
 * that order through the value type's CREATOR.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsSpecItemBean implements Parcelable,Serializable {
    //规格名
    @SerializedName("specName")
    private String specName;
    // 规格值
    @SerializedName("specValuesList")
    private ArrayList<GoodsSpecParamItemBean> paramList;

    protected GoodsSpecItemBean(Parcel in) {
        specName = in.readString();
        // A list written as null comes back as null; otherwise each value is rebuilt with its
        // selection and enabled flags.
        paramList = in.createTypedArrayList(GoodsSpecParamItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(specName);
        // Only each element's data is written, so the reading side must use
        // GoodsSpecParamItemBean.CREATOR.
        parcel.writeTypedList(paramList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<GoodsSpecItemBean> CREATOR = new Creator<GoodsSpecItemBean>() {
        @Override
        public GoodsSpecItemBean createFromParcel(Parcel parcel) {
            return new GoodsSpecItemBean(parcel);
        }

        @Override
        public GoodsSpecItemBean[] newArray(int i) {
            return new GoodsSpecItemBean[i];
        }
    };

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public ArrayList<GoodsSpecParamItemBean> getParamList() {
        return paramList;
    }

    public void setParamList(ArrayList<GoodsSpecParamItemBean> paramList) {
        this.paramList = paramList;
    }
}
