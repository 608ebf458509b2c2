/*
 * Builds the option lists for merchant filter menus, either parsed from a response whose array
 * comes under list or catList, or made locally. Each fill method sets result code 200 so a locally
 * built list reads as a successful response, and returns this for chaining. fillFromShops and
 * fillDistanceOptions replace items, while fillSortOptions and prependFilter add to whatever list
 * is already there.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;

public class FilterListBean extends BaseResponse {
    @SerializedName(value = "list", alternate = "catList")
    private ArrayList<MerchantFilterItem> items;

    public ArrayList<MerchantFilterItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<MerchantFilterItem> items) {
        this.items = items;
    }

    /**
     * Two fixed entries come first, then one per district in list order, so three districts give
     * five items.
     */
    public FilterListBean fillFromShops(DistrictListBean districtListBean) {
        setResultCode(200);
        items = new ArrayList<>();
        items.add(new MerchantFilterItem(1, "", "附近"));
        items.add(new MerchantFilterItem(2, "", "热门商圈"));
        for (AssociatorItem associatorItem : districtListBean.getList()) {
            items.add(new MerchantFilterItem(3, associatorItem.getId(), associatorItem.getName()));
        }
        return this;
    }

    public FilterListBean fillDistanceOptions() {
        setResultCode(200);
        items = new ArrayList<>();
        items.add(new MerchantFilterItem(1, null, "附近(智能范围)"));
        // Each value is the label's metre distance divided by 1000, for example 500m becomes 0.5.
        items.add(new MerchantFilterItem(1, "0.5", "500m"));
        items.add(new MerchantFilterItem(1, "1.0", "1000m"));
        items.add(new MerchantFilterItem(1, "1.5", "1500m"));
        items.add(new MerchantFilterItem(1, "2.0", "2000m"));
        return this;
    }

    public static MerchantFilterItem defaultNearbyItem() {
        return new MerchantFilterItem(1, null, "附近");
    }

    /**
     * Inserts at index 0 a new item made from the given item's id and name plus the localized all
     * text, leaving the argument unchanged, and creates the list first if it is null.
     */
    public FilterListBean prependFilter(MerchantFilterItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(0, new MerchantFilterItem(item.getFilterId(), BasicApp.instance.getString(R.string.all), item.getFilterName()));
        return this;
    }

    /**
     * Appends rather than replaces, so calling it twice gives eight entries; the first two entries
     * share code 1.
     */
    public FilterListBean fillSortOptions() {
        setResultCode(200);
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new MerchantFilterItem("1", "排序"));
        items.add(new MerchantFilterItem("1", "距离最近"));
        items.add(new MerchantFilterItem("2", "按口碑"));
        items.add(new MerchantFilterItem("4", "按人气"));
        return this;
    }

    public static MerchantFilterItem defaultSortItem() {
        return new MerchantFilterItem("1", "排序");
    }
}
