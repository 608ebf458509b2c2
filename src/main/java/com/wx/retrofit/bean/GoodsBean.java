package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A custom goods entry. GoodsListBean.handleField turns the picture path into a full URL.
 */
@Getter
public class GoodsBean implements Serializable {
    @SerializedName("customId")
    private String customId;
    @SerializedName("goodsCode")
    private String goodsCode;
    @SerializedName("goodsName")
    private String goodsName;
    @Setter
    @SerializedName("picPath")
    private String goodsPictureUrl;
}
