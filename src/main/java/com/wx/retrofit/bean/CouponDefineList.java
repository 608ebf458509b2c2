/*
 * Merges the coupon and red-packet definition lists from one response into a single defines list,
 * coupons first, normalizing each amount on the way.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

public class CouponDefineList extends BaseResponse {
    @SerializedName(value = "couponDefineList")
    private ArrayList<CouponDefine> couponDefineList;
    @SerializedName(value = "redPacketDefineList")
    private ArrayList<CouponDefine> redPacketDefineList;
    /**
     * Built only by handleField; it stays null until that runs.
     */
    @Getter
    private ArrayList<CouponDefine> defines;

    @Override
    public void handleField() {
        // A fresh list on each call, so rerunning rebuilds it instead of appending duplicates.
        defines = new ArrayList<>();
        if (null != couponDefineList){
            for (CouponDefine couponDefine : couponDefineList){
                try {
                    // Parsing and printing turns "5" into "5.0"; a null or text amount such as
                    // "abc" throws and is replaced by "0".
                    double amount = Double.parseDouble(couponDefine.getAmount());
                    couponDefine.setAmount(String.valueOf(amount));
                }catch (Exception e){
                    couponDefine.setAmount("0");
                }
                defines.add(couponDefine);
            }
        }
        // A null list on either side is skipped, so defines can end up empty.
        if (null != redPacketDefineList){
            for (CouponDefine couponDefine : redPacketDefineList){
                try {
                    double amount = Double.parseDouble(couponDefine.getAmount());
                    couponDefine.setAmount(String.valueOf(amount));
                }catch (Exception e){
                    couponDefine.setAmount("0");
                }
                defines.add(couponDefine);
            }
        }
    }
}
