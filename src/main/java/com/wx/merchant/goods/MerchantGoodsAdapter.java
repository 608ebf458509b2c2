/*
 * Paged adapter for a merchant's goods grid. Each page of MerchantListResult that arrives through
 * setData is merged into one result object, and the grid shows that object's list. Rows reuse
 * MerchantInfoAdapter's goods item holder and data binding.
 */
package com.wx.merchant.goods;

import android.content.Context;
import android.view.ViewGroup;

import com.wx.merchant.info.MerchantInfoAdapter;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.MerchantListResult;
import com.pridera.refresh.RefreshAdapter;

/**
 * The merchant goods adapter
 */
public class MerchantGoodsAdapter extends RefreshAdapter {
	
	public MerchantGoodsAdapter(Context context) {
		super(context);
	}
	
	public Goods getGoodsAt(int position) {
		return ((MerchantListResult) data).getResultList().get(position);
	}
	
	public void addResult(MerchantListResult data) {
		// The first page, or the first data of any kind, replaces the stored result. Later pages
		// only append their items, so the stored totalPageCount stays the one from the first page.
		if (currentPage == firstPage || this.data == null) {
			this.data = data;
		} else {
			((MerchantListResult) this.data).getResultList().addAll(data.getResultList());
		}
	}
	
	@Override
	public boolean hasMoreData() {
		// For example, with totalPageCount 3, currentPage 3 still reports more data and
		// currentPage 4 does not.
		return data != null && currentPage <= ((MerchantListResult) data).getTotalPageCount();
	}
	
	@Override
	public int getContentCount() {
		// 0 until the first page has arrived.
		return data != null ? ((MerchantListResult) data).getResultList().size() : 0;
	}
	
	@Override
	public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
		return createGoodsHolder(parent, viewType);
	}
	
	@Override
	public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
		// The cast holds because createContentHolder always builds a GoodsItemViewHolder.
		bindGoodsHolder((MerchantInfoAdapter.GoodsItemViewHolder) holder, position);
	}
	
	@Override
	public void setData(Object data) {
		addResult((MerchantListResult) data);
	}
	
	public MerchantInfoAdapter.GoodsItemViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
		return new MerchantInfoAdapter.GoodsItemViewHolder(inflater, parent);
	}
	
	public void bindGoodsHolder(MerchantInfoAdapter.GoodsItemViewHolder goodsHolder, int position) {
		Goods goods = getGoodsAt(position);
		goodsHolder.binding.setGoods(goods);
	}
}
