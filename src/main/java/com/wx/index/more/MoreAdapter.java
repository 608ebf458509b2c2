/*
 * Holds an in-memory list of shortcut entries, built once in the constructor, and binds each one
 * to an item_more_list row through data binding. setData leaves the list untouched, so getItem,
 * getContentCount and bindContentHolder all read the same entries in insertion order.
 */
package com.wx.index.more;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.MoreItemBinding;
import com.wx.retrofit.bean.MoreItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class MoreAdapter extends RefreshAdapter<ArrayList<MoreItemBean>, MoreAdapter.MoreViewHolder> {

    public MoreAdapter(Context context) {
        super(context);

        // Each entry carries a type, an icon and a label. The type is the number MoreActivity
        // switches on, so position 0 opens the cart (type 1) and position 1 opens shake (type 4).
        data = new ArrayList<>();
        ((ArrayList)data).add(new MoreItemBean(1, context.getResources()
                .getDrawable(R.mipmap.ic_cart), "购物车"));
        ((ArrayList)data).add(new MoreItemBean(4, context.getResources()
                .getDrawable(R.mipmap.ic_shake), "摇一摇"));
    }

    public MoreItemBean getItem(int position) {
        // The cast is needed because data is typed by RefreshAdapter. A position outside the list
        // throws IndexOutOfBoundsException from ArrayList.get.
        return ((ArrayList<MoreItemBean>) data).get(position);
    }

    @Override
    public void setData(ArrayList<MoreItemBean> list) {
    }

    @Override
    public int getContentCount() {
        // Returns 0 when data is null. After construction the count is 2.
        return data == null ? 0 : ((ArrayList<MoreItemBean>) data).size();
    }

    @Override
    public MoreViewHolder createContentHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_more_list, parent, false);
        return new MoreViewHolder(binding);
    }

    @Override
    public void bindContentHolder(MoreViewHolder holder, int position) {

        MoreItemBean itemBean = ((ArrayList<MoreItemBean>) data).get(position);
        holder.binding.setItemBean(itemBean);
    }

    public class MoreViewHolder extends BaseViewHolder {

        private final MoreItemBinding binding;

        public MoreViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast relies on createContentHolder handing in a MoreItemBinding. Any other
            // binding fails here with a ClassCastException.
            this.binding = (MoreItemBinding) binding;
        }
    }
}
