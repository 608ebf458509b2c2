/*
 * Holds favorited stores for a refreshable grid as one MerchantGoodsPage whose result list grows
 * as pages arrive, and the count, lookup and bind methods all index that list. Each cell's click
 * opens a confirmation dialog, and confirming reports the cell's position to the
 * OnRemoveClickListener.
 */
package com.wx.mine.favorite.store;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemFavoriteStoreListBinding;
import com.wx.retrofit.bean.MerchantGoods;
import com.wx.retrofit.bean.MerchantGoodsPage;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class FavoriteStoreAdapter extends RefreshAdapter<MerchantGoodsPage, FavoriteStoreAdapter.StoreViewHolder> {

	private OnRemoveClickListener listener;

	public FavoriteStoreAdapter(Context context) {
		super(context);
	}

	public void setOnRemoveClickListener(OnRemoveClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Requires data to be set and position to be within its result list; nothing is checked here.
	 */
	public MerchantGoods getStore(int position) {
		return data.getResult().get(position);
	}

	@Override
	public void setData(MerchantGoodsPage data) {
		if (currentPage == firstPage || this.data == null) {
			this.data = data;
		} else {
			this.data.getResult().addAll(data.getResult());
		}
	}

	@Override
	public boolean hasMoreData() {
		// For example, with 3 total pages this is true for currentPage 3 and false for 4; null
		// data always gives false.
		return data != null && currentPage <= data.getTotalPageCount();
	}

	@Override
	public int getContentCount() {
		return data == null ? 0 : data.getResult().size();
	}

	@Override
	public StoreViewHolder createContentHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public StoreViewHolder createHolder(ViewGroup parent, int viewType) {
		return new StoreViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_favorite_store_list, parent, false));
	}

	@Override
	public void bindContentHolder(StoreViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public void bindItem(StoreViewHolder holder, final int position) {
		holder.binding.setGoods(data.getResult().get(position));
		holder.binding.setClickHandler(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ConfirmDialog(context, R.string.confirm_delete_my_favorite_stores, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							// position was captured when the cell was bound; with no listener set,
							// confirming does nothing.
							listener.onRemoveClick(position);
						}
					}
				}).show();
			}
		});
	}

	public class StoreViewHolder extends BaseViewHolder {

		private final ItemFavoriteStoreListBinding binding;

		public StoreViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = (ItemFavoriteStoreListBinding) binding;
		}
	}

	public interface OnRemoveClickListener {
		void onRemoveClick(int position);
	}
}
