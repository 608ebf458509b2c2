package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;

/**
 * A convenience class.
 * <p>
 * This class maintain the {@link FilterItem2} list which mostly used as the filter options,
 * while also provide methods to prepend "全部" option to the list, in order to complete the
 * filter options completely.
 */
public class FilterOptions extends BaseResponse {

    @SerializedName(alternate = "catList", value = "list")
    private ArrayList<FilterItem2> list;

    public ArrayList<FilterItem2> getList() {
        return list;
    }

    public void setList(ArrayList<FilterItem2> list) {
        this.list = list;
    }

    /**
     * Replaces any existing list and sets code 200 so the result counts as successful. The id is
     * the radius in km as text ("0.5" is shown as "500m"). A null id is the smart-range entry.
     */
    public FilterOptions withDistanceOptions() {
        setResultCode(200);
        list = new ArrayList<>();
        list.add(new FilterItem2(FilterItem2.CIRCLE_NEARBY, null, "附近(智能范围)"));
        list.add(new FilterItem2(FilterItem2.CIRCLE_NEARBY, "0.5", "500m"));
        list.add(new FilterItem2(FilterItem2.CIRCLE_NEARBY, "1.0", "1000m"));
        list.add(new FilterItem2(FilterItem2.CIRCLE_NEARBY, "1.5", "1500m"));
        list.add(new FilterItem2(FilterItem2.CIRCLE_NEARBY, "2.0", "2000m"));
        return this;
    }

    /**
     * category must be non-null. The new entry goes to index 0 with the category's id and "all" as
     * its name. The category name goes into desc, which getFilterDesc returns.
     */
    public FilterOptions prependAllOption(FilterItem2 category) {
        if (list == null) {
            list = new ArrayList<>();
        }
        //desc 代表分类名
        list.add(0, new FilterItem2(category.getFilterId(), BasicApp.instance.getString(R.string.all), category.getFilterName()));
        return this;
    }

    /**
     * Replaces any list. The first row has a null id and acts as the title. The other ids are four
     * comma-separated flags, and exactly one flag is non-zero.
     */
    public FilterOptions withSortOptions() {
        setResultCode(200);
        list = new ArrayList<>();
        list.add(0, new FilterItem2(null, BasicApp.instance.getString(R.string.sort)));
        list.add(new FilterItem2("1,0,0,0", BasicApp.instance.getString(R.string.by_recent_distance)));
        list.add(new FilterItem2("0,1,0,0", BasicApp.instance.getString(R.string.by_price)));
        list.add(new FilterItem2("0,0,2,0", BasicApp.instance.getString(R.string.by_comment)));
        list.add(new FilterItem2("0,0,0,1", BasicApp.instance.getString(R.string.by_popular)));
        return this;
    }
}
