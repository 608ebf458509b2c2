/*
 * Shows one tab's claimable entries and lets the user claim one by tapping it. Loading is lazy:
 * the list fills only once the view exists and the tab is visible, whichever of onViewCreated and
 * setUserVisibleHint comes last. Each refresh queries WalletApi with the tab's category and the
 * location read when the list was set up. A tap sends a claim request, and a successful claim
 * shows ReceiveResultDialog and reloads the list.
 */
package com.wx.mine.cattle.receive;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentReceiveCattleBinding;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleTab;
import com.wx.retrofit.bean.CouponClaimResult;
import com.wx.retrofit.bean.CouponDefine;
import com.wx.retrofit.bean.CouponDefineList;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveCattleFragment extends BaseFragment {
	
	private FragmentReceiveCattleBinding binding;
	/**
	 * ReceiveCattlePagerAdapter sets this right after construction. The refresh request reads its
	 * id, so it must be set before loading starts.
	 */
	private CattleTab category;
	private ReceiveCattleAdapter adapter;
	/**
	 * Together with userVisible, this gates the first load, because setUserVisibleHint can arrive
	 * before the view exists, while binding is still null.
	 */
	private boolean viewCreated;
	private boolean userVisible;

	public void setCategory(CattleTab category) {
		this.category = category;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receive_cattle, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadList();
		viewCreated = true;
		if (userVisible)
			binding.recyclerView.startLoadMore();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (viewCreated && userVisible)
			binding.recyclerView.startLoadMore();
	}
	
	private void loadList() {
		adapter = new ReceiveCattleAdapter(getContext());
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(
				new SpacingItemDecoration(getContext()).addLeftSpace(10)
						.addTopSpaceIf(10, true).addRightSpace(10).addBottomSpace(10));

		adapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder holder, int position) {
				receiveCattle(position);
			}
		});

		// The location is read once here, so every later refresh of this view sends the same
		// province, city and district ids.
		final LocationInfo locationInfo = LocationManager.getInstance(getContext()).getCurrentInfo();

		adapter.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				ApiClient.getRetrofit()
						.create(WalletApi.class)
						.queryCowList(category.getId(), locationInfo.getProvinceId(),
								locationInfo.getCityId(), locationInfo.getDistrictId())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
							// These empty overrides turn ApiSubscriber's loading hooks into
							// no-ops, so a refresh relies only on the list's own refresh state.
							@Override
							public void showLoading() {

							}

							@Override
							public void hideLoading() {

							}

							@Override
							public void onBusinessError(BaseResponse response) {
								// A business error still goes through the base handling inside
								// handleSuccess, which then calls finishRefresh so the list leaves
								// its refreshing state.
								handleSuccess((CouponDefineList) response);
							}

							@Override
							public void onSuccess(BaseResponse response) {
								appendList((CouponDefineList) response);
							}

							@Override
							public void onNetworkError(Throwable e) {
								binding.recyclerView.finishRefresh();
							}

							public void appendList(CouponDefineList packetCattle) {
								binding.recyclerView.appendData(packetCattle);
							}

							public void handleSuccess(CouponDefineList packetCattle) {
								super.onBusinessError(packetCattle);
								binding.recyclerView.finishRefresh();
							}
						});
			}
		});
	}
	
	private void receiveCattle(int position) {
		final CouponDefine couponDefine = adapter.getItem(position);
		ApiClient.getRetrofit()
				.create(WalletApi.class)
				.applyGetCow(couponDefine.getDefinedId(), couponDefine.getType())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
					@Override
					public void onSuccess(BaseResponse response) {
						handleClaimResult((CouponClaimResult) response);
					}

					public void handleClaimResult(CouponClaimResult claimResult) {
						if(claimResult.isClaimed()) {
							// The amount is written onto the same CouponDefine held in the
							// adapter's list, so the dialog shows the claimed money. startLoadMore
							// then reloads the list.
							couponDefine.setAmount(claimResult.getMoney());
							new ReceiveResultDialog(getContext(), couponDefine).show();
							binding.recyclerView.startLoadMore();
						}else{
							// An unclaimed result only shows the server's status text and leaves
							// the list as it is.
							showToast(claimResult.getStatusText());
						}
					}
				});
	}
}
