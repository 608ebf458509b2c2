/*
 * Runs the merchant goods search screen: a keyword box, a search action in the toolbar and a list
 * of earlier keywords. A typed search and a tap on a history row both open
 * GoodsSearchListActivity. Each passes the keyword under "keyWord" plus the extras this screen was
 * started with, so the caller's context travels on to the result list.
 */
package com.wx.merchant.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityMerchantSearchBinding;
import com.wx.goods.search.GoodsSearchListActivity;
import com.wx.util.Validator;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

public class MerchantSearchActivity extends BaseActivity {

	private ActivityMerchantSearchBinding binding;
	private MerchantSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_search);
		setupLayout(binding);
		// The toolbar listener reads adapter, which is only assigned in initRecyclerView; this
		// works because the listener runs on a later click, after onCreate has made both calls.
		initToolbar();
		initRecyclerView();
	}

	private void initToolbar() {
		addActionItem(binding, new ActionItem().setText(getString(R.string.merchant_search)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String keyword = binding.etKeyword.getText().toString();
				if (!Validator.isNotBlank(keyword)) {
					showToast(R.string.input_keyword);
				} else {
					// Only a non-blank keyword is stored in the history before the search starts,
					// and the adapter skips keywords it already holds.
					adapter.addKeyword(keyword);
					Intent intent = new Intent(MerchantSearchActivity.this, GoodsSearchListActivity.class);
					intent.putExtra("keyWord", keyword);
					intent.putExtras(getIntent().getExtras());
					startActivity(intent);
				}
			}
		}));
	}

	private void initRecyclerView() {
		binding.recyclerView.setEnabled(false);
		binding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
		adapter = new MerchantSearchAdapter(this);
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
				// The tip row sits at position 0, so getKeyword shifts position down by one to
				// reach the list.
				String keyword = adapter.getKeyword(position);
				Intent intent = new Intent(MerchantSearchActivity.this, GoodsSearchListActivity.class);
				intent.putExtra("keyWord", keyword);
				intent.putExtras(getIntent().getExtras());
				startActivity(intent);
			}
		});
	}

}
