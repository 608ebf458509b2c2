/*
 * A list of AddressItemBean entries under "list", starting empty, so an absent key yields an empty
 * list.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class OrderStatusList extends BaseResponse {
    @SerializedName(value = "list")
    private List<AddressItemBean> statusList = new ArrayList<>();
}
