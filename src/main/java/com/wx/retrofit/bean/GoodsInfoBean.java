/*
 * Holds one product's detail as parsed by Gson from the annotated JSON keys, and moves it between
 * Android components as a Parcelable. Server values such as prices, props, specs and products are
 * kept as raw strings beside richer fields (propMap, specList, productList, selectProductBean)
 * that only setters or the parcel fill. The Parcel constructor and writeToParcel must handle
 * fields in the same order with matching read and write calls. BaseObservable lets
 * setSelectProductBean notify data-bound views, and showObtainTip and getObtainTip turn the two
 * reward amounts into a visibility flag and a display sentence.
 */
package com.wx.retrofit.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsInfoBean extends BaseObservable implements Parcelable,Serializable {

    /**
     * Three int constants 0, 1 and 2. No method in this class reads them; they are only published
     * for comparison.
     */
    public static final int TYPE_SELF_SUPPORT = 0;
    public static final int TYPE_ONLINE = 1;
    public static final int TYPE_STORE = 2;

    @SerializedName("goodsId")
    private String goodsId ;
    // 商品所属
    @SerializedName("belongType")
    private int belongType;
    // 商品付款方式
    @SerializedName("payType")
    private String payType;
    // 商品图片
    @SerializedName("original")
    private String pictureUrlStr;
    /**
     * Has no JSON key annotation, unlike pictureUrlStr. It is set through setPictureUrlArray or
     * restored from the parcel as a string array.
     */
    private String[] pictureUrlArray;
    // 商品名
    @SerializedName("goodsName")
    private String goodsName;

    // 商品牛币
    @SerializedName("price")
    private String goodsCattle;
    // 商品原牛币
    @SerializedName("mktprice")
    private String goodsOriginalCattle;
    //商品支持
    @SerializedName("saleType")
    private String saleType;
    // 商品销量
    @SerializedName("buyCount")
    private String saleCount;
    // 可获得银牛
    @SerializedName("returnNiu")
    private String obtainSilverCattle;
    // 可获得免费牛
    @SerializedName("cowNum")
    private String obtainFreeCattle;
    //是否允许上门取货，取值见 ENABLED_SELF_PICK / DISABLE_SELF_PICK
    @SerializedName("isSelfGet")
    private int selfPick;

    public static final int ENABLED_SELF_PICK = 0;
    public static final int DISABLE_SELF_PICK = 1;

    // 所属商家ID
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("merchantPhone")
    private String merchantTel;
    @SerializedName("merchantName")
    private String merchantName;
    @SerializedName("merchantAddress")
    private String merchantAddress;
    @SerializedName("merchantDistance")
    private String distance;
    @SerializedName("merchantLongitude")
    private String longitude;
    @SerializedName("merchantLatitude")
    private String latitude;

    // 商品属性
    @SerializedName("props")
    private String propStr;
    /**
     * Starts as an empty map, so an instance from the no-arg constructor never returns null from
     * getPropMap until setPropMap replaces it.
     */
    private HashMap<String,String> propMap = new HashMap<>();
    // 商品规格参数
    @SerializedName("specs")
    private String specStr;
    /**
     * Like productList and selectProductBean, this has no JSON key. It is filled only by its
     * setter or by the parcel; the raw JSON stays in specStr.
     */
    private ArrayList<GoodsSpecItemBean> specList;
    // 商品货品表
    @SerializedName("products")
    private String productStr;

    // 货品列表
    private ArrayList<GoodsSpecProductItemBean> productList;

    // 最终被选中的 规格商品
    private GoodsSpecProductItemBean selectProductBean;
    // 商品详情
    @SerializedName("intro")
    private String intro;


    public GoodsInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel data has no field names,
     * so one skipped or swapped read shifts every later value into the wrong field or the wrong
     * type.
     */
    protected GoodsInfoBean(Parcel parcel) {
        goodsId = parcel.readString();
        belongType=parcel.readInt();
        payType = parcel.readString();
        pictureUrlStr = parcel.readString();
        // Mirrors writeStringArray; a null array written on one side comes back as null here.
        pictureUrlArray = parcel.createStringArray();
        goodsName = parcel.readString();
        goodsCattle = parcel.readString();
        goodsOriginalCattle = parcel.readString();
        saleType = parcel.readString();
        saleCount = parcel.readString();
        obtainSilverCattle = parcel.readString();
        obtainFreeCattle = parcel.readString();
        selfPick = parcel.readInt();
        merchantId = parcel.readString();
        merchantTel = parcel.readString();
        merchantName = parcel.readString();
        merchantAddress = parcel.readString();
        distance = parcel.readString();
        longitude = parcel.readString();
        latitude = parcel.readString();
        propStr = parcel.readString();
        specStr = parcel.readString();
        // The element CREATOR rebuilds each spec item; a list written as null comes back as null,
        // not empty.
        specList = parcel.createTypedArrayList(GoodsSpecItemBean.CREATOR);
        productStr = parcel.readString();
        productList = parcel.createTypedArrayList(GoodsSpecProductItemBean.CREATOR);
        // The class loader lets the framework resolve the class name that writeParcelable
        // recorded; a null selection round-trips as null.
        selectProductBean = parcel.readParcelable(GoodsSpecProductItemBean.class.getClassLoader());
        intro = parcel.readString();
        // Read last because writeToParcel writes the map last. Keys and values are Strings, so
        // String's class loader is enough to rebuild them.
        propMap = parcel.readHashMap(String.class.getClassLoader());
    }

    /**
     * Keep this in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(goodsId);
        parcel.writeInt(belongType);
        parcel.writeString(payType);
        parcel.writeString(pictureUrlStr);
        parcel.writeStringArray(pictureUrlArray);
        parcel.writeString(goodsName);
        parcel.writeString(goodsCattle);
        parcel.writeString(goodsOriginalCattle);
        parcel.writeString(saleType);
        parcel.writeString(saleCount);
        parcel.writeString(obtainSilverCattle);
        parcel.writeString(obtainFreeCattle);
        parcel.writeInt(selfPick);
        parcel.writeString(merchantId);
        parcel.writeString(merchantTel);
        parcel.writeString(merchantName);
        parcel.writeString(merchantAddress);
        parcel.writeString(distance);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeString(propStr);
        parcel.writeString(specStr);
        // writeTypedList stores only each element's own parcel data, so the constructor must use
        // the matching GoodsSpecItemBean CREATOR to read it back.
        parcel.writeTypedList(specList);
        parcel.writeString(productStr);
        parcel.writeTypedList(productList);
        // Writes the class name and then the object, which is why the reading side needs a class
        // loader.
        parcel.writeParcelable(selectProductBean,i);
        parcel.writeString(intro);
        parcel.writeMap(propMap);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel parcel) {
            return new GoodsInfoBean(parcel);
        }

        @Override
        public GoodsInfoBean[] newArray(int i) {
            return new GoodsInfoBean[i];
        }
    };


    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Exact string match: "0,2" gives true, while "2,0", "0, 2" or null give false.
     */
    public boolean isFreeType(){
        return "0,2".equals(payType);
    }

    public String getPictureUrlStr() {
        return pictureUrlStr;
    }

    public void setPictureUrlStr(String pictureUrlStr) {
        this.pictureUrlStr = pictureUrlStr;
    }

    public String[] getPictureUrlArray() {
        return pictureUrlArray;
    }

    public void setPictureUrlArray(String[] pictureUrlArray) {
        this.pictureUrlArray = pictureUrlArray;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCattle() {
        return goodsCattle;
    }

    public void setGoodsCattle(String goodsCattle) {
        this.goodsCattle = goodsCattle;
    }

    public String getGoodsOriginalCattle() {
        return goodsOriginalCattle;
    }

    public void setGoodsOriginalCattle(String goodsOriginalCattle) {
        this.goodsOriginalCattle = goodsOriginalCattle;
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

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getObtainSilverCattle() {
        return obtainSilverCattle;
    }

    public void setObtainSilverCattle(String obtainSilverCattle) {
        this.obtainSilverCattle = obtainSilverCattle;
    }

    public String getObtainFreeCattle() {
        return obtainFreeCattle;
    }

    public void setObtainFreeCattle(String obtainFreeCattle) {
        this.obtainFreeCattle = obtainFreeCattle;
    }

    public int getSelfPick() {
        return selfPick;
    }

    public void setSelfPick(int selfPick) {
        this.selfPick = selfPick;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantTel() {
        return merchantTel;
    }

    public void setMerchantTel(String merchantTel) {
        this.merchantTel = merchantTel;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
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

    public String getPropStr() {
        return propStr;
    }

    public void setPropStr(String propStr) {
        this.propStr = propStr;
    }

    public HashMap<String, String> getPropMap() {
        // Returns the held map itself, so changes by a caller are seen through this bean.
        return propMap;
    }

    public void setPropMap(HashMap<String, String> propMap) {
        this.propMap = propMap;
    }

    public String getSpecStr() {
        return specStr;
    }

    public void setSpecStr(String specStr) {
        this.specStr = specStr;
    }

    public ArrayList<GoodsSpecItemBean> getSpecList() {
        return specList;
    }

    public void setSpecList(ArrayList<GoodsSpecItemBean> specList) {
        this.specList = specList;
    }

    public String getProductStr() {
        return productStr;
    }

    public void setProductStr(String productStr) {
        this.productStr = productStr;
    }

    public ArrayList<GoodsSpecProductItemBean> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<GoodsSpecProductItemBean> productList) {
        this.productList = productList;
    }

    public GoodsSpecProductItemBean getSelectProductBean() {
        return selectProductBean;
    }

    public void setSelectProductBean(GoodsSpecProductItemBean selectProductBean) {
        this.selectProductBean = selectProductBean;
        // data binding property id
        notifyPropertyChanged(462);
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean showObtainTip(){
        // Each amount is parsed separately, and any failure (null, empty or non-numeric text)
        // counts as 0. For example, silver "5" and free null gives true; silver "0.0" and free
        // "abc" gives false.
        double silver = 0;
        try {
            silver = Double.parseDouble(obtainSilverCattle);
        }catch (Exception e){
            silver = 0;
        }
        double free = 0;
        try {
            free = Double.parseDouble(obtainFreeCattle);
        }catch (Exception e){
            free = 0;
        }
        return silver != 0 || free != 0;
    }

    /**
     * 购买此商品可获得 银牛 免费牛
     * @return 提示
     */
    public String getObtainTip(){
        // Uses the same parse-or-zero rule as showObtainTip, so the tip is empty exactly when
        // showObtainTip returns false. Silver "10" and free "3" give the prefix, then "10", the
        // silver_cattle string resource, ",", "3" and the free-cattle word.
        String tip = "";
        boolean hasSilver;
        try {
            hasSilver = Double.parseDouble(obtainSilverCattle) != 0;
        }catch (Exception e){
            hasSilver = false;
        }
        boolean hasFree;
        try {
            hasFree = Double.parseDouble(obtainFreeCattle) != 0;
        }catch (Exception e){
            hasFree = false;
        }
        if(hasSilver || hasFree){
            StringBuilder builder = new StringBuilder("购买此商品,可获得");
            if(hasSilver){
                // Appends the original text, not the parsed number, so "10.0" is shown as "10.0".
                builder.append(obtainSilverCattle);
                // Needs BasicApp.instance to be set already, or this line throws.
                builder.append(BasicApp.instance.getString(R.string.silver_cattle));
            }
            if(hasSilver && hasFree){
                // The separator appears only when both parts are present, so a single reward has
                // no stray comma.
                builder.append(",");
            }
            if(hasFree){
                builder.append(obtainFreeCattle);
                builder.append("免费牛");
            }
            tip = builder.toString();
        }
        return tip;
    }


}
