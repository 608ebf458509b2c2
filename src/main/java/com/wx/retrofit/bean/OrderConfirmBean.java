/*
 * Carries the order confirmation screen data: the order, member addresses, delivery options and
 * self-pickup places. handleField only touches the addresses, filling in any missing full address.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.util.Validator;

import java.util.ArrayList;

/**
 * 订单确认界面数据
 */
public class OrderConfirmBean extends BaseResponse {
    @SerializedName("customOrder")
    private OrderItem customOrder;
    @SerializedName("memberAddressList")
    private ArrayList<AddressItemBean> memberAddressList;
    @SerializedName("dlyTypeList")
    private ArrayList<DeliverTypeBean> deliverTypeList;
    @SerializedName("selfGoPlaceList")
    private ArrayList<PickPlace> selfPickPlaceList;

    public OrderItem getCustomOrder() {
        return customOrder;
    }

    public ArrayList<AddressItemBean> getMemberAddressList() {
        return memberAddressList;
    }

    public ArrayList<DeliverTypeBean> getDeliverTypeList() {
        return deliverTypeList;
    }

    public ArrayList<PickPlace> getSelfPickPlaceList() {
        return selfPickPlaceList;
    }

    @Override
    public void handleField() {
        // A null address list is left null.
        if(memberAddressList != null) {
            for(AddressItemBean bean : memberAddressList) {
                if(!Validator.isNotBlank(bean.getFullAddress())) {
                    // Parts are joined with no separator: province "A", city "B", district "C" and
                    // address "D" give "ABCD". A null part becomes the text "null" through string
                    // concatenation.
                    bean.setFullAddress(bean.getProvinceName() + bean.getCityName() +
                            bean.getDistrictName() + bean.getAddress());
                }
            }
        }
    }
}
