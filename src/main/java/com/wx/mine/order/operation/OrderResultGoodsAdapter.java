/*
 * Grid adapter for the result screen's goods. setData replaces the held GoodsFilterBean on the
 * first page, or appends a later page's goods to it. getContentCount and getGoods read the merged
 * list, and each cell binds one GoodsItemBean into the grid item layout.
 */
package com.wx.mine.order.operation;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.goods.GoodsListAdapter;
import com.wx.retrofit.bean.GoodsFilterBean;
import com.wx.retrofit.bean.GoodsItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * 商品列表
 */
public class OrderResultGoodsAdapter extends RefreshAdapter<GoodsFilterBean, GoodsListAdapter.GoodsGridViewHolder> {

    public OrderResultGoodsAdapter(Context context) {
        super(context);
    }

    public GoodsItemBean getGoods(int position) {
        return data.getGoodsList().get(position);
    }

    /**
     * Appending changes the first page's list in place; a first page of 10 goods and a second of
     * 10 give a count of 20. If data is still null on a later page, that page replaces it instead.
     */
    public void setData(GoodsFilterBean filterData) {
        // 后续页数据叠加到数据上
        if (currentPage != firstPage && data != null) {
            data.getGoodsList().addAll(filterData.getGoodsList());
        } else {
            data = filterData;
        }
    }

    @Override
    public int getContentCount() {
        // Reports zero until the first page arrives, so no cell reads from a null data.
        return data == null ? 0 : data.getGoodsList().size();
    }

    @Override
    public GoodsListAdapter.GoodsGridViewHolder createContentHolder(ViewGroup parent, int contentType) {
        return new GoodsListAdapter.GoodsGridViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_goods_grid, parent, false));
    }

    @Override
    public void bindContentHolder(GoodsListAdapter.GoodsGridViewHolder contentHolder, int position) {
        contentHolder.binding.setGoodsItem(getGoods(position));
    }
}
