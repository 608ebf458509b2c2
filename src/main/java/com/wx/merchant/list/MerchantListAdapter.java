/*
 * Adapter for paged merchant search results, held as one PagedListResult in the inherited data
 * field. setData replaces that result on the first page and appends later pages' items to it, so
 * the list grows as the recycler view pages. getContentCount and hasMoreData both read this
 * accumulated result. getContentViewType returns 3 for every position, and a row of that type
 * opens MapActivity with the merchant's name, address and coordinates when clicked.
 */
package com.wx.merchant.list;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemOnlineListBinding;
import com.wx.databinding.ItemStoreListBinding;
import com.wx.map.MapActivity;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.List;

public class MerchantListAdapter extends RefreshAdapter<PagedListResult, RefreshAdapter.BaseViewHolder> {

	public MerchantListAdapter(Context context) {
		super(context);
	}

	/**
	 * Has no bounds or null check; a position at or past the item count, or a call before any data
	 * arrives, throws.
	 */
	public MerchantItemBean getMerchant(int position) {
		List<MerchantItemBean> items = ((PagedListResult) data).getItems();
		return (MerchantItemBean) items.get(position);
	}

	public MerchantItemBean getMerchantItem(int position) {
		List<MerchantItemBean> items = ((PagedListResult) data).getItems();
		return (MerchantItemBean) items.get(position);
	}

	@Override
	public void setData(PagedListResult result) {
		// On the first page, or when nothing is loaded yet, the new result replaces the old one;
		// otherwise its items are appended to the held list, e.g. 20 items from page one plus 20
		// from page two gives 40 rows.
		if (currentPage == firstPage || data == null) {
			data = result;
		} else {
			((PagedListResult) data).getItems().addAll(result.getItems());
		}
	}

	@Override
	public boolean hasMoreData() {
		// Reports more data while currentPage is not past the total page count: with 3 total
		// pages, currentPage 3 gives true and 4 gives false.
		return data != null && currentPage <= ((PagedListResult) data).getTotalPageCount();
	}

	@Override
	public int getContentCount() {
		// Zero before the first result, so an empty list shows no content rows.
		return data != null ? ((PagedListResult) data).getItems().size() : 0;
	}

	// every merchant is shown as a store item
	@Override
	public int getContentViewType(int position) {
		return 3;
	}

	@Override
	public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
		if (viewType == 3) {
			return new StoreItemViewHolder(inflater, parent);
		}
		if (viewType == 1) {
			return new OnlineItemViewHolder(inflater, parent);
		}
		// Any view type other than 3 or 1 gets no holder.
		return null;
	}

	@Override
	public void bindContentHolder(BaseViewHolder holder, int position) {
		MerchantItemBean merchant = ((PagedListResult) data).getItems().get(position);
		int itemType = holder.getContentPosition();
		if (itemType == 3) {
			final StoreItemViewHolder storeHolder = (StoreItemViewHolder) holder;
			storeHolder.binding.setMerchant(merchant);
			storeHolder.binding.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The item is looked up again at click time by the holder's current data
					// position, rather than taken from the merchant captured at bind time.
					MerchantItemBean item = ((PagedListResult) data).getItems().get(storeHolder.getDataPosition());
					Intent intent = new Intent(context, MapActivity.class);
					intent.putExtra("merchantName", item.getMerchantName());
					intent.putExtra("merchantAddress", item.getAddress());
					intent.putExtra("merchantLatitude", item.getLatitude());
					intent.putExtra("merchantLongitude", item.getLongitude());
					context.startActivity(intent);
				}
			});
		} else if (itemType == 1) {
			OnlineItemViewHolder onlineHolder = (OnlineItemViewHolder) holder;
			onlineHolder.binding.setMerchant(merchant);
		}
	}

	public static class StoreItemViewHolder extends BaseViewHolder {
		public ItemStoreListBinding binding;

		public StoreItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_store_list, parent, false);
			setItemView(binding.getRoot());
		}
	}

	public static class OnlineItemViewHolder extends BaseViewHolder {
		public ItemOnlineListBinding binding;

		public OnlineItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
			binding = DataBindingUtil.inflate(inflater, R.layout.item_online_list, parent, false);
			setItemView(binding.getRoot());
		}
	}
}
