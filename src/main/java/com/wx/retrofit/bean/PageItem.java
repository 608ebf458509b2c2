package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A withdrawal request of the record list.
 */
@Getter
public class PageItem {
    @SerializedName("id")
    private String id;
}
