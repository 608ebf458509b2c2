/*
 * Shows a CheckableListBean of CircleBean items as a RefreshAdapter list, with one data-bound row
 * per circle. Each overridden base hook delegates to a typed method here. setData(Object) casts
 * and calls setData(CheckableListBean), which stores the bean and refreshes the whole list. Rows
 * are inflated from item_business_circle_list and bound by giving the row binding the CircleBean
 * at that position.
 */
package com.wx.mine.interconnection.business.recommend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.BusinessCircleItemBinding;
import com.wx.retrofit.bean.CheckableListBean;
import com.wx.retrofit.bean.CircleBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class BusinessCircleAdapter extends RefreshAdapter {
    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        bindHolder((BusinessCircleViewHolder) holder, position);
    }

    @Override
    public void setData(Object object) {
        // The cast selects the CheckableListBean overload instead of recursing into this method.
        // Any other type throws ClassCastException.
        setData((CheckableListBean) object);
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createCircleHolder(parent, viewType);
    }

    public BusinessCircleAdapter(Context context) {
        super(context);
    }

    public CheckableListBean getCircleData() {
        return (CheckableListBean) data;
    }

    public CircleBean getCircleItem(int position) {
        return ((CheckableListBean) data).getList().get(position);
    }

    public void setData(CheckableListBean bean) {
        data = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // Returns 0 when no bean is set, for example after setData(null). Otherwise it returns the
        // list size, so getCircleItem positions run from 0 to size - 1.
        return data == null ? 0 : ((CheckableListBean) data).getList().size();
    }

    public BusinessCircleViewHolder createCircleHolder(ViewGroup parent, int viewType) {
        return new BusinessCircleViewHolder(
                DataBindingUtil
                        .inflate(inflater, R.layout.item_business_circle_list, parent, false));
    }

    public void bindHolder(BusinessCircleViewHolder holder, int position) {
        CircleBean bean = getCircleItem(position);
        holder.binding.setCircle(bean);
    }

    class BusinessCircleViewHolder extends RefreshAdapter.BaseViewHolder {
        private BusinessCircleItemBinding binding;

        public BusinessCircleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast needs a binding inflated from item_business_circle_list, which
            // createCircleHolder provides.
            this.binding = (BusinessCircleItemBinding) binding;
        }
    }
}
