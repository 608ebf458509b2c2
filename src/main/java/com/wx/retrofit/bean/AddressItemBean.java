/*
 * Holds one delivery address as Gson reads it from a reply. Because it extends BaseResponse it can
 * also be a whole reply, and because it is Serializable it can travel in an Intent. Lombok
 * generates the getters, and fullAddress alone also has a setter.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 收货地址. The keys are the ones the address forms send (addrId, rname, addressDetail, defAddr).
 */
@Getter
public class AddressItemBean extends BaseResponse implements Serializable {
    @SerializedName("addrId")
    private String addressId;
    @SerializedName("rname")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtId")
    private String districtId;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("addressDetail")
    private String address;
    @Setter
    @SerializedName("fullAddress")
    private String fullAddress;
    // 1 默认地址
    @SerializedName("defAddr")
    private int defaultStatusCode;

    /**
     * Only a defAddr of 1 marks the default address; any other value is not default, including the
     * 0 left when the key is missing.
     */
    public boolean isDefault() {
        return defaultStatusCode == 1;
    }
}
