/*
 * Holds an item id and a profit-source string as an observable, serializable request value.
 */
package com.wx.mine.career.profit;

import android.databinding.BaseObservable;
import android.os.Parcel;

import java.io.Serializable;

public class ProfitDetailRequest extends BaseObservable implements Serializable {

    private Integer itemId;
    /** 收益来源 */
    private String profitFromTable;

    public ProfitDetailRequest(){

    }

    /**
     * Reads the id first and the string second, so whatever wrote the Parcel must have written
     * them in that order; readInt yields a primitive that is boxed into itemId.
     */
    protected ProfitDetailRequest(Parcel in) {
        itemId = in.readInt();
        profitFromTable = in.readString();
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getProfitFromTable() {
        return profitFromTable;
    }

    public void setProfitFromTable(String profitFromTable) {
        this.profitFromTable = profitFromTable;
    }

}
