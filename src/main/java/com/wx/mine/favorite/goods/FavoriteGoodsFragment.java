/*
 * Lists the user's favorite goods and lets them open or remove each one. Once the view is created,
 * the list gets a vertical layout, a divider and the adapter, and loading starts at once; the
 * refresh view requests pages through loadFavorites. When a delete is confirmed in the adapter,
 * the fragment asks the server to remove that favorite and reloads the list on success. Returning
 * from the goods details screen with RESULT_OK also reloads it.
 */
package com.wx.mine.favorite.goods;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFavoriteGoodsBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.EnshrineApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.MerchantGoods;
import com.wx.retrofit.bean.MerchantGoodsPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Filename : FavoriteGoodsFragment.java
 * Description : 收藏夹商品fragment
 */
public class FavoriteGoodsFragment extends BaseFragment {
	private FragmentFavoriteGoodsBinding binding;
	private FavoriteGoodsAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_goods, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		// This fragment loads as soon as its view exists, unlike the pickup lists, which wait for
		// visibility.
		binding.recyclerView.ensureViews();
	}

	private void initView() {
		adapter = new FavoriteGoodsAdapter(getContext());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnDeleteListener(new FavoriteGoodsAdapter.OnItemDeleteListener() {
			@Override
			public void onItemDelete(int position) {
				deleteFavorite(position);
			}
		});

		binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
			@Override
			public void setTaskData(Subscription subscription) {
				subscription.unsubscribe();
			}

			@Override
			public Subscription createTaskData(int startId) {
				// startId from the refresh view is used as the page number for the request.
				return loadFavorites(startId);
			}
		});

		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
				MerchantGoods goods = adapter.getGoods(position);
				Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
				// The details screen is started for a result with request code 1, which
				// onActivityResult checks to decide whether to reload.
				intent.putExtra("goodsId", goods.getMerchantId());
				startActivityForResult(intent, 1);
			}
		});
	}

	private Subscription loadFavorites(int page) {
		// Requests page number page with 10 items per page and a third argument of 0. The call
		// runs on the io scheduler and results arrive on the main thread. Success feeds
		// onRefreshData, business errors feed onRefreshError with the returned page, and network
		// errors pass null.
		Subscription s = ApiClient.getRetrofit().create(EnshrineApi.class).pageQueryEnshrines(page, 10, 0)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(getContext()) {
					@Override
					public void onBusinessError(BaseResponse bean) {
						refreshError((MerchantGoodsPage) bean);
					}

					@Override
					public void onSuccess(BaseResponse bean) {
						refreshData((MerchantGoodsPage) bean);
					}

					@Override
					public void showLoading() {

					}

					@Override
					public void hideLoading() {

					}

					public void refreshData(MerchantGoodsPage response) {
						binding.recyclerView.onRefreshData(response);
					}

					public void refreshError(MerchantGoodsPage data) {
						binding.recyclerView.onRefreshError(data);
					}

					@Override
					public void onNetworkError(Throwable e) {
						binding.recyclerView.onRefreshError(null);
					}
				});
		return s;
	}

	private void deleteFavorite(int position) {
		// The favorite is identified by the enshrine id of the goods at position, read from the
		// adapter's current data when the delete is confirmed.
		ApiClient.getRetrofit().create(EnshrineApi.class).removeEnshrine(adapter.getGoods(position).getEnshrineId())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(getContext()) {
					@Override
					public void onSuccess(BaseResponse bean) {
						refresh((EnshrineIdBean) bean);
					}

					public void refresh(EnshrineIdBean response) {
						// After the server confirms the removal, the list is loaded again through
						// ensureViews rather than having the row removed locally.
						binding.recyclerView.ensureViews();
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes get the default handling, and a result other than RESULT_OK for code
		// 1 leaves the list as it is.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {// 详情页返回成功时刷新数据
				binding.recyclerView.ensureViews();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
