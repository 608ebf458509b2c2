/*
 * Holds one goods line of an order as Gson reads it. Picture and spec each accept two JSON key
 * names. The price arrives twice: "price" fills goodsPrice and "goodsPrice" fills backupPrice.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A goods row of an order. Order is Serializable, so this is too.
 */
@Getter
public class GoodsItem implements Serializable {
    @SerializedName("orderItemId")
    private String orderItemId;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName(value = "original", alternate = "goodsImage")
    private String goodsPictureUrl;
    @SerializedName(value = "productSpecs", alternate = "productSpec")
    private String productSpecStr;
    /**
     * Settable because GoodsOrderConfirmBean.handleField overwrites it from backupPrice after
     * parsing.
     */
    @Setter
    @SerializedName("price")
    private String goodsPrice;
    // 商品价格无法解析时使用的备用价格
    @SerializedName("goodsPrice")
    private String backupPrice;
    @SerializedName("buyCount")
    private String buyCount;
}
