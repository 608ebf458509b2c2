/*
 * Parses a custom product list plus the image server address that all its items share.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 定制商品列表
 */

public class CustomProductListBean extends BaseResponse implements Serializable {
    @SerializedName("productList")
    private ArrayList<CustomProductItemBean> list;
    /**
     * Sent once for the whole list rather than once per item.
     */
    @SerializedName("imageServerAddress")
    private String pictureServerAddress;

    public ArrayList<CustomProductItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<CustomProductItemBean> list) {
        this.list = list;
    }

    public String getPictureServerAddress() {
        return pictureServerAddress;
    }

    public void setPictureServerAddress(String pictureServerAddress) {
        this.pictureServerAddress = pictureServerAddress;
    }

    @Override
    public void handleField() {
        if (this.list != null) {
            for (CustomProductItemBean bean : list) {
                // The address is set before each item's own handleField, so it is in place when
                // that method runs; a null list skips the loop.
                bean.setPictureServerAddress(this.pictureServerAddress);
                bean.handleField();
            }
        }
    }
}
