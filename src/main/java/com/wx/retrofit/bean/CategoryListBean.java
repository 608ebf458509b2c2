package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListBean extends BaseResponse {
    @SerializedName("list")
    private ArrayList<CategoryBean> sourceList;
    //平铺列表，即被展开的sourceList列表
    private ArrayList<CategoryBean> flatList;

    public ArrayList<CategoryBean> getFlatList() {
        return flatList;
    }

    @Override
    public void handleField() {
        //将请求回来的数据进行平铺处理
        if (sourceList == null) sourceList = new ArrayList<>();
        if (flatList == null) flatList = new ArrayList<>();
        // A top-level item without a list has no children. Rows are appended to flatList: source
        // [A{B,C}, D{}] gives A(title), B, C, D(title, optional).
        for (CategoryBean categoryBean : sourceList) {
            flatList.add(new CategoryBean(categoryBean.getTypeId(), categoryBean.getTypeName(),
                    categoryBean.getTypeId(), true, categoryBean.getList() == null || categoryBean.getList().isEmpty()));
            if (categoryBean.getList() == null) continue;
            for (CategoryBean secondCategoryBean : categoryBean.getList()) {
                // Children are changed in place, so the sourceList entries also get the parent id.
                secondCategoryBean.setParentTypeId(categoryBean.getTypeId());
                flatList.add(secondCategoryBean);
            }
        }
    }
}
