/*
 * Lists the goods of one order that can take an after-sale request and opens the application page
 * for the tapped item. The order id comes from the "orderId" extra, and the page finishes if it is
 * missing. RefreshRecyclerView drives loading: it asks the task listener for a request and hands
 * that request back for cancellation, and the server response either fills the list or reports an
 * error to it. When an application returns RESULT_OK, the list is set up again.
 */
package com.wx.mine.order.normal.service;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.AfterServiceGoodsListBinding;
import com.wx.mine.service.AfterServiceGoodsAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.AfterServiceGoodsBean;
import com.wx.retrofit.bean.PlainBean;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品售后服务列表页
 */
public class AfterServiceGoodsListActivity extends BaseActivity {

	private AfterServiceGoodsListBinding binding;
	private AfterServiceGoodsAdapter adapter;
	/**
	 * Required order id, used for the list request and passed on to each application.
	 */
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_after_service_goods_list);
		setupToolbar(binding, R.string.apply_after_sale_service);
		setupToolbar(binding);

		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return;
		}

		orderId = bundle.getString("orderId");
		if (orderId == null) {
			finish();
			return;
		}

		setupList();
	}

	private void setupList() {
		adapter = new AfterServiceGoodsAdapter(this);
		binding.refreshRecyclerView.setAdapter(adapter);
		binding.refreshRecyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));
		adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
			@Override
			public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
				// The tapped item and the order id go to the application page under the two extras
				// it requires, and request code 1 is matched in onActivityResult.
				AfterServiceGoodsBean goodsItem = adapter.getItem(position);

				Intent intent = new Intent(AfterServiceGoodsListActivity.this, ApplyAfterServiceActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("afterServiceGoodsItemBean", goodsItem);
				startActivityForResult(intent, 1);
			}
		});

		binding.refreshRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
			@Override
			public void setTaskData(Object data) {
				// setTaskData expects the Subscription that createTaskData returns, and
				// unsubscribes it so a pending request can be cancelled.
				cancelTask((Subscription) data);
			}

			@Override
			public Object createTaskData(int position) {
				return loadTask(position);
			}

			// The position is ignored and every call requests the same list, so there is no
			// paging.
			public Subscription loadTask(int position) {
				return loadAfterServiceGoods();
			}

			public void cancelTask(Subscription subscription) {
				subscription.unsubscribe();
			}
		});
		binding.refreshRecyclerView.ensureViews();
	}

	private Subscription loadAfterServiceGoods() {
		// The first argument is fixed at 0, and the order id selects which goods are returned.
		return ApiClient.getRetrofit().create(RefundApi.class)
				.getGoodsListApply(0, orderId).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					// The loading hooks are overridden with empty bodies, which replaces
					// ApiSubscriber's own showLoading and hideLoading for this request.
					@Override
					public void showLoading() {

					}

					@Override
					public void hideLoading() {

					}

					@Override
					public void onSuccess(BaseResponse response) {
						refreshSuccess((PlainBean) response);
					}

					@Override
					public void onBusinessError(BaseResponse response) {
						refreshFailure((PlainBean) response);
					}

					@Override
					public void onNetworkError(Throwable e) {
						// A network failure has no response bean, so null is passed here, whereas
						// a business error passes the server's PlainBean.
						binding.refreshRecyclerView.onRefreshError(null);
					}

					public void refreshSuccess(PlainBean bean) {
						binding.refreshRecyclerView.onRefreshData(bean.getGoodsList());
					}

					public void refreshFailure(PlainBean bean) {
						binding.refreshRecyclerView.onRefreshError(bean);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode != RESULT_OK)
				return;

			// After a successful application, ensureViews runs again, the same call that ends
			// setupList.
			binding.refreshRecyclerView.ensureViews();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
