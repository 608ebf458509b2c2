/*
 * Shows one tab of custom orders filtered by the CustomOrderStatus given through setStatus. The
 * RefreshRecyclerView drives loading through a DataTaskListener. createTaskData starts loadOrders
 * and returns its Rx Subscription, setTaskData unsubscribes the task it is given, and the
 * subscriber reports back through onRefreshData or onRefreshError. Row buttons cancel, pay or
 * confirm receipt; cancel and confirm both ask for confirmation first. Details, payment and
 * receipt confirmation run as activities with request codes 3, 1 and 2, and a RESULT_OK from any
 * of them reloads the list through ensureViews.
 */
package com.wx.mine.order.custom;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentOrderListBinding;
import com.wx.mine.order.custom.details.CustomOrderDetailsActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomOrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomOrderItemBean;
import com.wx.retrofit.bean.CustomOrderListBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

public class CustomOrderFragment extends BaseFragment {

    private FragmentOrderListBinding binding;

    private CustomOrderAdapter adapter;

    /**
     * Set by the pager adapter before the fragment is shown; loadOrders reads its status code, so
     * it must be non-null by the first load.
     */
    private CustomOrderStatus status;
    private boolean viewCreated;
    private boolean visibleToUser;

    public void setStatus(CustomOrderStatus status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_order_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        viewCreated = true;
        // Covers the case where the fragment became visible before its view existed: the earlier
        // hint was recorded but could not load, so loading starts here instead.
        if (visibleToUser) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // The viewCreated check keeps this from touching binding before onCreateView has run.
        if (viewCreated && this.visibleToUser) {
            binding.recyclerView.ensureViews();
        }
    }

    private void initRecyclerView() {
        adapter = new CustomOrderAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder viewHolder, int position) {
                CustomOrderItemBean order = adapter.getItem(position);
                Intent intent = new Intent(getContext(), CustomOrderDetailsActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                // Request code 3 links the result back to the details branch of onActivityResult.
                startActivityForResult(intent, 3);
            }
        });

        // The adapter forwards each row button press here with the row's data position.
        adapter.onViewAttached(new CustomOrderAdapter.OnOrderActionListener() {
            @Override
            public void onCancel(int position) {
                cancelOrder(position);
            }

            @Override
            public void onPay(int position) {
                payOrder(position);
            }

            @Override
            public void onConfirmReceipt(int position) {
                confirmReceipt(position);
            }
        });

        // Adds 10 units of space below each item and above them as well, since the condition
        // passed is true.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()).addBottomSpace(10).addTopSpaceIf(10, true));
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                // The returned Subscription is the task handle the recycler view keeps and may
                // later hand to setTaskData.
                return loadOrders(page);
            }

            @Override
            public void setTaskData(Subscription task) {
                // Unsubscribing stops the request's callbacks, so a discarded load no longer
                // updates the list.
                task.unsubscribe();
            }
        });
    }

    private Subscription loadOrders(int page) {
        CustomOrderApi api = ApiClient.getRetrofit().create(CustomOrderApi.class);
        // Example: a fragment for PendingPayment sends status code "1", and All sends "0"; each
        // request asks for 20 orders of the given page.
        return api.pageQueryCustomOrders(status.getStatusCode(), page, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(BaseResponse baseResponse) {
                        failOrders((CustomOrderListBean) baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        refreshOrders((CustomOrderListBean) baseResponse);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // There is no response body on a network failure, so null is reported as
                        // the error data.
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void refreshOrders(CustomOrderListBean orderList) {
                        binding.recyclerView.onRefreshData(orderList);
                    }

                    public void failOrders(CustomOrderListBean orderList) {
                        binding.recyclerView.onRefreshError(orderList);
                    }
                });
    }

    private void cancelOrder(final int position) {
        // The position is captured when the button is tapped, and the order is looked up only once
        // the dialog is confirmed.
        new ConfirmDialog(getContext(), R.string.confirm_to_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOrderItemBean orderItemBean = adapter.getItem(position);
                CustomOrderApi api = ApiClient.getRetrofit().create(CustomOrderApi.class);
                api.cancelCustomOrder(orderItemBean.getOrderId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                CustomOrderFragment.this.showToast("取消成功");
                                // Reloads the list so the cancelled order's new state is fetched
                                // from the server.
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        }).show();
    }

    /**
     * The pay screen opens without a dialog, after the order's payment info has been fetched.
     */
    private void payOrder(int position) {
        CustomOrderItemBean orderItemBean = adapter.getItem(position);
        CustomOrderApi api = ApiClient.getRetrofit().create(CustomOrderApi.class);
        api.fetchOrderPayInfo(orderItemBean.getOrderId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        startPay((OrderPayInfoBean) baseResponse);
                    }

                    public void startPay(OrderPayInfoBean orderPayInfo) {
                        // The order type is tagged as "customOrder" and the cash price is set
                        // equal to the order price before the info goes to the pay activity under
                        // "orderPayInfoBean".
                        orderPayInfo.setOrderType("customOrder");
                        orderPayInfo.setCashPrice(orderPayInfo.getOrderPrice());
                        Intent intent = new Intent(getContext(), GoodsCattlePayActivity.class);
                        intent.putExtra("orderPayInfoBean", orderPayInfo);
                        startActivityForResult(intent, 1);
                    }
                });
    }

    private void confirmReceipt(final int position) {
        new ConfirmDialog(getContext(), R.string.confirm_receipt_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomOrderItemBean orderItemBean = adapter.getItem(position);
                CustomOrderApi api = ApiClient.getRetrofit().create(CustomOrderApi.class);
                api.confirmReceipt(orderItemBean.getOrderId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // The result screen receives the order type, Confirm as the
                                // operation and the order id; request code 2 brings its outcome
                                // back to onActivityResult.
                                Intent intent = new Intent(getContext(), OrderOperationResultActivity.class);
                                intent.putExtra("orderType", "customOrder");
                                intent.putExtra("operationType", OperationType.Confirm);
                                intent.putExtra("orderId", orderItemBean.getOrderId());
                                startActivityForResult(intent, 2);
                            }
                        });
            }
        }).show();
    }

    // 1: payment, 2: receipt confirmation, 3: order details; reload the list when any of them succeeded
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not RESULT_OK leaves the list untouched.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerView.ensureViews();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerView.ensureViews();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerView.ensureViews();
            }
        } else {
            // Request codes other than 1, 2 and 3 go to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
