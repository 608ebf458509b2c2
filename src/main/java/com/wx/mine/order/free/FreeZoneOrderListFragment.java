/*
 * One tab of the free-zone order list, filtered by the status given through setStatus. setupList
 * connects an adapter to a refresh list whose page requests come from requestOrders. The first
 * display waits until the view exists and the tab is visible. Row actions forwarded by the adapter
 * open details, cancel, pay or confirm receipt against the server. Afterwards the list is
 * refreshed through ensureViews, either directly or when the opened screen returns to
 * onActivityResult.
 */
package com.wx.mine.order.free;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentOrderListBinding;
import com.wx.mine.order.free.details.FreeZoneOrderDetailsActivity;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeOrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.Order;
import com.wx.retrofit.bean.OrderListResponse;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeZoneOrderListFragment extends BaseFragment
{
    private FragmentOrderListBinding binding;

    private FreeZoneOrderAdapter adapter;

    /**
     * Must be set before the list first asks for a page, because requestOrders reads its code
     * without a check.
     */
    private FreeZoneOrderStatus status;

    /**
     * Together with visibleToUser this gates ensureViews: the pager may report visibility before
     * or after the view exists, so whichever of the two events comes second makes the call.
     */
    private boolean viewCreated;

    private boolean visibleToUser;

    public void setStatus(FreeZoneOrderStatus status)
    {
        this.status = status;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);

        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The list is configured before viewCreated is set, so setUserVisibleHint never calls
        // ensureViews on an unconfigured list.
        setupList();

        viewCreated = true;
        if (visibleToUser)
        {
            binding.recyclerView.ensureViews();
        }
    }

    @Override public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        visibleToUser = visible;
        if (viewCreated && visibleToUser)
        {
            binding.recyclerView.ensureViews();
        }
    }

    private void setupList()
    {
        adapter = new FreeZoneOrderAdapter(getContext());

        SpacingItemDecoration decoration = new SpacingItemDecoration(getContext()).addBottomSpace(10).addTopSpaceIf(10, true);
        binding.recyclerView.addItemDecoration(decoration);

        adapter.setOrderActionListener(new FreeZoneOrderAdapter.OnOrderActionListener()
        {
            @Override public void openOrderDetail(int position)
            {
                FreeZoneOrderListFragment.this.openOrderDetail(position);
            }

            @Override public void confirmCancelOrder(int position)
            {
                FreeZoneOrderListFragment.this.confirmCancelOrder(position);
            }

            @Override public void goToPay(int position)
            {
                FreeZoneOrderListFragment.this.goToPay(position);
            }

            @Override public void confirmReceipt(int position)
            {
                FreeZoneOrderListFragment.this.confirmReceipt(position);
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // The list asks for each page through createTaskData and gets back the request's
        // Subscription. A task handed back through setTaskData is unsubscribed, so its callbacks
        // stop arriving.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>()
        {
            @Override public void setTaskData(Subscription task)
            {
                task.unsubscribe();
            }

            @Override public Subscription createTaskData(int page)
            {
                return requestOrders(page);
            }
        });
    }

    private Subscription requestOrders(int page)
    {
        // Sends the status code, which is null for All and a comma-separated list such as 1,2,3,4
        // for PendingDeliver. It also sends a "0" flag only for PendingEvaluate, then the page
        // number and a page size of 20.
        return ApiClient.getRetrofit().create(FreeOrderApi.class)
                .pageQueryFreeOrders(status.getStatusCode(), status == FreeZoneOrderStatus.PendingEvaluate ? "0" : null, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderListResponse>(getContext())
                {
                    @Override public void onSuccess(OrderListResponse response)
                    {
                        refreshSucceeded(response);
                    }

                    // Both loading hooks are overridden with empty bodies, so paging shows no
                    // loading UI from the subscriber.
                    @Override public void showLoading()
                    {
                    }

                    @Override public void hideLoading()
                    {
                    }

                    @Override public void onBusinessError(OrderListResponse response)
                    {
                        refreshFailed(response);
                    }

                    // A network failure has no response to pass, so the list gets null, while
                    // business errors pass the server response.
                    @Override public void onNetworkError(Throwable e)
                    {
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void refreshSucceeded(OrderListResponse response)
                    {
                        binding.recyclerView.onRefreshData(response);
                    }

                    public void refreshFailed(OrderListResponse response)
                    {
                        binding.recyclerView.onRefreshError(response);
                    }
                });
    }

    /**
     * Request code 5 refreshes the list only when the details screen returns RESULT_OK.
     */
    private void openOrderDetail(int position)
    {
        Order order = adapter.getItem(position);
        Intent intent = new Intent(getContext(), FreeZoneOrderDetailsActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        startActivityForResult(intent, 5);
    }

    private void confirmCancelOrder(final int position)
    {
        new ConfirmDialog(getContext(), R.string.confirm_to_cancel_order, new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // The order is looked up when the dialog is confirmed, using the position captured
                // when the row was tapped.
                Order order = adapter.getItem(position);
                ApiClient.getRetrofit().create(FreeOrderApi.class)
                        .cancelFreeOrder(order.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext())
                        {
                            @Override public void onSuccess(BaseResponse response)
                            {
                                showToast("取消成功");
                                // After a cancel the whole list is refreshed instead of the row
                                // being removed locally.
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        }).show();
    }

    private void goToPay(int position)
    {
        Order order = adapter.getItem(position);
        ApiClient.getRetrofit().create(FreeOrderApi.class)
                .fetchFreeOrderPayInfo(order.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderPayInfoBean>(getContext())
                {
                    @Override public void onSuccess(OrderPayInfoBean response)
                    {
                        openPay(response);
                    }

                    public void openPay(OrderPayInfoBean payInfoBean)
                    {
                        // Tags the bean as a free order before handing it to the pay screen, whose
                        // result returns under request code 1.
                        payInfoBean.setOrderType("freeOrder");
                        Intent intent = new Intent(FreeZoneOrderListFragment.this.getContext(), FreeGoodsPayActivity.class);
                        intent.putExtra("orderPayInfoBean", payInfoBean);
                        startActivityForResult(intent, 1);
                    }
                });
    }

    private void confirmReceipt(final int position)
    {
        new ConfirmDialog(getContext(), R.string.confirm_receipt_goods, new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                final Order order = adapter.getItem(position);
                ApiClient.getRetrofit().create(FreeOrderApi.class)
                        .confirmFreeOrderReceipt(order.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext())
                        {
                            @Override public void onSuccess(BaseResponse response)
                            {
                                // The result screen opens under request code 4, which refreshes
                                // the list on any result code.
                                Intent intent = new Intent(FreeZoneOrderListFragment.this.getContext(), OrderOperationResultActivity.class);
                                intent.putExtra("operationType", OperationType.Confirm);
                                intent.putExtra("orderId", order.getOrderId());
                                intent.putExtra("orderType", "freeOrder");
                                startActivityForResult(intent, 4);
                            }
                        });
            }
        }).show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Codes 1, 2, 3 and 5 refresh only on RESULT_OK, and code 4 on any result. Unknown codes
        // go to the base class.
        if (requestCode == 1)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                binding.recyclerView.ensureViews();
            }
        }
        else if (requestCode == 2)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                binding.recyclerView.ensureViews();
            }
        }
        else if (requestCode == 3)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                binding.recyclerView.ensureViews();
            }
        }
        else if (requestCode == 4)
        {
            binding.recyclerView.ensureViews();
        }
        else if (requestCode == 5)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                binding.recyclerView.ensureViews();
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
