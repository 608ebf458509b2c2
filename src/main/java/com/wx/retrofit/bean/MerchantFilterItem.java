/*
 * Serializable filter option with an id, a name, an optional desc, an optional value array, a type
 * and a child list. Id, name, desc and children come from JSON, while the value array and the type
 * are set by constructors or setters. The constructors cover the field combinations used
 * elsewhere, for example FilterOptions builds typed distance rows. CircleFilterList turns items
 * with children into headers followed by their children. The static constants name the filter
 * panels and the circle kinds.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Defines the available options for Circle and Category filter.
 * <p/>
 * {@link #getFilterDesc()} falls back to {@link #getFilterName()} when no description is set.
 */

public class MerchantFilterItem implements Serializable {

    /**
     * Panel indices, with 0 meaning no panel.
     */
    public static final int INDEX_FILTER_CIRCLE = 1;
    public static final int INDEX_FILTER_CATEGORY = 2;
    public static final int INDEX_FILTER_SORT = 3;
    public static final int INDEX_FILTER_NONE = 0;

    /**
     * Values stored in filterType; the distance rows in FilterOptions use CIRCLE_NEARBY.
     */
    public static final int CIRCLE_NEARBY = 1;
    public static final int CIRCLE_POPULAR = 2;//热门商圈
    public static final int CIRCLE_DISTRICT = 3;//行政区域（区属）

    @SerializedName("id")
    private String filterId;

    @SerializedName("name")
    private String filterName;

    @SerializedName("desc")
    private String filterDesc;

    /**
     * Has no SerializedName; Gson fills it only from a key with the same name, otherwise from a
     * constructor or setter.
     */
    private String[] filterValueArray;

    /**
     * Stays 0 unless the typed constructor or the setter assigns it.
     */
    private int filterType;

    /**
     * Nested items of the same type; it is null when "child" is absent.
     */
    @SerializedName("child")
    private ArrayList<MerchantFilterItem> childList;

    /**
     * Common constructor.
     */
    public MerchantFilterItem() {
    }

    /**
     * The only constructor that sets filterType.
     */
    public MerchantFilterItem(int filterType, String filterId, String filterName) {
        this.filterType = filterType;
        this.filterId = filterId;
        this.filterName = filterName;
    }

    public MerchantFilterItem(String filterId, String filterName) {
        this.filterId = filterId;
        this.filterName = filterName;
    }

    public MerchantFilterItem(String filterId, String filterName, String filterDesc) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.filterDesc = filterDesc;
    }

    public MerchantFilterItem(String filterId, String filterName, String[] filterValueArray) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.filterValueArray = filterValueArray;
    }

    public MerchantFilterItem(String filterId, String filterName, String filterDesc, String[] filterValueArray) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.filterDesc = filterDesc;
        this.filterValueArray = filterValueArray;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterDesc() {
        // Only null falls back to the name; an empty desc is returned as it is.
        return filterDesc == null ? filterName : filterDesc;
    }

    public void setFilterDesc(String filterDesc) {
        this.filterDesc = filterDesc;
    }

    public String[] getFilterValueArray() {
        return filterValueArray;
    }

    public void setFilterValueArray(String[] filterValueArray) {
        this.filterValueArray = filterValueArray;
    }

    public ArrayList<MerchantFilterItem> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<MerchantFilterItem> childList) {
        this.childList = childList;
    }
}
