/*
 * Reads the remaining niu balance and returns it formatted through TextFormat.formatAmount on each
 * call, never as the raw string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

/**
 * 剩余牛牛实体类
 */

public class RemainNiuBean extends BaseResponse{
    @SerializedName("remainNiu")
    private String remainNiu;// 剩余牛牛

    public String getRemainNiu() {
        return TextFormat.formatAmount(remainNiu);
    }
}
