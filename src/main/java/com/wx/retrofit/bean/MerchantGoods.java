/*
 * Item shown in merchant or goods lists; alternate JSON names let the same fields be filled from
 * either merchant keys or goods keys.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class MerchantGoods extends BaseResponse {
    @SerializedName("stars")
    private double stars;//商品星级
    @SerializedName("original")
    private String original;//头像
    /**
     * Accepts either "name" or "goodsName"; merchantId below likewise accepts "merchantId" or
     * "goodsId".
     */
    @SerializedName(value = "name",alternate = "goodsName")
    private String name;//商品名称
    @SerializedName(value = "merchantId",alternate = "goodsId")
    private String merchantId;//商品id
    @SerializedName("enshrineId")
    private String enshrineId;//收藏id
    @SerializedName("price")
    private String price;//价格
    @SerializedName("merchantType")
    private int merchantType;//商户类型

    public double getStars() {
        return stars;
    }

    public String getOriginal() {
        return original;
    }

    public String getName() {
        return name;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getEnshrineId() {
        return enshrineId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * True only for merchantType 2; any other value reads as false, including the 0 left when the
     * key is absent.
     */
    public boolean isSelfOperated(){
        return merchantType==2;
    }
}
