/*
 * One cow-coin record from JSON; getValidityText builds a display period from the optional begin
 * and end times.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class CowRecord {
    @SerializedName("type")
    private String type;
    @SerializedName("costCow")
    private String costCow;
    @SerializedName("tradeDate")
    private String tradeDate;
    @SerializedName("userType")
    private String userType;
    @SerializedName("useBeginTime")
    private String useBeginTime;
    @SerializedName("useEndTime")
    private String useEndTime;

    public String getType() {
        return type;
    }

    public String getCostCow() {
        return costCow;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getUserType() {
        return userType;
    }

    public String getValidityText() {
        // Both null gives "永久" (permanent); begin "A" with end "B" gives "A 至 B"; a lone value is
        // shown on its own without the separator. Empty strings count as present and are appended
        // as they are.
        StringBuilder sb = new StringBuilder();
        if(useBeginTime == null && useEndTime == null){
            sb.append("永久");
        }else{
            if(useBeginTime!= null){
                sb.append(useBeginTime);
            }
            if(useBeginTime!= null && useEndTime != null){
                sb.append(" 至 ");
            }
            if(useEndTime!= null){
                sb.append(useEndTime);
            }
        }
        return sb.toString();
    }
}
