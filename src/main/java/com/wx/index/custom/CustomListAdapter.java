/*
 * Turns paged GoodsListBean results into goods rows for the custom list. Each page that arrives
 * through setData either starts a new result set or is appended to the one already held. The row
 * count, the item lookup and the binding all index into that same results list.
 */
package com.wx.index.custom;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.CustomListItemBinding;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.GoodsListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * 定制列表的适配器
 */
public class CustomListAdapter extends RefreshAdapter {
    public CustomListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(Object data) {
        // Untyped data from the refresh list must be a GoodsListBean, or the cast throws.
        setData((GoodsListBean) data);
    }

    //  非首页时追加数据，否则替换数据
    public void setData(GoodsListBean data) {
        // currentPage and firstPage come from RefreshAdapter. Example: a first page of 20 replaces
        // the data; a second page of 20 is added to the first bean's results, giving 40, while the
        // other fields of that first bean stay as they were.
        if (currentPage != firstPage && this.data != null) {
            ((GoodsListBean) this.data).getResults().addAll(data.getResults());
        } else this.data = data;
    }

    //   获得实际位置的商品
    public GoodsBean getItem(int position) {
        // The position is an index into the combined results of all loaded pages.
        return (GoodsBean) ((GoodsListBean) data).getResults().get(position);
    }

    @Override
    public int getContentCount() {
        // With no data yet, the list has no rows.
        return data != null ? ((GoodsListBean) data).getResults().size(): 0;
    }

    @Override
    public CustomListViewHolder createContentHolder(ViewGroup parent, int position) {
        return createCustomViewHolder(parent, position);
    }

    public CustomListViewHolder createCustomViewHolder(ViewGroup parent, int position) {
        return new CustomListViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_custom_list, parent, false));
    }


    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        bindCustomViewHolder((CustomListViewHolder) holder, position);
    }

    public void bindCustomViewHolder(CustomListViewHolder holder, int position) {
        // Binds the goods at the same index that getItem uses for clicks.
        GoodsBean goods = (GoodsBean) ((GoodsListBean) data).getResults().get(position);
        holder.binding.setGoods(goods);
    }

    //  定制列表的ViewHolder
    public class CustomListViewHolder extends BaseViewHolder {
        private CustomListItemBinding binding;

        public CustomListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CustomListItemBinding) binding;
        }
    }
}
