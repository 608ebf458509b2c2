/*
 * Holds the remaining niu amount as text and exposes it only as formatted by
 * TextFormat.formatNumber with the #0.#### pattern.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

public class SilverRemainNiuBean extends BaseResponse {
    @SerializedName("remainNiu")
    private String remainNiu;

    public String getFormattedRemainNiu() {
        return TextFormat.formatNumber(remainNiu, "#0.####");
    }
}
