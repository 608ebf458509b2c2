/*
 * Backs the merchant search history list with the keyword list read from SearchHistory. Rows are
 * laid out as one tip row at position 0, then the keywords in list order, then one clean row at
 * the end; with no history only the tip row remains. Adding a keyword or tapping the clean row
 * changes the list, calls SearchHistory.save() and redraws.
 */
package com.wx.merchant.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemCleanSearchHistoryListBinding;
import com.wx.databinding.ItemSearchHistoryListBinding;
import com.wx.databinding.ItemSearchHistoryTipListBinding;
import com.wx.retrofit.bean.SearchHistory;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class MerchantSearchAdapter extends RefreshAdapter<ArrayList<String>, RefreshAdapter.BaseViewHolder> {

	public MerchantSearchAdapter(Context context) {
		super(context);
		data = SearchHistory.read().getMerchantGoodsList();
	}

	// position 0 is the history tip row, so keywords start at position 1
	public String getKeyword(int position) {
		return data.get(position - 1);
	}

	public void addKeyword(String keyword) {
		// A keyword already in the list is ignored and keeps its old place; a new one goes to
		// index 0 and so shows at position 1, just under the tip row.
		if (!data.contains(keyword)) {
			data.add(0, keyword);
			SearchHistory.save();
			notifyDataSetChanged();
		}
	}

	@Override
	public void setData(ArrayList<String> list) {
		notifyDataSetChanged();
	}

	// tip row + keywords + clean row, or only the tip row when there is no history
	@Override
	public int getContentCount() {
		return data == null || data.size() == 0 ? 1 : data.size() + 2;
	}

	@Override
	public int getContentViewType(int position) {
		// Position 0 is checked first, so with empty history the single row, both first and last,
		// is the tip (type 2). With 3 keywords the count is 5: position 0 is type 2, positions 1
		// to 3 are type 1 and position 4 is type 3.
		return position == 0 ? 2 : position == getContentCount() - 1 ? 3 : 1;
	}

	@Override
	public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
		// A view type other than 1, 2 or 3 yields no holder.
		return viewType == 1 ? new HistoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_history_list, parent, false))
				: viewType == 2 ? new HistoryTipViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_history_tip_list, parent, false))
				: viewType == 3 ? new CleanHistoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_clean_search_history_list, parent, false)) : null;
	}

	@Override
	public void bindContentHolder(BaseViewHolder holder, int position) {
		// Branches on getContentPosition() against the type numbers: 1 binds the keyword at
		// position - 1, 2 tells the tip row whether the list is empty, and the clean row gets no
		// data.
		int type = holder.getContentPosition();
		if (type == 1) {
			HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
			String keyword = data.get(position - 1);
			historyViewHolder.binding.setText(keyword);
		} else if (type == 2) {
			HistoryTipViewHolder historyTipViewHolder = (HistoryTipViewHolder) holder;
			historyTipViewHolder.binding.setEmpty(data.isEmpty());
		}
	}

	public class HistoryViewHolder extends BaseViewHolder {
		private ItemSearchHistoryListBinding binding;

		public HistoryViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = (ItemSearchHistoryListBinding) binding;
		}
	}

	public class HistoryTipViewHolder extends BaseViewHolder {
		private ItemSearchHistoryTipListBinding binding;

		public HistoryTipViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = (ItemSearchHistoryTipListBinding) binding;
		}

		@Override
		public void bindListeners() {
		}

	}

	public class CleanHistoryViewHolder extends BaseViewHolder {
		private ItemCleanSearchHistoryListBinding binding;

		public CleanHistoryViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = (ItemCleanSearchHistoryListBinding) binding;
		}

		@Override
		public void bindListeners() {
			// The holder itself handles the delete click; clearing the list drops the count to 1,
			// leaving only the tip row with its empty flag set.
			binding.setDeleteClickListener(this);
		}

		@Override
		public void onClick(View v) {
			data.clear();
			SearchHistory.save();
			notifyDataSetChanged();
		}
	}

}
