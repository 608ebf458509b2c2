/*
 * Describes one delivery option with its id, code, name and freight, and can carry a chosen pickup
 * place. Two options are equal when both id and code match.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliverTypeBean implements Serializable {
    @SerializedName("id")
    private String deliverId;// 物流方式主键id
    @SerializedName("code")
    private String deliverCode;// 物流方式编号
    @SerializedName("name")
    private String deliverName;// 物流方式
    @SerializedName("shipAmount")
    private String deliverPrice;// 运费
    /**
     * Holds the pickup place paired with this option; only the getter and setter here touch it.
     */
    private PickPlace mSelfPickPlaceItemBean;

    public String getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(String deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public PickPlace getSelfPickPlaceItemBean() {
        return mSelfPickPlaceItemBean;
    }

    public void setSelfPickPlaceItemBean(PickPlace selfPickPlaceItemBean) {
        mSelfPickPlaceItemBean = selfPickPlaceItemBean;
    }

    /**
     * Returns false for every instance of this class.
     */
    public boolean isSelfPick() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeliverTypeBean) {
            DeliverTypeBean deliverTypeBean = (DeliverTypeBean) obj;
            // Compares id and code; an object of any other type falls back to Object identity.
            return deliverTypeBean.deliverId.equals(this.deliverId) &&
                    deliverTypeBean.deliverCode.equals(this.deliverCode);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so options that are equal by id and code always share a hash code.
        return deliverId == null ? 0 : deliverId.hashCode();
    }
}
