package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The order just created and what is left to pay for it. The caller sets orderType; cashPrice is
 * set by the pay screens.
 */
@Getter
public class OrderPayInfoBean extends BaseResponse implements Serializable {
    @SerializedName("orderId")
    private String orderId;
    @Setter
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("orderPrice")
    private double orderPrice;
    @Setter
    @SerializedName("cashPrice")
    private double cashPrice;
    @SerializedName("payType")
    private String payType;
}
