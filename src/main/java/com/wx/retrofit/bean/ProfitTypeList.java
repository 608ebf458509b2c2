/*
 * Serializable wrapper for the profit type options read from the "profitTypes" key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ProfitTypeList extends BaseResponse implements Serializable {
    @SerializedName("profitTypes")
    private List<ProfitTypeOption> list;
}
