/*
 * Holds one MerchantFilterItem list, read from "list" or "catList", and can also build fixed lists
 * locally. withDistanceOptions and withSortOptions replace the list and set the result code to
 * 200, so a locally built instance carries the same code as a response from the server.
 * prependAllOption adds an "all" row at the front of whatever list is present. Each builder
 * returns this, so calls can be chained.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;

/**
 * A convenience class.
 * <p>
 * This class maintain the {@link MerchantFilterItem} list which mostly used as the filter options,
 * while also provide methods to prepend "全部" option to the list, in order to complete the
 * filter options completely.
 */
public class FilterOptions extends BaseResponse {

    @SerializedName(alternate = "catList", value = "list")
    private ArrayList<MerchantFilterItem> list;

    public ArrayList<MerchantFilterItem> getList() {
        return list;
    }

    public void setList(ArrayList<MerchantFilterItem> list) {
        this.list = list;
    }

    public FilterOptions withDistanceOptions() {
        // Any parsed list is discarded and replaced.
        setResultCode(200);
        list = new ArrayList<>();
        // The first row has a null radius; the others hold the radius in kilometres as a string,
        // for example "0.5" labelled 500m.
        list.add(new MerchantFilterItem(MerchantFilterItem.CIRCLE_NEARBY, null, "附近(智能范围)"));
        list.add(new MerchantFilterItem(MerchantFilterItem.CIRCLE_NEARBY, "0.5", "500m"));
        list.add(new MerchantFilterItem(MerchantFilterItem.CIRCLE_NEARBY, "1.0", "1000m"));
        list.add(new MerchantFilterItem(MerchantFilterItem.CIRCLE_NEARBY, "1.5", "1500m"));
        list.add(new MerchantFilterItem(MerchantFilterItem.CIRCLE_NEARBY, "2.0", "2000m"));
        return this;
    }

    public FilterOptions prependAllOption(MerchantFilterItem category) {
        // A missing list becomes empty. The new row takes the category's id, the localized "all"
        // text as its name and the category's name as its desc, so a category ("7", "Food") yields
        // ("7", all, "Food") and getFilterDesc shows "Food".
        if (list == null) {
            list = new ArrayList<>();
        }
        //desc 代表分类名
        list.add(0, new MerchantFilterItem(category.getFilterId(), BasicApp.instance.getString(R.string.all), category.getFilterName()));
        return this;
    }

    public FilterOptions withSortOptions() {
        setResultCode(200);
        list = new ArrayList<>();
        // Index 0 is a header row with a null id; each sort id is a four-slot comma string with
        // one nonzero slot, for example "0,1,0,0" for price.
        list.add(0, new MerchantFilterItem(null, BasicApp.instance.getString(R.string.sort)));
        list.add(new MerchantFilterItem("1,0,0,0", BasicApp.instance.getString(R.string.by_recent_distance)));
        list.add(new MerchantFilterItem("0,1,0,0", BasicApp.instance.getString(R.string.by_price)));
        list.add(new MerchantFilterItem("0,0,2,0", BasicApp.instance.getString(R.string.by_comment)));
        list.add(new MerchantFilterItem("0,0,0,1", BasicApp.instance.getString(R.string.by_popular)));
        return this;
    }
}
