/*
 * Holds one merchant entry that Gson fills through the SerializedName keys, and lets it pass
 * between Android components either as a Parcelable or through Java serialization. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order and with the same
 * types, because a Parcel carries no field names. Beyond plain accessors, it derives two answers
 * from the raw values: whether the per-person expense is worth showing, and which of two merchant
 * kinds the type code matches.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeContentItemBean implements Parcelable,Serializable {

    @SerializedName("id")
    private String merchantId;
    @SerializedName("name")
    private String merchantName;
    @SerializedName("original")
    private String pictureUrl;
    @SerializedName("personExpense")
    private String perExpense;
    /**
     * starScore is the only double field, written with writeDouble and read with readDouble, so it
     * must keep its slot between perExpense and address in both parcel methods.
     */
    @SerializedName("stars")
    private double starScore;
    @SerializedName("addressDetail")
    private String address;
    @SerializedName("distance")
    private String distance;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("catNames")
    private String categoryName;
    @SerializedName("linkPhone")
    private String contactMobile;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("roundName")
    private String circleName;
    /**
     * An int type code that isLife and isStore compare against fixed values; it is parceled last
     * with writeInt and readInt.
     */
    @SerializedName("merchantType")
    private int merchantType;

    public LifeContentItemBean() {
    }

    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel writes them. Swapping
     * two reads of the same type would silently put values into the wrong fields, and a type
     * mismatch would misread every value after it.
     */
    protected LifeContentItemBean(Parcel in) {
        merchantId = in.readString();
        merchantName = in.readString();
        pictureUrl = in.readString();
        perExpense = in.readString();
        starScore = in.readDouble();
        address = in.readString();
        distance = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        categoryName = in.readString();
        contactMobile = in.readString();
        districtName = in.readString();
        circleName = in.readString();
        merchantType = in.readInt();
    }

    /**
     * The raw Creator overrides return Object, so the two typed helpers below do the work and
     * createFromParcel and newArray only delegate to them; typed Parcel reads such as
     * createTypedArrayList(CREATOR) go through this field.
     */
    public static final Creator<LifeContentItemBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }

        public LifeContentItemBean fromParcel(Parcel in) {
            return new LifeContentItemBean(in);
        }

        public LifeContentItemBean[] newBeanArray(int size) {
            return new LifeContentItemBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; every field is flattened in a fixed order that the Parcel
     * constructor mirrors, so a new field must be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(pictureUrl);
        dest.writeString(perExpense);
        dest.writeDouble(starScore);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(categoryName);
        dest.writeString(contactMobile);
        dest.writeString(districtName);
        dest.writeString(circleName);
        dest.writeInt(merchantType);
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPerExpense() {
        return perExpense;
    }

    public void setPerExpense(String perExpense) {
        this.perExpense = perExpense;
    }

    /**
     * Returns true only when perExpense parses as a number other than zero: "35" gives true, while
     * "0" or "0.00" gives false. A null value or text such as "abc" makes parseDouble throw, the
     * catch swallows it and temp stays false, so the method never throws.
     */
    public boolean showPerExpense() {
        boolean temp = false;
        try {
            if (Double.parseDouble(perExpense) != 0) {
                temp = true;
            }
        } catch (Exception ignored) {

        }
        return temp;
    }

    public double getStarScore() {
        return starScore;
    }

    public void setStarScore(double starScore) {
        this.starScore = starScore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    /**
     * True only for code 2. Any code other than 2 or 3 makes both isLife and isStore return false,
     * and the two can never both be true.
     */
    public boolean isLife() {
        return merchantType == 2;
    }

    public boolean isStore() {
        return merchantType == 3;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }
}
