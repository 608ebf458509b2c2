/*
 * Shows one free-zone order, fetched by id through FreeOrderApi, and lets the user cancel it, pay
 * for it or confirm its receipt. onCreate reads the "orderId" extra, wires the click handlers and
 * two RecyclerView adapters, then calls loadOrderDetails, which puts the response into the data
 * binding and both adapters. The OrderInfo held by the binding is the state they all share: every
 * action handler and every reload reads the order id back from it, so none of them act until a
 * first fetch has succeeded. When a screen started for a result reports success, onActivityResult
 * fetches the order again and passes RESULT_OK on to this activity's own caller.
 */
package com.wx.mine.order.free.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityOrderDetailsBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.mine.order.normal.details.OrderStatisticsAdapter;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeOrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.OrderDetail;
import com.wx.retrofit.bean.OrderInfo;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

/**
 * 免费专区订单详情
 */
public class FreeZoneOrderDetailsActivity extends BaseActivity {

    /**
     * Holds the views plus the current OrderDetail (set as statistics) and its OrderInfo (set as
     * order detail), which the click handlers read back.
     */
    private ActivityOrderDetailsBinding binding;
    /**
     * Created in setupGoodsList and filled by each successful fetch, so it must exist before the
     * first response arrives.
     */
    private OrderGoodsAdapter goodsAdapter;
    private OrderStatisticsAdapter statisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupToolbar and the list setup, because both use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        setupToolbar(binding, getString(R.string.order_details));
        setupToolbar(binding);

        // Without extras there is no order id, so the screen closes instead of sending a request.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        // If the bundle lacks this key, orderId is null and is passed to the request unchanged.
        String orderId = bundle.getString("orderId");

        // The listeners are registered before the fetch starts; until it returns, the handlers
        // that need an order find none in the binding and do nothing.
        bindDeliverModeClick();
        setupGoodsList();
        setupStatisticsList();
        bindPlaceholderClick();
        bindCancelOrderButton();
        bindPayButton();
        bindConfirmReceiptButton();
        loadOrderDetails(orderId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (binding.getOrderDetail() != null) {
            loadOrderDetails(binding.getOrderDetail().getOrderId());
        }
    }

