/*
 * One page of apply records read from the "list" key, with the total page count, exposed through
 * Lombok getters.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class ApplyPage extends BaseResponse {
    @SerializedName(value = "list")
    private ArrayList<ApplyRecord> list;
    @SerializedName(value = "totalPage")
    private int totalPage;
}
