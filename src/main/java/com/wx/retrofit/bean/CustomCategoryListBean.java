package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 服务分类实体类
 */
public class CustomCategoryListBean extends BaseResponse {
    @SerializedName("catList")
    private ArrayList<CustomCategoryBean> categoryList;

    /**
     * Flattens the tree into one list: each parent, marked as a title, followed by its children.
     * Two parents with two children each give six entries.
     */
    @Override
    public void handleField() {
        if (categoryList == null) {
            return;
        }
        ArrayList<CustomCategoryBean> list = new ArrayList<>();

        for(CustomCategoryBean bean : categoryList) {
            bean.setTitleType(true);
            list.add(bean);
            if(bean.getList() != null && bean.getList().size() > 0) {
                list.addAll(bean.getList());
            }
        }
        categoryList = list;
    }

    public ArrayList<CustomCategoryBean> getCategoryList() {
        return categoryList;
    }
}