    private void loadOrderDetails(String orderId) {
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // the binding and adapters can be updated directly.
        ApiClient.getRetrofit()
                .create(FreeOrderApi.class)
                .fetchFreeOrderDetail(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast assumes fetchFreeOrderDetail emits an OrderDetail.
                        showOrderDetail((OrderDetail) response);
                    }

                    public void showOrderDetail(OrderDetail orderDetail){
                        // The whole OrderDetail is bound for the statistics part, while only its
                        // OrderInfo becomes the order detail that the action handlers and reloads
                        // read.
                        binding.setOrderStatistics(orderDetail);
                        binding.setOrderDetail(orderDetail.getOrderInfo());
                        goodsAdapter.setData(orderDetail.getGoodsList());
                        statisticsAdapter.setData(orderDetail.getStatisticsList());
                    }
                });
    }

    /**
     * 设置物流方式点击事件
     */
    private void bindDeliverModeClick() {
        // Opens the delivery-mode list without extras and without asking for a result, so nothing
        // here reacts to a choice made there.
        binding.setOnContainerClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeZoneOrderDetailsActivity.this, DeliverModeListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置商品列表
     */
    private void setupGoodsList() {
        goodsAdapter = new OrderGoodsAdapter(this);
        binding.recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 0.5 divider in colorDivider between goods rows.
        binding.recyclerViewGoods.addItemDecoration(
                new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider, true)
        );
        goodsAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Looks up the tapped row's item in the adapter by position and forwards only its
                // goods id to the goods details screen.
                GoodsItem goodsItem = goodsAdapter.getGoods(position);
                Intent intent = new Intent(FreeZoneOrderDetailsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsItem.getGoodsId());
                startActivity(intent);
            }
        });
        binding.recyclerViewGoods.setAdapter(goodsAdapter);
    }

    /**
     * 设置费用统计列表
     */
    private void setupStatisticsList() {
        statisticsAdapter = new OrderStatisticsAdapter(this);
        binding.recyclerViewStatistics.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewStatistics.addItemDecoration(
                new SpacingItemDecoration(this)
                        .addTopSpaceIf(15, true)
                        .addBottomSpace(15)
        );
        binding.recyclerViewStatistics.setAdapter(statisticsAdapter);
    }

    /**
     * 占位符点击事件
     */
    private void bindPlaceholderClick() {
        binding.setOnEditClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void bindCancelOrderButton() {
        // Bound to the binding's action click; after the user confirms, it asks the server to
        // cancel the bound order.
        binding.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time and made final so the dialog and subscriber callbacks use the
                // same order even if the binding changes meanwhile.
                final OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    new ConfirmDialog(FreeZoneOrderDetailsActivity.this, R.string.confirm_to_cancel_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ApiClient.getRetrofit()
                                    .create(FreeOrderApi.class)
                                    .cancelFreeOrder(orderInfo.getOrderId())
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber(FreeZoneOrderDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            FreeZoneOrderDetailsActivity.this.showToast("取消成功");
                                            // RESULT_OK tells the caller that the order changed;
                                            // this screen then closes rather than reloading a
                                            // cancelled order.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });
    }

    private void bindPayButton() {
        // Bound to the binding's track click; it fetches the order's payment info and opens the
        // checkout screen with request code 1.
        binding.setOnTrackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    ApiClient.getRetrofit()
                            .create(FreeOrderApi.class)
                            .fetchFreeOrderPayInfo(orderInfo.getOrderId())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(FreeZoneOrderDetailsActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                    handlePayInfo((OrderPayInfoBean) response);
                                }

                                public void handlePayInfo(OrderPayInfoBean payInfo) {
                                    // FreeGoodsPayActivity replaces this with "freeOrder" as soon
                                    // as it receives the bean.
                                    payInfo.setOrderType("order");
                                    // Set before checkout starts, so the caller receives RESULT_OK
                                    // even if the user backs out of payment.
                                    setResult(RESULT_OK);
                                    Intent intent = new Intent(FreeZoneOrderDetailsActivity.this, FreeGoodsPayActivity.class);
                                    intent.putExtra("orderPayInfoBean", payInfo);
                                    // Request code 1 is handled in onActivityResult, which fetches
                                    // the order again when payment reports RESULT_OK.
                                    startActivityForResult(intent, 1);
                                }

                            });
                }
            }
        });
    }

    private void bindConfirmReceiptButton() {
        // Bound to the binding's cancel click, but after confirmation it marks the bound order as
        // received on the server.
        binding.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    new ConfirmDialog(FreeZoneOrderDetailsActivity.this, R.string.confirm_receipt_goods, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ApiClient.getRetrofit()
                                    .create(FreeOrderApi.class)
                                    .confirmFreeOrderReceipt(orderInfo.getOrderId())
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber(FreeZoneOrderDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            // The server has already accepted the receipt, so the
                                            // caller is told the order changed before the result
                                            // screen opens.
                                            setResult(RESULT_OK);
                                            Intent intent = new Intent(FreeZoneOrderDetailsActivity.this, OrderOperationResultActivity.class);
                                            intent.putExtra("operationType", OperationType.Confirm);
                                            intent.putExtra("orderId", orderInfo.getOrderId());
                                            intent.putExtra("orderType", "freeOrder");
                                            // Request code 5 makes onActivityResult reload the
                                            // order whatever result that screen returns.
                                            startActivityForResult(intent, 5);
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 to 4 each require RESULT_OK before passing it on and reloading. This class
        // starts only code 1 (payment) and code 5 (receipt result); codes 2 to 4 get the same
        // treatment.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            }
        } else {
            // For code 4, the check below also runs, and because 4 is not 5 the call also reaches
            // super.onActivityResult.
            if (requestCode == 4 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            }
            // Code 5 reloads whatever the result code is, because the receipt was confirmed before
            // the result screen was opened.
            if (requestCode == 5) {
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

}
