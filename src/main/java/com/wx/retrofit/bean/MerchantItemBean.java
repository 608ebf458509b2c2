package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A merchant row of the store and free-zone merchant lists: a LifeContentItemBean with the id it
 * has in the free zone.
 */
@Getter
public class MerchantItemBean extends LifeContentItemBean {
    @SerializedName("freeZoneMerchantId")
    private String freeZoneMerchantId;
}
