/*
 * Supplies fixed sample goods data: title, description, spec and price come from field
 * initializers, and the getters return them unchanged. cover has no initializer, so getCover
 * returns null unless something sets it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class SampleGoodsBean {

    @SerializedName("")
    private String title = "";
    @SerializedName("")
    private String description
            =  "[驰光]春秋新款时尚懒人鞋擦色圆头直进疯马油皮松紧鞋口日常男士休闲";

    @SerializedName("")
    private String spec = "黑色，42码 \t x1";
    @SerializedName("")
    private String price = "199";
    // 商品图片
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSpec() {
        return spec;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }
}
