/*
 * Shows favorite stores in a two-column paged grid. The refresh view asks for each page through
 * createTaskData, loadStores fetches that page, and the result or failure is handed back to the
 * refresh view. Tapping a store opens one of two detail screens, chosen by whether it is
 * self-operated. Confirming a removal in the adapter calls the remove API with that item's
 * favorite id. After a successful removal, or when a detail screen returns RESULT_OK under request
 * code 1, ensureViews is called again as on creation.
 */
package com.wx.mine.favorite.store;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFavoriteStoreBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.EnshrineApi;
import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.MerchantGoods;
import com.wx.retrofit.bean.MerchantGoodsPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteStoreFragment extends BaseFragment {

	private FragmentFavoriteStoreBinding binding;
	private FavoriteStoreAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_store, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Setup runs first so the adapter, decoration and task listener are already attached when
		// ensureViews runs.
		setupStoreList();
		binding.recyclerView.ensureViews();
	}
	private void setupStoreList() {
		adapter = new FavoriteStoreAdapter(getContext());
		// Two columns, matching the even/odd position split in GridSpacingDecoration.
		binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext()));
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
				// Both branches pass the same merchantId extra and use request code 1, which
				// onActivityResult checks.
				MerchantGoods merchantGoods = adapter.getStore(position);
				Intent intent;
				if (merchantGoods.isSelfOperated()) {
					intent = new Intent(getContext(), LifeMerchantDetailsActivity.class);
					intent.putExtra("merchantId", merchantGoods.getMerchantId());
					startActivityForResult(intent, 1);
				} else {
					intent = new Intent(getContext(), MerchantInfoActivity.class);
					intent.putExtra("merchantId", merchantGoods.getMerchantId());
					startActivityForResult(intent, 1);
				}
			}
		});

		adapter.setOnRemoveClickListener(new FavoriteStoreAdapter.OnRemoveClickListener() {
			@Override
			public void onRemoveClick(int position) {
				removeFavorite(position);
			}
		});

		binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
			@Override
			public Subscription createTaskData(int page) {
				// The page number is passed straight to loadStores, and the Subscription it
				// returns is what setTaskData later receives.
				return loadStores(page);
			}

			@Override
			public void setTaskData(Subscription data) {
				data.unsubscribe();
			}
		});
	}

	private void removeFavorite(int position) {
		// The favorite id is read from the adapter when the user confirms. The adapter's list is
		// not edited here; on success only ensureViews is called.
		ApiClient.getRetrofit().create(EnshrineApi.class)
				.removeEnshrine(adapter.getStore(position).getEnshrineId())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<EnshrineIdBean>(getActivity()) {
					@Override
					public void onSuccess(EnshrineIdBean data) {
						onRemoveSuccess(data);
					}

					public void onRemoveSuccess(EnshrineIdBean data) {
						binding.recyclerView.ensureViews();
					}
				});
	}

	private Subscription loadStores(int currentPage) {
		// Asks for 20 items for the given page number.
		return ApiClient.getRetrofit().create(EnshrineApi.class)
						.pageQueryEnshrines(currentPage, 20, 2)
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber<MerchantGoodsPage>(getContext()) {
							@Override
							public void showLoading() {

							}

							@Override
							public void hideLoading() {

							}

							@Override
							public void onBusinessError(MerchantGoodsPage data) {
								onPageBusinessError(data);
							}

							@Override
							public void onSuccess(MerchantGoodsPage data) {
								onPageLoaded(data);
							}

							public void onPageLoaded(MerchantGoodsPage data) {
								binding.recyclerView.onRefreshData(data);
							}

							public void onPageBusinessError(MerchantGoodsPage data) {
								// The base business-error handling runs first, then the refresh
								// view gets the failed response; network errors pass null instead.
								super.onBusinessError(data);
								binding.recyclerView.onRefreshError(data);
							}

							@Override
							public void onNetworkError(Throwable e) {
								super.onNetworkError(e);
								binding.recyclerView.onRefreshError(null);
							}
						});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1, used by both store detail screens, is handled; any result other
		// than RESULT_OK does nothing.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				binding.recyclerView.ensureViews();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
