/*
 * One goods entry of the free zone as Gson reads it: id, name, picture URL from the "original"
 * key, and cow count.
 */
package com.wx.retrofit.bean;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * 免费专区商品
 */
@Getter
public class FreeGoods extends BaseObservable {
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("original")
    private String pictureUrl;
    @SerializedName("cowCount")
    private String cowCount;
}
