/*
 * Wraps a list of CircleBean items and keeps at most one of them checked.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckableListBean extends BaseResponse {
    @SerializedName("list")
    private List<CircleBean> list;

    public List<CircleBean> getList() {
        return list;
    }

    //选中其中一项，取消其他项的选中
    public void selectIndex(int index) {
        // Needs a non-null list; an index outside 0 to size-1 leaves every item unchecked.
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }
}
