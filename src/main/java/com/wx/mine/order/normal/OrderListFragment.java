/*
 * One tab of the order list, filtered by the OrderStatus given through setStatus. Loading is lazy:
 * ensureViews runs only once the view exists and the tab is visible. The list's task listener then
 * requests each page through requestOrders. Row actions from OrderListAdapter either start another
 * screen with a request code from 1 to 6, or call the order API after a ConfirmDialog. A
 * successful cancel, or a RESULT_OK for any of those codes, reloads the list with ensureViews.
 */
package com.wx.mine.order.normal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentOrderListBinding;
import com.wx.mine.extract.ExtractGoodsActivity;
import com.wx.mine.order.normal.comment.AddCommentActivity;
import com.wx.mine.order.normal.comment.CommentGoodsListActivity;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.normal.service.AfterServiceGoodsListActivity;
import com.wx.mine.order.normal.service.ApplyRefundActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.OrderApi;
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

public class OrderListFragment extends BaseFragment {

    private FragmentOrderListBinding binding;

    private OrderListAdapter adapter;

    /**
     * Must be set before the view loads, since requestOrders reads its status code.
     */
    private OrderStatus status;

    /**
     * These two flags exist because the visibility hint can arrive before or after onViewCreated.
     * Whichever event comes second triggers the load.
     */
    private boolean userVisible;
    private boolean viewCreated;

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
        // Set only after initList, so setUserVisibleHint never calls ensureViews on a list that
        // has no adapter yet.
        viewCreated = true;
        if (userVisible) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Inside a ViewPager this hint can arrive before onCreateView, when binding is still null;
        // the viewCreated check avoids touching it then.
        if (viewCreated && userVisible) {
            binding.recyclerView.ensureViews();
        }
    }

    private void initList() {
        adapter = new OrderListAdapter(getContext());
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                .addBottomSpace(10)
                .addTopSpaceIf(10, true));
        // Each callback only forwards to the fragment's private method of the same name.
        adapter.onViewAttached(new OrderListAdapter.OrderActionListener() {
            @Override
            public void openDetails(int position) {
                OrderListFragment.this.openDetails(position);
            }

            @Override
            public void cancelOrder(int position) {
                OrderListFragment.this.cancelOrder(position);
            }

            @Override
            public void pay(int position) {
                OrderListFragment.this.pay(position);
            }

            @Override
            public void applyRefund(int position) {
                OrderListFragment.this.applyRefund(position);
            }

            @Override
            public void extractGoods(int position) {
                OrderListFragment.this.extractGoods(position);
            }

            @Override
            public void confirmReceipt(int position) {
                OrderListFragment.this.confirmReceipt(position);
            }

            @Override
            public void afterService(int position) {
                OrderListFragment.this.afterService(position);
            }

            @Override
            public void comment(int position) {
                OrderListFragment.this.comment(position);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // createTaskData starts the request and returns its Subscription. setTaskData unsubscribes
        // whatever Subscription the list hands back, so that request delivers no further
        // callbacks.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                return requestOrders(page);
            }

            @Override
            public void setTaskData(Subscription result) {
                result.unsubscribe();
            }
        });
    }

    /**
     * Fetches one page of 20 orders for this tab's status code on the io scheduler and delivers
     * results on the main thread. Success passes the page to onRefreshData. Business and network
     * errors both end in onRefreshError.
     */
    private Subscription requestOrders(int page) {
        OrderApi orderApi = ApiClient.getRetrofit().create(OrderApi.class);
        // Only the PendingEvaluate tab sends "0" as the second argument; every other tab sends
        // null. All sends a null status code.
        Subscription subscription = orderApi.orderList(
                status.getStatusCode(),
                status == OrderStatus.PendingEvaluate ? "0" : null,
                page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderListResponse>(getContext()) {
                    // Both loading hooks are overridden with empty bodies, so this request shows
                    // no loading UI from the subscriber.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(OrderListResponse baseResp) {
                        onOrdersFailed(baseResp);
                    }

                    @Override
                    public void onSuccess(OrderListResponse baseResp) {
                        onOrdersLoaded(baseResp);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure has no response body to report, so null is passed.
                        binding.recyclerView.onRefreshError(null);
                    }

                    void onOrdersLoaded(OrderListResponse baseResp) {
                        binding.recyclerView.onRefreshData(baseResp);
                    }

                    void onOrdersFailed(OrderListResponse baseResp) {
                        binding.recyclerView.onRefreshError(baseResp);
                    }
                });
        return subscription;
    }

    private void openDetails(int position) {
        Order order = adapter.getOrder(position);
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        // Code 6 makes onActivityResult reload the list when the details screen returns RESULT_OK.
        startActivityForResult(intent, 6);
    }

    private void cancelOrder(final int position) {
        // The order is looked up when the user confirms, not when the dialog opens. On success the
        // list reloads directly instead of through onActivityResult.
        new ConfirmDialog(getContext(), R.string.confirm_to_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Order order = adapter.getOrder(position);
                OrderApi orderApi = ApiClient.getRetrofit().create(OrderApi.class);
                orderApi.orderCancel(order.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse baseResp) {
                                showToast("取消成功");
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        }).show();
    }

    private void pay(int position) {
        // Payment info is fetched first; the pay screen is chosen only once the server answers.
        final Order order = adapter.getOrder(position);

        OrderApi orderApi = ApiClient.getRetrofit().create(OrderApi.class);
        orderApi.orderPayInfo(order.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderPayInfoBean>(getContext()) {
                    @Override
                    public void onSuccess(OrderPayInfoBean baseResp) {
                        startPay(baseResp);
                    }

                    void startPay(OrderPayInfoBean orderPayInfoBean) {
                        orderPayInfoBean.setOrderType("order");
                        // A payType of "niuPay" opens GoodsCattlePayActivity and any other value
                        // opens GoodsCashPayActivity. Both use code 1, and payType must be
                        // non-null here.
                        if (orderPayInfoBean.getPayType().equals("niuPay")) {
                            Intent intent = new Intent(getContext(), GoodsCattlePayActivity.class);
                            intent.putExtra("orderPayInfoBean", orderPayInfoBean);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(getContext(), GoodsCashPayActivity.class);
                            intent.putExtra("orderPayInfoBean", orderPayInfoBean);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
    }

    private void applyRefund(int position) {
        Order order = adapter.getOrder(position);
        Intent intent = new Intent(getContext(), ApplyRefundActivity.class);
        // The whole Order goes into the intent, which putExtra accepts only because Order is
        // Serializable or Parcelable.
        intent.putExtra("orderItemBean", order);
        startActivityForResult(intent, 3);
    }

    private void extractGoods(int position) {
        // Position is unused: the pickup screen opens with no order data, and because
        // startActivity is used, its result is not handled here.
        startActivity(new Intent(getContext(), ExtractGoodsActivity.class));
    }

    private void confirmReceipt(final int position) {
        // After the user confirms and the server accepts, a result screen opens with
        // OperationType.Confirm and code 4. The list reloads only if that screen returns
        // RESULT_OK.
        new ConfirmDialog(getContext(), R.string.confirm_receipt_goods, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Order order = adapter.getOrder(position);
                OrderApi orderApi = ApiClient.getRetrofit().create(OrderApi.class);
                orderApi.orderReceipt(order.getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse baseResp) {
                                Intent intent = new Intent(getContext(), OrderOperationResultActivity.class);
                                intent.putExtra("operationType", OperationType.Confirm);
                                intent.putExtra("orderId", order.getOrderId());
                                startActivityForResult(intent, 4);
                            }
                        });
            }
        }).show();
    }

    private void afterService(int position) {
        Order order = adapter.getOrder(position);
        Intent intent = new Intent(getContext(), AfterServiceGoodsListActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        startActivityForResult(intent, 5);
    }

    private void comment(int position) {
        // An order with more than one goods item opens a list to choose from; a single item goes
        // straight to AddCommentActivity with its orderItemId. Both use code 2. The goods list
        // must not be empty, or get(0) throws.
        Order order = adapter.getOrder(position);
        Intent intent;
        if (order.getList().size() > 1) {
            intent = new Intent(getContext(), CommentGoodsListActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            startActivityForResult(intent, 2);
        } else {
            intent = new Intent(getContext(), AddCommentActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            intent.putExtra("orderItemId", order.getList().get(0).getOrderItemId());
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 1-6 come from the order actions above; reload the list on success
        if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerView.ensureViews();
            }
        } else {
            // Results for any other request code go to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
