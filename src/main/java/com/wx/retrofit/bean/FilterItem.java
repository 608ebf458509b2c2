package com.wx.retrofit.bean;

import lombok.Getter;

/**
 * A row of the goods filter: a group's title row, or one value of the group. GoodsFilterBean
 * builds them from the type props.
 */
@Getter
public class FilterItem {
    private boolean title;
    private String fieldName;
    private String groupName;
    private String value;

    public FilterItem(boolean title, String fieldName, String groupName, String value) {
        this.title = title;
        this.fieldName = fieldName;
        this.groupName = groupName;
        this.value = value;
    }

    public FilterItem(String fieldName, String groupName, String value) {
        this(false, fieldName, groupName, value);
    }

    public boolean isTitle() {
        return title;
    }

    /**
     * The group's name, shown on a title row.
     */
    public String getTitle() {
        return groupName;
    }

    /**
     * The value, shown on a value row.
     */
    public String getText() {
        return value;
    }

    /**
     * Same group, field and value.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterItem)) {
            return false;
        }
        FilterItem other = (FilterItem) o;
        return title == other.title && same(fieldName, other.fieldName)
                && same(groupName, other.groupName) && same(value, other.value);
    }

    @Override
    public int hashCode() {
        return (groupName == null ? 0 : groupName.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
