/*
 * Holds a merchant's profile parsed from JSON, including name, type, pictures, location, contact,
 * opening hours, description, and favourite and promotion ids, and can be passed between Android
 * components as a Parcelable or a Serializable. The Parcel constructor and writeToParcel move the
 * fields one by one in the same fixed order, so the two must be kept in step whenever a field is
 * added, removed or reordered. isLifeMerchant and isStoreMerchant interpret associatorType, and
 * showPerExpense decides from the perExpense string whether a per-person price should be shown.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeMerchantInfoBean extends BaseResponse implements Parcelable, Serializable {
    /**
     * Gson reads the id from either the id or the associatorId key; merchantName below likewise
     * takes name or associatorName.
     */
    @SerializedName(value = "id", alternate = {"associatorId"})
    private String merchantId;
    //用于判断是生活类商户还是门店商户, 2为生活类商户，3为门店商户
    @SerializedName("associatorType")
    private int associatorType;
    //原图
    @SerializedName("original")
    private String pictureUrlStr;
    //图片数组
    private String[] pictureUrlArray;
    @SerializedName(value = "name", alternate = {"associatorName"})
    private String merchantName;
    //星评分
    @SerializedName("stars")
    private double starScore;
    //商圈名称
    @SerializedName("roundName")
    private String circleName;
    //联盟商家名称
    @SerializedName("cName")
    private String sellerName;
    //商户地址
    @SerializedName("address")
    private String address;
    //商户经度
    @SerializedName("longitude")
    private String longitude;
    //商户纬度
    @SerializedName("latitude")
    private String latitude;
    //商户电话
    @SerializedName("linkPhone")
    private String merchantTel;
    //人均消费
    @SerializedName("personExpense")
    private String perExpense;
    //营业开始时间
    @SerializedName("startTime")
    private String businessStartTime;
    //结束时间
    @SerializedName("endTime")
    private String businessEndTime;
    //主营业务
    @SerializedName("businessScope")
    private String mainBusiness;
    //简介
    @SerializedName("remark")
    private String intro;
    //详情图片连接
    @SerializedName("imgPathStr")
    private String details;
    //收藏ID
    @SerializedName("enshrine")
    private String favoriteId;
    //推广者ID
    @SerializedName("promotionStaff")
    private String staffId;
    //商城推荐终端
    @SerializedName("terminalCode")
    private String recommendCode;
    //VR商家的H5页面Url
    @SerializedName("vrH5Url")
    private String vrH5Url;
    //支付代码
    private String payCode;

    /**
     * Reads fields in exactly the order writeToParcel writes them; details comes after vrH5Url
     * here rather than where it is declared, because only the read and write sequences have to
     * agree.
     */
    protected LifeMerchantInfoBean(Parcel in) {
        merchantId = in.readString();
        associatorType = in.readInt();
        pictureUrlStr = in.readString();
        // createStringArray gives null when writeStringArray was given null, so a null
        // pictureUrlArray survives the round trip as null.
        pictureUrlArray = in.createStringArray();
        merchantName = in.readString();
        // Typed reads match writeInt and writeDouble on the other side; reading a field with the
        // wrong type would misread every later field.
        starScore = in.readDouble();
        circleName = in.readString();
        sellerName = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        merchantTel = in.readString();
        perExpense = in.readString();
        businessStartTime = in.readString();
        businessEndTime = in.readString();
        mainBusiness = in.readString();
        intro = in.readString();
        favoriteId = in.readString();
        staffId = in.readString();
        recommendCode = in.readString();
        vrH5Url = in.readString();
        details = in.readString();
        payCode = in.readString();
    }

    /**
     * Used by Gson and by code that fills the bean through setters; every field starts null, zero
     * or false.
     */
    public LifeMerchantInfoBean() {
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the protected constructor and
     * allocate typed arrays for parcelled collections.
     */
    public static final Creator<LifeMerchantInfoBean> CREATOR = new Creator<LifeMerchantInfoBean>() {
        @Override
        public LifeMerchantInfoBean createFromParcel(Parcel in) {
            return new LifeMerchantInfoBean(in);
        }

        @Override
        public LifeMerchantInfoBean[] newArray(int size) {
            return new LifeMerchantInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the fields declared in this class, not any state held by BaseResponse.
        dest.writeString(merchantId);
        dest.writeInt(associatorType);
        dest.writeString(pictureUrlStr);
        dest.writeStringArray(pictureUrlArray);
        dest.writeString(merchantName);
        dest.writeDouble(starScore);
        dest.writeString(circleName);
        dest.writeString(sellerName);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(merchantTel);
        dest.writeString(perExpense);
        dest.writeString(businessStartTime);
        dest.writeString(businessEndTime);
        dest.writeString(mainBusiness);
        dest.writeString(intro);
        dest.writeString(favoriteId);
        dest.writeString(staffId);
        dest.writeString(recommendCode);
        dest.writeString(vrH5Url);
        dest.writeString(details);
        dest.writeString(payCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getAssociatorType() {
        return associatorType;
    }

    public void setAssociatorType(int associatorType) {
        this.associatorType = associatorType;
    }

    /**
     * The default 0, or any code other than 2 or 3, makes both this method and isStoreMerchant
     * return false.
     */
    public boolean isLifeMerchant() {
        return associatorType == 2;
    }

    public boolean isStoreMerchant() {
        return associatorType == 3;
    }

    public String getPictureUrlStr() {
        return pictureUrlStr;
    }

    /**
     * Does not touch pictureUrlArray; the two picture fields are set independently.
     */
    public void setPictureUrlStr(String pictureUrlStr) {
        this.pictureUrlStr = pictureUrlStr;
    }

    public String[] getPictureUrlArray() {
        return pictureUrlArray;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through this bean.
     */
    public void setPictureUrlArray(String[] pictureUrlArray) {
        this.pictureUrlArray = pictureUrlArray;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getStarScore() {
        return starScore;
    }

    public void setStarScore(double starScore) {
        this.starScore = starScore;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getMerchantTel() {
        return merchantTel;
    }

    public void setMerchantTel(String merchantTel) {
        this.merchantTel = merchantTel;
    }

    /**
     * Returns the raw string; showPerExpense decides whether it is worth displaying.
     */
    public String getPerExpense() {
        return perExpense;
    }

    public void setPerExpense(String perExpense) {
        this.perExpense = perExpense;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    //判断人均消费是否存在，当perExpense不存在或等于0时，返回false
    public boolean showPerExpense() {
        // Any parse failure counts as not showable: a null perExpense throws NullPointerException
        // and "abc" throws NumberFormatException, both swallowed to give false; "0.00" parses to
        // zero and also gives false, while "35" gives true.
        boolean isDouble = false;
        try {
            isDouble = Double.parseDouble(perExpense) != 0;
        } catch (Exception ignored) {
        }
        return isDouble;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Read from the imgPathStr key as a single string.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getVrH5Url() {
        return vrH5Url;
    }

    public void setVrH5Url(String vrH5Url) {
        this.vrH5Url = vrH5Url;
    }
}
