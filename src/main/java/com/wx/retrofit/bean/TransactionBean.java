/*
 * One transaction entry read from JSON, with amounts and dates kept as text; getValidPeriod turns
 * the optional use window into one display string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class TransactionBean {
    @SerializedName("type")
    private String type;
    @SerializedName("niu")
    private String niu;
    @SerializedName("method")
    private String method;
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("money")
    private String money;
    @SerializedName("tradeDate")
    private String tradeDate;
    @SerializedName("useBeginTime")
    private String useBeginTime;
    @SerializedName("useEndTime")
    private String useEndTime;

    public String getType() {
        return type;
    }

    public String getNiu() {
        return niu;
    }

    public String getMethod() {
        return method;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getMoney() {
        return money;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getValidPeriod() {
        StringBuilder sb = new StringBuilder();
        // Both bounds null gives the fixed 永久 label; begin A and end B give A 至 B; a single bound
        // gives just that value.
        if (useBeginTime == null && useEndTime == null) {
            sb.append("永久");
        } else {
            if (useBeginTime != null) {
                sb.append(useBeginTime);
            }

            // The separator goes in only when both bounds exist, so a one-sided period carries no
            // dangling text.
            if (useBeginTime != null && useEndTime != null) {
                sb.append(" 至 ");
            }

            if (useEndTime != null) {
                sb.append(useEndTime);
            }
        }

        return sb.toString();
    }
}
