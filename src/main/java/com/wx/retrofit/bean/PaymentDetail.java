/*
 * One line of a payment breakdown: an integer type with an amount string, turned into a display
 * name and a signed amount. Two names come from app string resources through BasicApp.instance, so
 * getTypeName needs that instance to be set.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

public class PaymentDetail {
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "payMoney")
    private String payMoney;

    public PaymentDetail() {
    }

    public PaymentDetail(int type, String payMoney) {
        this.type = type;
        this.payMoney = payMoney;
    }

    public String getTypeName(){
        switch (type){
            case 0:
                return "金牛";
            case 1:
                return BasicApp.instance.getString(R.string.silver_cattle);
            case 2:
                return "优惠牛";
            case 3:
                return BasicApp.instance.getString(R.string.red_packet_cattle);
            case 4:
                return "活动牛";
            case 5:
                return "免费牛";
            case 6:
                return "人民币";
            case 7:
                return "铜牛";
            case 8:
                return "邮费";
            default:
                // Unknown types return an empty string.
                return "";
        }
    }

    public String getDisplayMoney(){
        // Types 0 and 6 show the amount unsigned; every other type gets a sign.
        if (type == 0 || type == 6){
            return payMoney;
        }else {
            String sign;
            // Type 8 with a zero amount, such as "0.00", shows a fixed label instead; a nonzero or
            // unparseable amount falls through to "+".
            if (type == 8){
                try {
                    if (Double.parseDouble(payMoney) == 0){
                        return "免邮";
                    }
                }catch (Exception e){
                }
                sign = "+";
            }else {
                // The remaining types get a minus, so type 2 with "5" gives "-5".
                sign = "-";
            }
            return sign + payMoney;
        }
    }
}
