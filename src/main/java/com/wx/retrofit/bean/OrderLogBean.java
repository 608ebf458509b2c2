/*
 * Holds one order log line, a timestamp string and a remark, both preset by initializers and
 * returned unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 订单日志实例
 */

public class OrderLogBean {
    @SerializedName("")
    private String timestamp = "2016/06/24 14:24:12";

    @SerializedName("")
    private String remark = "创建订单";

    public String getTimestamp() {
        return timestamp;
    }

    public String getRemark() {
        return remark;
    }
}
