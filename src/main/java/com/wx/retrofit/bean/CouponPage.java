/*
 * A page of coupons with the page count and a myCow string; the list accepts either "myCouponList"
 * or "result", so both response shapes fill it.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class CouponPage extends BaseResponse {
    @SerializedName(value = "myCow")
    private String myCow;
    @SerializedName(value = "myCouponList",alternate = {"result"})
    private ArrayList<CouponItem> couponList;
    @SerializedName(value = "totalPageCount")
    private int totalPageCount;
}
