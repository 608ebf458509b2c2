/*
 * Parses a goods list and builds each item's full picture URL from the shared image server
 * address.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 商品列表实体类
 */

public class GoodsListBean extends BaseResponse{
    @SerializedName("result")
    private ArrayList<GoodsBean> results;

    @SerializedName("imgServerAddress")
    private String imageServerAddress;

    @Override
    public void handleField() {
        if (results == null) {
            return;
        }
        for(GoodsBean bean : results) {
            // Address "S", path "p" and code "G1" give "Sp/G1-1.png"; running this a second time
            // would prefix and suffix the already built URL again.
            bean.setGoodsPictureUrl(imageServerAddress + bean.getGoodsPictureUrl() +
                    "/" + bean.getGoodsCode() + "-1.png");
        }
    }

    public ArrayList<GoodsBean> getResults() {
        return results;
    }
}
