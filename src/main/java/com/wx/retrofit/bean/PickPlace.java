/*
 * Holds the name of one self-pickup place, read from the placeName key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * 自提点
 */
@Getter
public class PickPlace implements Serializable {
    @SerializedName("placeName")
    private String placeName;
}
