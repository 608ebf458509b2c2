/*
 * Carries a delivery company's code and name, read by Gson or built directly with the constructor.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * 物流公司
 */
@Getter
public class DeliveryCompany {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public DeliveryCompany(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
