/*
 * Wraps a list of SampleProductBean items that starts empty rather than null.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SampleProductListBean extends BaseResponse {

    @SerializedName("")
    private List<SampleProductBean> items=new ArrayList<>();

}
