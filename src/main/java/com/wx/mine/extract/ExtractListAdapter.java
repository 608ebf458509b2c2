/*
 * Adapts a paged pickup-order response to the refreshing list, with one PickupOrder bound per row
 * through data binding. Paging state (currentPage, firstPage) and the data field come from the
 * base adapter. setData merges each loaded page into that data, and hasMoreData reports whether
 * another page remains.
 */
package com.wx.mine.extract;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ExtractedListBinding;
import com.wx.retrofit.bean.PickupOrder;
import com.wx.retrofit.bean.PickupOrderPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Filename : ExtractListAdapter.java
 * Description : 提货订单列表Adapter
 */
public class ExtractListAdapter extends RefreshAdapter<PickupOrderPage, ExtractListAdapter.ExtractViewHolder> {

	public ExtractListAdapter(Context context) {
		super(context);
	}


	public PickupOrder getOrder(int position) {
		return data.getResult().get(position);
	}

	@Override
	public void setData(PickupOrderPage order) {
		// On the first page, or before any data exists, the response replaces the data. Later
		// pages append their results to the kept page object, so its total page count stays the
		// one from the first response.
		if (currentPage != firstPage && data != null) {
			data.getResult().addAll(order.getResult());
		} else {
			data = order;
		}
	}

	@Override
	public boolean hasMoreData() {
		// Example: with a total page count of 3, currentPage 3 still reports more data and
		// currentPage 4 does not.
		return data != null && currentPage <= data.getTotalPageCount();
	}

	@Override
	public int getContentCount() {
		return data != null ? data.getResult().size() : 0;
	}

	@Override
	public ExtractViewHolder createContentHolder(ViewGroup parent, int viewType) {
		ExtractedListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_extracted_list, parent, false);
		return new ExtractViewHolder(binding);
	}

	@Override
	public void bindContentHolder(ExtractViewHolder holder, int position) {
		PickupOrder extractedOrder = data.getResult().get(position);
		holder.binding.setExtract(extractedOrder);
	}

	public class ExtractViewHolder extends RefreshAdapter.BaseViewHolder {
		ExtractedListBinding binding;

		public ExtractViewHolder(ViewDataBinding itemView) {
			super(itemView.getRoot());
			binding = (ExtractedListBinding) itemView;
		}
	}

}
