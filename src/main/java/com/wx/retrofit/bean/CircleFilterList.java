/*
 * Gson-mapped response with round and category filter lists. handleField flattens both into one
 * filteredList, where each group is a header row followed by its items.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;

public class CircleFilterList extends BaseResponse {

    @SerializedName("roundList")
    private ArrayList<MerchantFilterItem> roundList;

    @SerializedName("catList")
    private ArrayList<MerchantFilterItem> catList;

    /**
     * Not read from JSON; it stays null until handleField builds it.
     */
    private ArrayList<MerchantFilterItem> filteredList;

    public ArrayList<MerchantFilterItem> getRoundList() {
        return roundList;
    }

    public ArrayList<MerchantFilterItem> getFilteredList() {
        return filteredList;
    }

    //这个方法是基类的方法，如果不需要处理，也不需要重写
    @Override
    public void handleField() {
        // Missing lists become empty lists, so the steps below need no null checks.
        if (roundList == null) {
            roundList = new ArrayList<>();
        }
        if (catList == null) {
            catList = new ArrayList<>();
        }
        filteredList = new ArrayList<>();
        if (!roundList.isEmpty()) {
            // The header has a null id and a localized label, and is added only when there is at
            // least one round.
            filteredList.add(new MerchantFilterItem(null, BasicApp.instance.getString(R.string.merchant_circle)));
            filteredList.addAll(roundList);
        }
        for (MerchantFilterItem filterItem : catList) {
            // Categories without children are dropped. A kept category has its id cleared and acts
            // as a header, for example cat A with children a1 and a2 yields [A (id null), a1, a2];
            // this changes the items in catList itself.
            if (filterItem.getChildList() != null && !filterItem.getChildList().isEmpty()) {
                filterItem.setFilterId(null);
                filteredList.add(filterItem);
                filteredList.addAll(filterItem.getChildList());
            }
        }
    }
}
