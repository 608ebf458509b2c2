/*
 * Describes one category node parsed from JSON, whose list holds its child categories.
 * CategoryListBean.handleField flattens a tree of these into display rows: it builds a new title
 * row with the five-argument constructor for each top-level node, giving that row its own id as
 * parentTypeId, and sets each child's parentTypeId to its parent's id.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryBean implements Serializable {
    @SerializedName("id")
    private String typeId;
    @SerializedName("name")
    private String typeName;
    /**
     * Not read from JSON; filled only by the five-argument constructor or setParentTypeId.
     */
    private String parentTypeId;
    @SerializedName("list")
    private ArrayList<CategoryBean> list;
    //是否是标题
    private boolean isTitle = false;
    //标题是否没有子项
    private boolean isOptional = false;

    public CategoryBean() {
    }

    public CategoryBean(String id, String name) {
        this.typeId = id;
        this.typeName = name;
    }

    /**
     * For a title row built by CategoryListBean, isOptional is true when the source node's list is
     * null or empty.
     */
    public CategoryBean(String id, String name, String parentId, boolean isTitle, boolean isOptional) {
        this.typeId = id;
        this.typeName = name;
        this.parentTypeId = parentId;
        this.isTitle = isTitle;
        this.isOptional = isOptional;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public ArrayList<CategoryBean> getList() {
        return list;
    }

    public void setList(ArrayList<CategoryBean> list) {
        this.list = list;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setOptional(boolean optional) {
        isOptional = optional;
    }
}
