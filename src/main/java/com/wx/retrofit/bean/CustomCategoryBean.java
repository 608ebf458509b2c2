package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * 定制分类: a custom goods category with its sub categories. CustomCategoryListBean marks the parents
 * as title rows.
 */
@Getter
public class CustomCategoryBean implements Serializable {
    @SerializedName("catId")
    private String categoryId;
    @SerializedName("catName")
    private String categoryName;
    @SerializedName("catPicPath")
    private String categoryPictureUrl;
    @SerializedName("list")
    private ArrayList<CustomCategoryBean> list;
    @Setter
    private boolean titleType;
}
