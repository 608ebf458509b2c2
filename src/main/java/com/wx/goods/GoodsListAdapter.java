/*
 * Pages goods search results into a RefreshAdapter. setData either replaces the stored
 * GoodsFilterBean or extends its goods list, depending on the base class's currentPage. The
 * content count and the item lookups both read that goods list. The constructor's mode makes every
 * position either a list row (0) or a grid cell (1).
 */
package com.wx.goods;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemGoodsGridBinding;
import com.wx.databinding.ItemGoodsListBinding;
import com.wx.retrofit.bean.GoodsFilterBean;
import com.wx.retrofit.bean.GoodsItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class GoodsListAdapter extends RefreshAdapter<GoodsFilterBean, RefreshAdapter.BaseViewHolder> {

    /**
     * A single view type for all positions, set at construction.
     */
    public int viewType = 0;

    public GoodsListAdapter(Context context, int type) {
        super(context);
        this.viewType = type;
    }

    public GoodsItemBean getGoods(int i) {
        // Indexes the list accumulated across pages; it throws if no data has been set or the
        // index is out of range.
        return data.getGoodsList().get(i);
    }

    @Override
    public void setData(GoodsFilterBean filterBean) {
        // later pages are appended, the first page replaces the data
        if (this.currentPage != firstPage && data != null) {
            // Appending changes the stored bean's list in place; the other fields of the incoming
            // bean, such as the total page count, are not copied, so the first page's values stay
            // in use.
            this.data.getGoodsList().addAll(filterBean.getGoodsList());
        } else {
            // On the first page, or when nothing is stored yet, the whole bean is taken, including
            // its total page count.
            this.data = filterBean;
        }
    }

    @Override
    public boolean hasMoreData() {
        // With a total of 3 pages, currentPage values 1 to 3 report more data and 4 reports none.
        return data != null && currentPage <= this.data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        // Returns zero before the first load, so no content rows are shown.
        return data != null ? data.getGoodsList().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        return viewType;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Mode 0 inflates item_goods_list and mode 1 inflates item_goods_grid; any other value
        // returns null.
        if (viewType == 0)
            return new GoodsListViewHolder(DataBindingUtil.inflate(inflater,
                    R.layout.item_goods_list, parent, false));
        else if (viewType == 1)
            return new GoodsGridViewHolder(DataBindingUtil.inflate(inflater,
                    R.layout.item_goods_grid, parent, false));
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        // position indexes the goods list directly.
        final GoodsItemBean item = data.getGoodsList().get(position);
        int viewType = holder.getContentPosition();
        if (viewType == 0) {
            GoodsListViewHolder viewHolder = (GoodsListViewHolder)holder;
            viewHolder.binding.setGoodsItem(item);
            // executePendingBindings applies the new item now rather than on the next frame, so a
            // recycled view does not briefly show its previous item while scrolling.
            viewHolder.binding.executePendingBindings();
        } else if (viewType == 1) {
            GoodsGridViewHolder viewHolder = (GoodsGridViewHolder)holder;
            viewHolder.binding.setGoodsItem(item);
            viewHolder.binding.executePendingBindings();
        }
    }

    class GoodsListViewHolder extends BaseViewHolder {

        private ItemGoodsListBinding binding;

        public GoodsListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because this holder is created only from item_goods_list bindings.
            this.binding = (ItemGoodsListBinding) binding;
        }
    }

    public static class GoodsGridViewHolder extends BaseViewHolder {

        public ItemGoodsGridBinding binding;

        public GoodsGridViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds because this holder is created only from item_goods_grid bindings.
            this.binding = (ItemGoodsGridBinding) binding;
        }
    }
}
