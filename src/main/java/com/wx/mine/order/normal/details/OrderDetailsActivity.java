/*
 * Shows one order loaded by ID from the order API and offers its actions: cancel, pay, refund,
 * goods pickup, confirm receipt, after-sale and comment. onCreate sets up every listener and both
 * lists before the request, and each action reads the order from the binding when clicked, so a
 * click before the details arrive does nothing. Actions that change the order open a screen for a
 * result; on return the details are reloaded and RESULT_OK is set so the caller can refresh. The
 * binding variable orderStatistics holds the whole OrderDetail, while orderDetail holds only its
 * OrderInfo.
 */
package com.wx.mine.order.normal.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityOrderDetailsBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.mine.extract.ExtractGoodsActivity;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.mine.order.normal.comment.AddCommentActivity;
import com.wx.mine.order.normal.comment.CommentGoodsListActivity;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order details activity.
 * See order details.
 *
 * @see OrderStatisticsAdapter
 * @see OrderGoodsAdapter
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Holds the loaded order and the click handlers; its getters are the only record of the
     * current order.
     */
    private ActivityOrderDetailsBinding binding;

    /**
     * Goods rows of the order; clicking an item opens goods details.
     */
    private OrderGoodsAdapter goodsAdapter;
    /**
     * Payment detail rows, refilled on each load.
     */
    private OrderStatisticsAdapter statisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        setupToolbar(binding, getString(R.string.order_details));
        setupToolbar(binding);

        Bundle args = getIntent().getExtras();
        // Without extras there is no order ID, so the screen closes before any setup or request.
        if (args == null) {
            finish();
            return;
        }
        // May be null if the caller omitted the key; it is still sent to orderDetails.
        String orderId = args.getString("orderId");

        // The adapters must exist before loadOrderDetails, because its success callback feeds
        // them.
        setupDeliverButton();
        setupGoodsList();
        setupStatisticsList();
        setupPlaceholderAction();
        setupCancelButton();
        setupPayButton();
        setupRefundButton();
        setupExtractButton();
        setupReceiptButton();
        setupAfterSaleButton();
        setupCommentButton();

        // The ID read above is used for the first load; later reloads take it from the bound
        // OrderInfo.
        loadOrderDetails(orderId);
    }

    /**
     * The new intent's extras are not read; the order already on screen is reloaded, and nothing
     * happens if none has loaded yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (binding.getOrderDetail() != null) {
            loadOrderDetails(binding.getOrderDetail().getOrderId());
        }
    }

    /**
     * Load order details.
     *
     * @param orderId order ID
     */
    private void loadOrderDetails(String orderId) {
        // The request runs on an IO thread and results arrive on the main thread, where the
        // binding and adapters can be touched.
        ApiClient.getRetrofit().create(OrderApi.class).orderDetails(orderId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The raw subscriber hands back a BaseResponse, which is cast to
                        // OrderDetail here.
                        bindOrderDetail((OrderDetail) response);
                    }

                    /**
                     * Bind order details
                     *
                     * @param orderDetail order details
                     */
                    public void bindOrderDetail(OrderDetail orderDetail) {
                        // Whole response; the refund, after-sale and comment handlers read it back
                        // through getOrderStatistics.
                        binding.setOrderStatistics(orderDetail);
                        // Only the OrderInfo part; cancel, pay, receipt and the reload paths read
                        // the order ID from it.
                        binding.setOrderDetail(orderDetail.getOrderInfo());
                        goodsAdapter.setData(orderDetail.getGoodsList());
                        statisticsAdapter.setData(orderDetail.getStatisticsList());
                    }
                });
    }

    /**
     * Setup deliver button.
     * Click to open the deliver mode list.
     */
    private void setupDeliverButton() {
        // Opens the deliver mode list with no extras and expects no result.
        binding.setOnContainerClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, DeliverModeListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Setup goods list.
     */
    private void setupGoodsList() {
        goodsAdapter = new OrderGoodsAdapter(this);
        binding.recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewGoods.addItemDecoration(new DividerDecoration(this).
                setDivider(0.5f, R.color.colorDivider, true));
        // The listener is set before the adapter is attached, and positions refer to the goods
        // list last given to setData.
        goodsAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The goods ID of the tapped row is the only extra sent.
                GoodsItem goodsItem = goodsAdapter.getGoods(position);
                Intent intent = new Intent(OrderDetailsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsItem.getGoodsId());
                startActivity(intent);
            }
        });
        binding.recyclerViewGoods.setAdapter(goodsAdapter);
    }

    /**
     * Setup statistics list.
     */
    private void setupStatisticsList() {
        statisticsAdapter = new OrderStatisticsAdapter(this);
        binding.recyclerViewStatistics.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewStatistics.addItemDecoration(new SpacingItemDecoration(this).
                addTopSpaceIf(15, true).addBottomSpace(15));
        binding.recyclerViewStatistics.setAdapter(statisticsAdapter);
    }

    /**
     * Setup place holder action.
     */
    private void setupPlaceholderAction() {
        binding.setOnEditClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Setup cancel button.
     * Click to cancel order.
     */
    private void setupCancelButton() {
        // The binding's action click handler cancels the order after the user confirms.
        binding.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured as final so the dialog and request callbacks use the order shown at
                // click time.
                final OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    ConfirmDialog dialog = new ConfirmDialog(OrderDetailsActivity.this,
                            R.string.confirm_to_cancel_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sent only when the dialog's confirm is tapped; dismissing the dialog
                            // sends nothing.
                            ApiClient.getRetrofit().create(OrderApi.class).orderCancel(orderInfo.getOrderId()).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new ApiSubscriber<BaseResponse>(OrderDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            showToast("取消成功");
                                            // RESULT_OK tells the caller the order changed; this
                                            // screen then closes instead of reloading.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Setup pay button.
     * Click to pay for order.
     */
    private void setupPayButton() {
        // Payment is wired to the binding's track click handler.
        binding.setOnTrackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    // Payment info for the order is fetched first; the pay screen opens only after
                    // it arrives.
                    ApiClient.getRetrofit().create(OrderApi.class).orderPayInfo(orderInfo.getOrderId()).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new ApiSubscriber(OrderDetailsActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                    handlePayInfo((OrderPayInfoBean) response);
                                }

                                /**
                                 * Handle payment information.
                                 *
                                 * @param payInfoBean payment information bean
                                 */
                                public void handlePayInfo(OrderPayInfoBean payInfoBean) {
                                    // Marks the payment as belonging to an ordinary order before
                                    // it is passed on.
                                    payInfoBean.setOrderType("order");
                                    // Set before the pay screen opens, so the caller gets
                                    // RESULT_OK even if payment is then abandoned.
                                    setResult(RESULT_OK);
                                    Intent intent;
                                    // "niuPay" opens GoodsCattlePayActivity and any other pay type
                                    // opens GoodsCashPayActivity; both use request code 1.
                                    if (payInfoBean.getPayType().equals("niuPay")) {
                                        intent = new Intent(OrderDetailsActivity.this, GoodsCattlePayActivity.class);
                                        intent.putExtra("orderPayInfoBean", payInfoBean);
                                        startActivityForResult(intent, 1);
                                    } else {
                                        intent = new Intent(OrderDetailsActivity.this, GoodsCashPayActivity.class);
                                        intent.putExtra("orderPayInfoBean", payInfoBean);
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Setup refund button.
     * Click to apply refund.
     */
    private void setupRefundButton() {
        // Refund is wired to the binding's confirm click handler and needs the full OrderDetail.
        binding.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetail orderStatistics = binding.getOrderStatistics();
                if (orderStatistics != null) {
                    Intent intent = new Intent(OrderDetailsActivity.this, ApplyRefundActivity.class);
                    // The OrderDetail is converted to the item bean that ApplyRefundActivity
                    // expects; the result returns under code 3.
                    intent.putExtra("orderItemBean", orderStatistics.parseOrderItemBean());
                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    /**
     * Setup extract button.
     * Click to open the extract goods page.
     */
    private void setupExtractButton() {
        binding.setOnContactClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, ExtractGoodsActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ExtractGoodsActivity already in the task,
                // finishing the activities above it and delivering this intent to it instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Setup receipt button.
     * Click to confirm receipt goods.
     */
    private void setupReceiptButton() {
        // Receipt confirmation is wired to the binding's cancel click handler.
        binding.setOnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OrderInfo orderInfo = binding.getOrderDetail();
                if (orderInfo != null) {
                    ConfirmDialog dialog = new ConfirmDialog(OrderDetailsActivity.this,
                            R.string.confirm_receipt_goods, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only after the user confirms the dialog.
                            ApiClient.getRetrofit().create(OrderApi.class).orderReceipt(orderInfo.getOrderId()).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new ApiSubscriber<BaseResponse>(OrderDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            // The result is marked as changed before moving on to
                                            // the operation result page.
                                            setResult(RESULT_OK);
                                            Intent intent = new Intent(OrderDetailsActivity.this,
                                                    OrderOperationResultActivity.class);
                                            // Tells the result page that this was a receipt
                                            // confirmation and which order it concerns.
                                            intent.putExtra("operationType", OperationType.Confirm);
                                            intent.putExtra("orderId", orderInfo.getOrderId());
                                            // Code 5 always triggers a reload on return, whatever
                                            // the result code.
                                            startActivityForResult(intent, 5);
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Setup after-sale button.
     * Click to list goods for after-sale.
     */
    private void setupAfterSaleButton() {
        binding.setOnNoteClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After-sale is wired to the binding's note click handler.
                OrderDetail orderStatistics = binding.getOrderStatistics();
                if (orderStatistics != null) {
                    Intent intent = new Intent(OrderDetailsActivity.this, AfterServiceGoodsListActivity.class);
                    // The order ID comes from the OrderDetail's own OrderInfo; the result returns
                    // under code 4.
                    intent.putExtra("orderId", orderStatistics.getOrderInfo().getOrderId());
                    startActivityForResult(intent, 4);
                }
            }
        });
    }

    /**
     * Setup comment button.
     * Click to comment the order goods.
     */
    private void setupCommentButton() {
        // Commenting is wired to the binding's detail click handler.
        binding.setOnDetailClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetail orderDetail = binding.getOrderStatistics();
                if (orderDetail != null) {
                    // Set before launching, so the caller is told of a change even if no comment
                    // is posted.
                    setResult(RESULT_OK);
                    // Two or more goods open a list to pick from; otherwise the first goods item
                    // is commented on directly using its order item ID. Both paths return under
                    // code 2.
                    if (orderDetail.getGoodsList().size() > 1) {
                        Intent intent = new Intent(OrderDetailsActivity.this, CommentGoodsListActivity.class);
                        intent.putExtra("orderId", orderDetail.getOrderInfo().getOrderId());
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(OrderDetailsActivity.this, AddCommentActivity.class);
                        intent.putExtra("orderId", orderDetail.getOrderInfo().getOrderId());
                        intent.putExtra("orderItemId", orderDetail.getGoodsList().get(0).getOrderItemId());
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    /**
     * Request codes used here: 1 payment, 2 comment, 3 refund, 4 after-sale, 5 operation result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For codes 1 to 4, a RESULT_OK return passes RESULT_OK on to this screen's caller and
        // reloads the order; any other result leaves the screen unchanged.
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
            // Code 4 is handled here and then also reaches the super call below, because only code
            // 5 skips it.
            if (requestCode == 4 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            }
            // Code 5 reloads whether or not the result page returned RESULT_OK.
            if (requestCode == 5) {
                if (binding.getOrderDetail() != null) {
                    loadOrderDetails(binding.getOrderDetail().getOrderId());
                }
            } else {
                // Unknown codes and code 4 go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
