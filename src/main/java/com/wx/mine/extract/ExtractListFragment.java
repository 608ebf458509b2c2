/*
 * Shows one tab's list of pickup orders, filtered by a status string, and loads it lazily. The
 * pager adapter sets the status, and the saved state keeps it when the fragment is recreated. The
 * list is built when the view is created, but loading starts only once the view exists and the tab
 * is visible to the user. The refresh view then calls the task listener, which requests orders on
 * a background thread and gets the result on the main thread. Tapping a row opens the order
 * details screen for that order's id.
 */
package com.wx.mine.extract;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FragmentExtractListBinding;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.OrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.PickupOrder;
import com.wx.retrofit.bean.PickupOrderPage;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Filename : ExtractListFragment.java
 * Description : 我的提货订单列表
 */
public class ExtractListFragment extends Fragment {
	private FragmentExtractListBinding binding;
	/**
	 * viewCreated and visibleToUser together gate loading, because either callback may arrive
	 * first.
	 */
	private boolean viewCreated;
	private boolean visibleToUser;
	private ExtractListAdapter adapter;
	private String status;

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment that the pager restores after recreation gets no setStatus call, so the
		// filter is read back from the key written in onSaveInstanceState.
		if (savedInstanceState != null) {
			status = savedInstanceState.getString("status");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("status", status);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_extract_list, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initList();
		viewCreated = true;
		if (visibleToUser) {
			binding.recyclerView.ensureViews();
		}
	}

	/**
	 * 视图已创建且对用户可见时才加载数据
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.visibleToUser = isVisibleToUser;
		// setUserVisibleHint can run before onCreateView, while binding is still null, so
		// viewCreated must be checked before the view is touched.
		if (viewCreated && visibleToUser) {
			binding.recyclerView.ensureViews();
		}
	}

	private void initList() {


		adapter = new ExtractListAdapter(getContext());
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()).addTopSpaceIf(5, true).addBottomSpace(5));
		binding.recyclerView.setAdapter(adapter);

		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder viewHolder, int position) {
				PickupOrder order = adapter.getOrder(position);
				Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
				intent.putExtra("orderId", order.getOrderId());
				startActivity(intent);
			}
		});

		binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
			@Override
			public void setTaskData(Subscription subscription) {
				// Unsubscribing stops the given request from delivering its callbacks to the list.
				subscription.unsubscribe();
			}

			@Override
			public Subscription createTaskData(int startId) {

				// Requests the orders with the fragment's status and a null first argument. The
				// request runs on the io scheduler and results arrive on the main thread. Success
				// goes to onRefreshData, business errors go to onRefreshError with the same page,
				// and network failures pass null.
				return ApiClient.getRetrofit().create(OrderApi.class).memberPickCode(null,status)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(getContext()) {

							@Override
							public void onBusinessError(BaseResponse bean) {
								refreshError((PickupOrderPage) bean);
							}

							@Override
							public void onSuccess(BaseResponse bean) {
								refreshData((PickupOrderPage) bean);
							}

							@Override
							public void showLoading() {
							}

							@Override
							public void hideLoading() {
							}

							public void refreshData(PickupOrderPage response) {
								binding.recyclerView.onRefreshData(response);
							}

							public void refreshError(PickupOrderPage data) {
								binding.recyclerView.onRefreshError(data);
							}

							@Override
							public void onNetworkError(Throwable e) {
								binding.recyclerView.onRefreshError(null);
							}
						});
			}
		});
	}
}
