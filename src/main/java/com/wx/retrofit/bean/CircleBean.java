package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 商圈. Kept inside LocationInfo, so it is Serializable too.
 */
@Getter
@Setter
public class CircleBean implements Serializable {
    @SerializedName("roundId")
    private String circleId;
    @SerializedName("roundName")
    private String circleName;
    @SerializedName("original")
    private String pictureUrl;
    /**
     * Not from the server; CheckableListBean.selectIndex sets it.
     */
    private boolean checked;
}
