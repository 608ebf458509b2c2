package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents one selectable value of a specification, with enabled and selected flags next to the
 * value text from JSON. Two instances are equal when their specValue strings are equal, whatever
 * their flags, and hashCode follows the same rule so they behave consistently in sets and maps.
 */
public class GoodsSpecParamItemBean implements Parcelable,Serializable {

    @SerializedName("specValue")
    private String specValue;
    /**
     * Starts as true for objects whose field initializer runs; the Parcel constructor then
     * replaces it with the stored flag.
     */
    private boolean isEnabled = true;
    private boolean isSelected;

    protected GoodsSpecParamItemBean(Parcel in) {
        specValue = in.readString();
        // Each flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        isEnabled = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(specValue);
        parcel.writeByte((byte) (isEnabled ? 1 : 0));
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<GoodsSpecParamItemBean> CREATOR = new Creator<GoodsSpecParamItemBean>() {
        @Override
        public GoodsSpecParamItemBean createFromParcel(Parcel in) {
            return new GoodsSpecParamItemBean(in);
        }

        @Override
        public GoodsSpecParamItemBean[] newArray(int size) {
            return new GoodsSpecParamItemBean[size];
        }
    };

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof GoodsSpecParamItemBean){
            GoodsSpecParamItemBean bean = (GoodsSpecParamItemBean) o;
            // Compares only the value text; for example "Red" with isSelected true equals "Red"
            // with isSelected false.
            return bean.specValue.equals(this.specValue);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only specValue, and a null value hashes to 0.
        return specValue != null ? specValue.hashCode() : 0;
    }
}
