/*
 * Shows a paged list of merchants that matches a keyword, which the toolbar search field can
 * replace. onCreate reads the showSearch and keyWord extras and stores the keyword as the
 * binding's title. It then wires the search icon and the search button and puts
 * MerchantListAdapter on the refreshing recycler view. The recycler view asks for pages through
 * the task listener. loadPage builds each searchMerchantList request from the current title, the
 * optional distance filter and the device location, then reports the result or error back to the
 * recycler view. The title is the state shared by all these steps: the search button rewrites it
 * and calls ensureViews again, so later requests use the new text.
 */
package com.wx.merchant.list;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityMerchantListBinding;
import com.wx.home.search.SearchActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantListActivity extends BaseActivity {

	private ActivityMerchantListBinding binding;
	private MerchantListAdapter adapter;
	/**
	 * When non-null, the first two entries of its value array are sent as the minimum and maximum
	 * distance.
	 */
	private MerchantFilterItem filter;
	private String categoryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_list);

		setupToolbar(binding);
		setupToolbar(binding, R.string.business);

		Bundle extras = getIntent().getExtras();
		String keyword = null;
		boolean showSearch = false;
		if (extras != null) {
			showSearch = extras.getBoolean("showSearch", false);
			keyword = extras.getString("keyWord");
		}
		// Both values come from the extras; without extras the toolbar is hidden and the title is
		// null, so the first request sends a null keyword.
		binding.setToolbarVisible(showSearch);
		binding.setTitle(keyword);

		initSearchIcon();
		initSearchText();

		initBanner();
		initFooter();
		initList();

		// Comes after initList, which has already put the adapter and task listener on this view;
		// the search button calls it again after changing the title.
		binding.recyclerView.ensureViews();
	}

	private void initSearchIcon() {
		setToolbarAction(binding, new ActionItem()
				.setIcon(getResources().getDrawable(R.mipmap.ic_search))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(MerchantListActivity.this, SearchActivity.class);
						intent.putExtra("searchType", SearchActivity.SearchType.Shop);
						startActivity(intent);
					}
				}));
	}

	private void initSearchText() {
		binding.setFilterItem(new ActionItem()
				.setText(getString(R.string.search))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// loadPage reads binding.getTitle(), so storing the typed text here is
						// what changes the keyword of the next request.
						String s = binding.toolbarSearch.searchInput.getText().toString();
						binding.setTitle(s);
						binding.recyclerView.ensureViews();
					}
				}));
	}

	private void initBanner() {
	}

	private void initFooter() {
	}

	private void initList() {
		adapter = new MerchantListAdapter(this);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this).addTopSpace(5));

		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
				// The position indexes the adapter's accumulated item list, so it must be a data
				// position within getContentCount().
				MerchantItemBean item = adapter.getMerchant(position);
				Intent intent = new Intent(MerchantListActivity.this, MerchantInfoActivity.class);
				intent.putExtra("merchantId", item.getMerchantId());
				startActivity(intent);
			}
		});

		// The recycler view receives a Subscription per page; setTaskData does not store the task,
		// it unsubscribes it.
		binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
			@Override
			public Subscription createTaskData(int page) {
				return createTask(page);
			}

			@Override
			public void setTaskData(Subscription task) {
				cancelTask(task);
			}

			public Subscription createTask(int page) {
				return loadPage(page);
			}

			public void cancelTask(Subscription subscription) {
				subscription.unsubscribe();
			}
		});
	}

	private Subscription loadPage(int page) {
		String minDistance = null;
		String maxDistance = null;
		if (filter != null) {
			// The array needs at least two entries, or indexing [1] throws.
			minDistance = filter.getFilterValueArray()[0];
			maxDistance = filter.getFilterValueArray()[1];
		}

		LocationManager locationManager = LocationManager.getInstance(this);
		// getCurrentInfo() is dereferenced for the city id without a null check, while latitude
		// and longitude come straight from the manager.
		LocationInfo locationInfo = locationManager.getCurrentInfo();

		// Pages are a fixed 20 items; the page number is passed through unchanged from the
		// recycler view.
		return ApiClient.getRetrofit()
				.create(ShopStreetApi.class)
				.searchMerchantList(
						binding.getTitle(), categoryId, locationInfo.getCityId(),
						locationManager.getLatitude(), locationManager.getLongitude(),
						minDistance, maxDistance, page, 20)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						// The cast assumes that this endpoint always answers with a
						// PagedListResult.
						showPage((PagedListResult) response);
					}

					@Override
					public void onBusinessError(BaseResponse response) {
						showError((PagedListResult) response);
					}

					@Override
					public void onNetworkError(Throwable throwable) {
						// A network failure has no response body, so the recycler view gets null
						// here, while business errors pass the server's response.
						binding.recyclerView.onRefreshError(null);
					}

					@Override
					public void showLoading() {
					}

					@Override
					public void hideLoading() {
					}

					public void showPage(PagedListResult result) {
						binding.recyclerView.onRefreshData(result);
					}

					public void showError(PagedListResult result) {
						binding.recyclerView.onRefreshError(result);
					}
				});
	}
}
