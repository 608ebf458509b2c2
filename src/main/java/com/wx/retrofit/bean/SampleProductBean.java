/*
 * Supplies a fixed sample product with an image URL, description, price and a rating of 4, all set
 * by field initializers and returned as they are by the getters. The price is kept as text while
 * the rating is a double.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class SampleProductBean extends BaseResponse {

    @SerializedName("")
    private String url = "http://img5.imgtn.bdimg.com/it/u=677233743,110668220&fm=21&gp=0.jpg";
    @SerializedName("")
    private String description
            = "驰光系带商务休闲深口" +
            "驰光系带商务休闲深口耐磨透气牛皮" +
            "驰光系带商务休闲深口耐磨透气牛皮" +
            "驰光系带商务休闲深口耐磨透气牛皮 ";
    @SerializedName("")
    private String price = "199";
    @SerializedName("")
    private double rating = 4;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public double getRating() {
        return rating;
    }
}
