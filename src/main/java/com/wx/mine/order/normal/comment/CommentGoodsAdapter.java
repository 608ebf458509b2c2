/*
 * List adapter that shows the reviewable items of one order, backed by a single
 * CommentGoodsListBean kept in the inherited data field. Each row inflates
 * item_order_comment_goods_list and gets its GoodsItem bound as the goods variable. The list
 * screen uses getOrderItem to find which item a tapped row stands for.
 */
package com.wx.mine.order.normal.comment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.ItemOrderCommentGoodsListBinding;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.CommentGoodsListBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * Adapter over one CommentGoodsListBean. Each row is one GoodsItem from getOrderItems().
 */
public class CommentGoodsAdapter extends RefreshListAdapter<CommentGoodsListBean, CommentGoodsAdapter.CommentGoodsViewHolder> {

    public CommentGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Requires data to be set. The position indexes straight into getOrderItems(), so it must be
     * below getDataCount().
     */
    public GoodsItem getOrderItem(int position) {
        return ((CommentGoodsListBean) data).getOrderItems().get(position);
    }

    @Override
    public void setData(CommentGoodsListBean bean) {
        // Replaces the whole bean rather than adding to it, so setting a new bean drops the
        // earlier rows.
        this.data = bean;
    }

    @Override
    public int getDataCount() {
        // Returns zero before any bean is set, so an empty list is drawn instead of failing.
        return data != null ? ((CommentGoodsListBean) data).getOrderItems().size() : 0;
    }

    @Override
    public CommentGoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CommentGoodsViewHolder(DataBindingUtil.inflate(inflater
                , R.layout.item_order_comment_goods_list, parent, false));
    }

    @Override
    public void bindItem(CommentGoodsViewHolder holder, int position) {
        GoodsItem goodsItem = getOrderItem(position);
        holder.binding.setGoods(goodsItem);
    }

    public class CommentGoodsViewHolder extends BaseViewHolder {

        /**
         * Holds the binding cast to its concrete type so bindItem can call setGoods.
         */
        private ItemOrderCommentGoodsListBinding binding;

        public CommentGoodsViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemOrderCommentGoodsListBinding) binding;
        }
    }
}
