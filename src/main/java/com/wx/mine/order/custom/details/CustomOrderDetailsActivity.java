/*
 * Shows one custom order's details and lets the user cancel it, pay for it or confirm receipt.
 * onCreate reads the order id from the launching intent, attaches the three button listeners to
 * the data binding and starts the first load. The loaded detail bean and its nested custom order
 * are stored in the binding, which doubles as the state every listener reads. Paying and
 * confirming receipt open further screens for a result, and onActivityResult reloads the details
 * when they return RESULT_OK. A successful cancel closes this screen with RESULT_OK.
 */
package com.wx.mine.order.custom.details;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomOrderDetailsBinding;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomOrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomOrderBean;
import com.wx.retrofit.bean.CustomOrderDetailBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomOrderDetailsActivity extends BaseActivity
{
    /**
     * Besides driving the views, the binding holds the currently loaded custom order, which each
     * button handler and onActivityResult read back through getCustomOrder.
     */
    private CustomOrderDetailsBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_order_details);

        setupToolbar(binding, R.string.order_details);

        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order id to load, so the screen closes at once instead of
        // showing an empty layout.
        if (bundle == null)
        {
            finish();
        }
        else
        {
            // The id is null if the extra is absent, and it is passed to the request unchanged.
            String orderId = bundle.getString("orderId");

            // Listeners are attached before the load starts. Until the load succeeds, the bound
            // custom order is null, so the null check in each handler ignores early taps.
            setupCancelButton();

            setupPayButton();

            setupReceiptButton();

            loadOrderDetails(orderId);
        }
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread, where views may be bound. It is
     * called once from onCreate and again when a pay or receipt screen returns RESULT_OK.
     */
    private void loadOrderDetails(String orderId)
    {
        ApiClient.getRetrofit().create(CustomOrderApi.class)
                .fetchCustomOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CustomOrderDetailBean>(this)
                {
                    @Override public void onSuccess(CustomOrderDetailBean bean)
                    {
                        onOrderLoaded(bean);
                    }

                    public void onOrderLoaded(CustomOrderDetailBean customOrderDetailBean)
                    {
                        // Both the whole detail and its nested custom order are bound, since the
                        // button handlers work from the nested order and its id.
                        binding.setOrderDetail(customOrderDetailBean);
                        binding.setCustomOrder(customOrderDetailBean.getCustomOrder());
                    }
                });
    }

    /**
     * Wires the binding's contact click listener to a cancel flow: a confirm dialog, then the
     * cancel request.
     */
    private void setupCancelButton()
    {
        binding.setContactClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Final so the dialog and request callbacks use the order that was bound when the
                // button was tapped.
                final CustomOrderBean customOrder = binding.getCustomOrder();
                if (customOrder != null)
                {
                    new ConfirmDialog(CustomOrderDetailsActivity.this, R.string.confirm_to_cancel_order, new View.OnClickListener()
                    {
                        @Override public void onClick(View v)
                        {
                            ApiClient.getRetrofit().create(CustomOrderApi.class)
                                    .cancelCustomOrder(customOrder.getCustomOrderId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<BaseResponse>(CustomOrderDetailsActivity.this)
                                    {
                                        @Override public void onSuccess(BaseResponse object)
                                        {
                                            showToast("取消成功");
                                            // RESULT_OK is set before finish so the launching
                                            // screen receives it.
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

    /**
     * Wires the binding's call click listener to payment: it fetches pay info for the bound order,
     * then opens the pay screen for a result.
     */
    private void setupPayButton()
    {
        binding.setCallClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                CustomOrderBean customOrder = binding.getCustomOrder();
                if (customOrder != null)
                {
                    ApiClient.getRetrofit().create(CustomOrderApi.class)
                            .fetchOrderPayInfo(customOrder.getCustomOrderId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<OrderPayInfoBean>(CustomOrderDetailsActivity.this)
                            {
                                @Override public void onSuccess(OrderPayInfoBean infoBean)
                                {
                                    openPayPage(infoBean);
                                }

                                public void openPayPage(OrderPayInfoBean infoBean)
                                {
                                    // The order type travels on the bean. Cash price is copied
                                    // from the order price, so an order priced 120 yields a cash
                                    // price of 120.
                                    infoBean.setOrderType("customOrder");
                                    infoBean.setCashPrice(infoBean.getOrderPrice());

                                    Intent intent = new Intent(CustomOrderDetailsActivity.this, GoodsCattlePayActivity.class);
                                    intent.putExtra("orderPayInfoBean", infoBean);
                                    // onActivityResult matches request code 1 and reloads the
                                    // details when payment reports RESULT_OK.
                                    startActivityForResult(intent, 1);
                                }
                            });
                }
            }
        });

    }

    /**
     * Wires the binding's refund click listener to receipt confirmation: a confirm dialog, the
     * request, then the operation result screen.
     */
    private void setupReceiptButton()
    {
        binding.setRefundClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                final CustomOrderBean customOrder = binding.getCustomOrder();
                if (customOrder != null)
                {
                    new ConfirmDialog(CustomOrderDetailsActivity.this, R.string.confirm_receipt_goods, new View.OnClickListener()
                    {
                        @Override public void onClick(View v)
                        {
                            ApiClient.getRetrofit().create(CustomOrderApi.class)
                                    .confirmReceipt(customOrder.getCustomOrderId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<BaseResponse>(CustomOrderDetailsActivity.this)
                                    {
                                        @Override public void onSuccess(BaseResponse object)
                                        {
                                            // The result is set before the result screen opens, so
                                            // the caller sees RESULT_OK whenever this screen later
                                            // finishes.
                                            setResult(RESULT_OK);
                                            Intent intent = new Intent(CustomOrderDetailsActivity.this, OrderOperationResultActivity.class);
                                            intent.putExtra("orderType", "customOrder");
                                            intent.putExtra("operationType", OperationType.Confirm);
                                            intent.putExtra("orderId", customOrder.getCustomOrderId());
                                            // onActivityResult matches request code 2 and reloads
                                            // the confirmed order.
                                            startActivityForResult(intent, 2);
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Codes 1 and 2 both reload using the id of the order currently in the binding, not the
        // original intent extra, and nothing reloads if no order is bound. Other codes go to the
        // base class.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                CustomOrderBean customOrder = binding.getCustomOrder();
                if (customOrder != null)
                {
                    String orderId = customOrder.getCustomOrderId();
                    loadOrderDetails(orderId);
                }
            }
        }
        else if (requestCode == 2)
        {
            if (resultCode == RESULT_OK)
            {
                CustomOrderBean customOrder = binding.getCustomOrder();
                if (customOrder != null)
                {
                    String orderId = customOrder.getCustomOrderId();
                    loadOrderDetails(orderId);
                }
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
