/*
 * Adapts a paged favorite-goods response to the refreshing list and adds delete handling for each
 * row. The first page replaces the data and later pages append to it. Each row binds one
 * MerchantGoods plus a click listener that opens a confirmation dialog. The dialog's listener
 * reports the row's position to the OnItemDeleteListener, and the owning fragment uses it to call
 * the server.
 */
package com.wx.mine.favorite.goods;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FavoriteGoodsItemBinding;
import com.wx.retrofit.bean.MerchantGoods;
import com.wx.retrofit.bean.MerchantGoodsPage;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Filename : FavoriteGoodsAdapter.java
 * Description : 收藏夹商品列表的适配器
 */
public class FavoriteGoodsAdapter extends RefreshAdapter<MerchantGoodsPage, FavoriteGoodsAdapter.FavoriteGoodsViewHolder> {
	/**
	 * Optional; while it is null, the dialog's delete action does nothing.
	 */
	private OnItemDeleteListener deleteListener;

	public FavoriteGoodsAdapter(Context context) {
		super(context);
	}

	public void setOnDeleteListener(OnItemDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public MerchantGoods getGoods(int position) {
		return data.getResult().get(position);
	}

	@Override
	public void setData(MerchantGoodsPage data) {
		if (currentPage != firstPage && this.data != null) {
			this.data.getResult().addAll(data.getResult());
		} else {
			this.data = data;
		}
	}

	@Override
	public boolean hasMoreData() {
		// True while currentPage has not passed the total page count from the first response; for
		// example, page 2 of 2 still counts as more.
		return data != null && currentPage <= data.getTotalPageCount();
	}

	@Override
	public int getContentCount() {
		return data == null ? 0 : data.getResult().size();
	}

	@Override
	public FavoriteGoodsViewHolder createContentHolder(ViewGroup parent, int viewType) {
		FavoriteGoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_favorite_goods_list, parent, false);
		return new FavoriteGoodsViewHolder(binding);
	}

	@Override
	public void bindContentHolder(final FavoriteGoodsViewHolder holder, final int position) {
		MerchantGoods item = data.getResult().get(position);
		holder.binding.setItem(item);
		holder.binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmDialog dialog = new ConfirmDialog(context, R.string.confirm_delete_my_favorite_goods, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (deleteListener != null) {
							deleteListener.onItemDelete(position);
						}
					}
				});
				dialog.show();
			}
		});
	}

	public class FavoriteGoodsViewHolder extends RefreshAdapter.BaseViewHolder {
		private final FavoriteGoodsItemBinding binding;

		public FavoriteGoodsViewHolder(ViewDataBinding itemView) {
			super(itemView.getRoot());
			binding = (FavoriteGoodsItemBinding) itemView;
		}
	}

	public interface OnItemDeleteListener {
		void onItemDelete(int position);
	}
}
