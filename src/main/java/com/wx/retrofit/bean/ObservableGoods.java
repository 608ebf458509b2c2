/*
 * Holds the order item being commented on as Gson reads it. id comes from the orderItemId key and
 * pictureUrl from the original key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The order row a goods comment is written for.
 */
@Getter
public class ObservableGoods extends BaseResponse {
    @SerializedName("orderItemId")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("goodsName")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("original")
    private String pictureUrl;
}
