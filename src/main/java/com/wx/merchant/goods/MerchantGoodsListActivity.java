/*
 * Lists one merchant's goods in a two-column paged grid that can be filtered by a search keyword.
 * onCreate reads merchantId and closes if there are no extras, then sets up the search action and
 * the RefreshRecyclerView and calls ensureViews. The search button stores the trimmed keyword and
 * calls ensureViews again. The task listener turns a page number into a ShopStreetApi request and
 * unsubscribes the Subscription it is handed back. Results reach the recycler view on the main
 * thread through onRefreshData or onRefreshError. Tapping an item opens GoodsDetailsActivity with
 * that item's goods id.
 */
package com.wx.merchant.goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.MerchantGoodsListBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.MerchantListResult;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

/**
 * The merchant goods.
 */
public class MerchantGoodsListActivity extends BaseActivity {
	
	private MerchantGoodsListBinding binding;
	
	private MerchantGoodsAdapter goodsAdapter;
	
	private String merchantId;
	
	/**
	 * Null until the first search. After that it holds the trimmed input, which may be empty, and
	 * every later page request uses it.
	 */
	private String searchKeyword;
	
	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// The content view is set before the extras check, so binding exists even when the
		// activity finishes early.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_goods_list);
		setupToolbar(binding);
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			finish();
			return;
		}
		merchantId = extras.getString("merchantId");
		setupSearchBar();
		setupRecyclerView();
		binding.recyclerView.ensureViews();
	}
	
	private void setupSearchBar() {
		binding.setSearchHandler(new ActionItem().setText(getString(R.string.search)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchKeyword = binding.toolbarSearch.searchInput.getText().toString().trim();
				binding.recyclerView.ensureViews();
			}
		}));
	}
	
	private void setupRecyclerView() {
		goodsAdapter = new MerchantGoodsAdapter(this);
		// Two columns; SpacingItemDecoration relies on this when it treats positions 0 and 1 as
		// the top row.
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		binding.recyclerView.setAdapter(goodsAdapter);
		// Set item click
		goodsAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int position) {
				// position is an index into the adapter's merged list, which spans all pages
				// loaded so far.
				Goods goods = goodsAdapter.getGoodsAt(position);
				Intent intent = new Intent(MerchantGoodsListActivity.this, GoodsDetailsActivity.class);
				intent.putExtra("goodsId", goods.getGoodsId());
				startActivity(intent);
			}
		});
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
		// Load data
		binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
			@Override
			public void setTaskData(Object data) {
				cancelTask((Subscription) data);
			}
			
			@Override
			public Object createTaskData(int currentPage) {
				return createTask(currentPage);
			}
			
			public Subscription createTask(int currentPage) {
				return requestGoodsPage(currentPage);
			}
			
			public void cancelTask(Subscription data) {
				// Stops delivery of a pending page result, so a cancelled request never reaches
				// onRefreshData or onRefreshError.
				data.unsubscribe();
			}
		});
	}
	
	// Request goods page result
	private Subscription requestGoodsPage(int currentPage) {
		// Each call asks for the given page with 20 items, filtered by the current merchantId and
		// keyword. Network work runs on the IO scheduler and callbacks run on the Android main
		// thread.
		return ApiClient.getRetrofit().create(ShopStreetApi.class)
				.shopStreetGoodsSearch(merchantId, searchKeyword, null, currentPage, 20)
				.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					// Failure
					@Override
					public void onBusinessError(BaseResponse data) {
						// A business error is still cast to MerchantListResult and passed on, so
						// the recycler view receives the failing response.
						onGoodsError((MerchantListResult)data);
					}
					// Success
					@Override
					public void onSuccess(BaseResponse data) {
						onGoodsLoaded((MerchantListResult)data);
					}
					// Do nothing
					@Override
					public void showLoading() {
					}
					@Override
					public void hideLoading() {
					}
					
					public void onGoodsLoaded(MerchantListResult data) {
						binding.recyclerView.onRefreshData(data);
					}
					
					public void onGoodsError(MerchantListResult data) {
						binding.recyclerView.onRefreshError(data);
					}
					// Call onRefreshError method directly
					@Override
					public void onNetworkError(Throwable e) {
						// No response body exists for a network failure, so the recycler view gets
						// null.
						binding.recyclerView.onRefreshError(null);
					}
				});
	}
}
