/*
 * Supplies grid cells for one page of free goods to RefreshAdapter through its content count,
 * content-holder and bind hooks. The page is an ItemPageBean kept in the inherited data field, and
 * each position maps straight to an entry of its list.
 */
package com.wx.index.free.goods;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.FreeGoodsListItemBinding;
import com.wx.retrofit.bean.FreeGoods;
import com.wx.retrofit.bean.ItemPageBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class FreeGoodsAdapter extends RefreshAdapter {

    public FreeGoodsAdapter(Context context) {
        super(context);
    }

    public void setPageData(ItemPageBean pageBean) {
        this.data = pageBean;
    }

    @Override
    public int getContentCount() {
        // Before any page is set, the adapter counts zero items.
        return data == null ? 0 : ((ItemPageBean) data).getList().size();
    }

    public FreeGoodsHolder createItemHolder(ViewGroup parent, int type) {
        return new FreeGoodsHolder(DataBindingUtil.inflate(inflater, R.layout.item_free_goods_list, parent, false));
    }

    public void onBindWrappedHolder(FreeGoodsHolder holder, int position) {
        // The position is a content position passed on by bindContentHolder and is used directly
        // as the list index.
        holder.binding.setGoods(((ItemPageBean) data).getList().get(position));
    }

    public FreeGoods getGoods(int position) {
        return ((ItemPageBean) data).getList().get(position);
    }

    public class FreeGoodsHolder extends RefreshAdapter.BaseViewHolder {

        private final FreeGoodsListItemBinding binding;

        public FreeGoodsHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (FreeGoodsListItemBinding) binding;
        }
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        onBindWrappedHolder((FreeGoodsHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        // The object passed in must be an ItemPageBean, or the cast throws ClassCastException.
        setPageData((ItemPageBean) data);
    }
}
