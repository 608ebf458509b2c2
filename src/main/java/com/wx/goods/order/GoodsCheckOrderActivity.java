/*
 * Confirms an order for cart goods passed in the intent. loadCheckOrder posts the goods as JSON to
 * the checkout API, and the reply fills the data binding with the order, the default address, a
 * delivery mode and the caps on two coin discounts. The binding's usedCattle string is a running
 * total shared by the delivery, coin-switch and radio handlers: each one takes out its old part,
 * sets the new amount, adds it back and rebuilds the breakdown through refreshPaymentList.
 * Submitting validates the binding, creates the order and opens a cash or coin payment screen,
 * whose result closes this one.
 */
package com.wx.goods.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wx.basic.BaseActivity;
import com.wx.basic.TextFormat;
import com.wx.databinding.ActivityGoodsCheckOrderBinding;
import com.wx.mine.account.address.AddressListActivity;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.mine.order.normal.confirm.invoice.ElectronicInvoiceActivity;
import com.wx.mine.order.normal.details.OrderStatisticsAdapter;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.retrofit.api.GoodsApi;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiConverterFactory;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.CartGoodsBean;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.retrofit.bean.GoodsOrderConfirmBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PaymentDetail;
import com.wx.util.DecimalUtil;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsCheckOrderActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell which child screen returned; REQUEST_PAY
     * closes this screen whatever the result code.
     */
    private static final int REQUEST_ADDRESS_CHANGE = 1;
    private static final int REQUEST_DELIVER_CHANGE = 2;
    private static final int REQUEST_INVOICE_CHANGE = 3;
    private static final int REQUEST_PAY = 4;

    private ActivityGoodsCheckOrderBinding binding;

    /**
     * Goods received in the "goodsList" extra; they are sent to the checkout API once and read
     * again at submit for their cart ids.
     */
    private ArrayList<CartGoodsBean> goodsList;

    /**
     * Pay info returned by order creation; it is saved in onSaveInstanceState so that a rebuilt
     * activity knows the order already exists.
     */
    private OrderPayInfoBean orderPayInfo;

    private OrderStatisticsAdapter adapter;

    /**
     * The extras and the goods list are both required, and the screen closes without them. The
     * listeners and the adapter are set up after loadCheckOrder starts, but its reply is delivered
     * on the main thread after onCreate returns, so refreshPaymentList finds the adapter in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_check_order);
        setupToolbar(binding, R.string.confirm_order);
        setupToolbar(binding);


        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        goodsList = (ArrayList<CartGoodsBean>) extras.getSerializable("goodsList");
        if (goodsList == null) {
            finish();
            return;
        }

        if (savedInstanceState != null) {
            // On this path the binding has no order, the adapter stays null and no listeners are
            // installed.
            orderPayInfo = (OrderPayInfoBean) savedInstanceState.get("orderPayInfoBean");
            if (orderPayInfo != null) {
                // 已提交订单并进入支付页面后被重建，不再重新初始化
                return;
            }
        }
        loadCheckOrder();

        bindAddressClick();

        bindGoodsClick();

        bindDeliverClick();

        bindInvoiceClick();

        bindDiscountSwitches();

        bindSilverCattleSwitch();

        bindPacketCattleSwitch();

        initRecyclerView();

        bindSubmitClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("orderPayInfoBean", orderPayInfo);
    }

    /**
     * Resets the running coin total to zero before the request, so handleOrder subtracts the
     * delivery price from a known start.
     */
    private void loadCheckOrder() {
        binding.setUsedCattle(getString(R.string.zero));

        // Wrapping the list in just and flatMap makes the JSON building below run on the io
        // scheduler together with the request, not on the main thread.
        Observable
                .just(goodsList)
                .flatMap(new Func1<ArrayList<CartGoodsBean>, Observable<GoodsOrderConfirmBean>>() {
                    @Override
                    public Observable<GoodsOrderConfirmBean> call(ArrayList<CartGoodsBean> cartGoodsList) {
                        return requestOrder(cartGoodsList);
                    }

                    public Observable<GoodsOrderConfirmBean> requestOrder(ArrayList<CartGoodsBean> cartGoodsList) {
                        // 将商品列表封装为json
                        JsonArray goodsJsonArray = new JsonArray();
                        for (CartGoodsBean cartGoodsBean : cartGoodsList) {
                            JsonObject jsonObject = new JsonObject();
                            // Goods and product ids are parsed to integers, so each must be a
                            // numeric string; a non-numeric id throws inside the stream and no
                            // request is sent.
                            jsonObject.addProperty("goodsId", Integer.parseInt(cartGoodsBean.getGoodsId()));
                            jsonObject.addProperty("productId", Integer.parseInt(cartGoodsBean.getProductId()));
                            jsonObject.addProperty("goodsName", cartGoodsBean.getGoodsName());
                            jsonObject.addProperty("buyCount", cartGoodsBean.getGoodsBuyCount());

                            goodsJsonArray.add(jsonObject);
                        }
                        String jsonStr = ApiConverterFactory.getInstance().getGson().toJson(goodsJsonArray);

                        GoodsApi retrofit = ApiClient.getRetrofit().create(GoodsApi.class);
                        return retrofit.checkoutGoodsList(jsonStr);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsOrderConfirmBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderConfirmBean response) {
                        handleOrder(response);
                    }

                    // Fills the binding from the checkout reply. A delivery mode is preselected
                    // only when the first listed mode is not self-pick, and its price then goes
                    // into the running total. For example, a price of 10 takes usedCattle from 0
                    // to -10, so the delivery cost offsets later coin use.
                    public void handleOrder(GoodsOrderConfirmBean order) {
                        binding.setOrder(order);

                        if (!order.getDeliverList().isEmpty() && !order.getDeliverList().get(0).isSelfPick()) {
                            binding.setDeliver(order.getDeliverList().get(0));

                            String usedStr = binding.getUsedCattle();
                            try {
                                usedStr = DecimalUtil.subtract2(usedStr, binding.getDeliver().getDeliverPrice());
                            } catch (Exception e) {
                            }
                            binding.setUsedCattle(TextFormat.formatAmount(usedStr));
                        }

                        // An unparseable pay price leaves orderPrice at 0. Any positive usable
                        // coin amount below then counts as larger, and the cap takes the raw pay
                        // price string.
                        double orderPrice = 0;
                        try {
                            orderPrice = Double.parseDouble(order.getPayPrice());
                        } catch (Exception e) {
                        }

                        // 初始化优惠金额
                        if (Double.parseDouble(order.getUsableSilverCattle()) > orderPrice) {
                            binding.setCattleAmount(order.getPayPrice());
                        } else {
                            binding.setCattleAmount(order.getUsableSilverCattle());
                        }
                        // 初始化优惠金额
                        if (Double.parseDouble(order.getUsablePacketCattle()) > orderPrice) {
                            binding.setUsableCattleAmount(order.getPayPrice());
                        } else {
                            binding.setUsableCattleAmount(order.getUsablePacketCattle());
                        }

                        binding.setAddress(order.getDefaultAddressInfo());

                        refreshPaymentList();
                    }

                    // Either kind of failure closes the screen after the base subscriber has
                    // handled it, because nothing can be confirmed without a checkout reply.
                    @Override
                    public void onBusinessError(GoodsOrderConfirmBean response) {
                        super.onBusinessError(response);
                        finish();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);
                        finish();
                    }
                });
    }

    /**
     * Opens the address list in selection mode, and the picked address comes back through
     * REQUEST_ADDRESS_CHANGE. Clicks made before the checkout reply arrives are ignored.
     */
    private void bindAddressClick() {
        binding.setAddressClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                Intent intent = new Intent(GoodsCheckOrderActivity.this, AddressListActivity.class);
                intent.putExtra("isManagement", false); // 非管理模式仅做选择
                startActivityForResult(intent, REQUEST_ADDRESS_CHANGE);
            }
        });
    }

    /**
     * Installs its listener through setInvoiceClickListener. The listener opens
     * OrderGoodsListActivity with the goods from the checkout reply and expects no result.
     */
    private void bindGoodsClick() {
        binding.setInvoiceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                Intent intent = new Intent(GoodsCheckOrderActivity.this, OrderGoodsListActivity.class);
                intent.putExtra("goodsList", order.getGoodsList());
                startActivity(intent);
            }
        });
    }

    /**
     * Installs its listener through setGoodsClickListener. The listener passes the delivery modes,
     * the pick-up places and the current choice to the delivery screen, whose pick returns through
     * REQUEST_DELIVER_CHANGE.
     */
    private void bindDeliverClick() {
        binding.setGoodsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                Intent intent = new Intent(GoodsCheckOrderActivity.this, DeliverModeListActivity.class);
                intent.putExtra("deliverModeList", order.getDeliverList());
                intent.putExtra("selfPickPlaceList", order.getSelfPickPlaceList());
                intent.putExtra("deliverModeItemBean", binding.getDeliver());
                startActivityForResult(intent, REQUEST_DELIVER_CHANGE);
            }
        });
    }

    /**
     * Installs its listener through setOrderClickListener. Unlike the other click handlers it also
     * works before the order loads, passing the current invoice, which may be null, to the invoice
     * screen.
     */
    private void bindInvoiceClick() {
        binding.setOrderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsCheckOrderActivity.this, ElectronicInvoiceActivity.class);
                intent.putExtra("invoiceInfoBean", binding.getInvoice());
                startActivityForResult(intent, REQUEST_INVOICE_CHANGE);
            }
        });
    }

    /**
     * The two radios drive the binding's checked flag, which submit reads as the pay method: true
     * sends "alipay" and false sends "niuPay". Only the checked edge acts; the unchecked callback
     * of the other radio returns at once.
     */
    private void bindDiscountSwitches() {
        binding.packetRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }

                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                binding.setChecked(false);
            }
        });

        binding.silverRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    return;
                }

                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                binding.setChecked(true);

                // 清空两种牛币抵扣
                binding.silverCattleText.setText(R.string.zero);
                // The texts are zeroed before the checks are cleared, so the check listeners fired
                // by setChecked(false) subtract and re-add zero. setChecked fires them only when a
                // check was on.
                binding.packetCattleCheck.setChecked(false);
                binding.packetCattleText.setText(R.string.zero);
                binding.silverCattleCheck.setChecked(false);
                // The running total is then reset to hold only the delivery price offset.
                String usedStr = getString(R.string.zero);
                // With no delivery chosen, the total becomes plain zero.
                if (binding.getDeliver() != null) {
                    try {
                        usedStr = DecimalUtil.subtract2(usedStr, binding.getDeliver().getDeliverPrice());
                    } catch (Exception e) {
                    }
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                refreshPaymentList();
            }
        });
    }

    /**
     * The listener sits on packetCattleCheck, yet it moves the silverCattleText amount against the
     * cattleAmount cap.
     */
    private void bindSilverCattleSwitch() {
        /* 使用白银牛币 */
        binding.packetCattleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean needInvoice) {
                // Mirrors the check state into the binding's selfPickup value before the order
                // check, so that value updates even before the checkout reply.
                binding.setSelfPickup(needInvoice);

                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return;
                }

                // Takes this switch's old amount out of the total first, so the cap below is
                // measured only against what the other parts already use.
                String usedStr = binding.getUsedCattle();
                try {
                    usedStr = DecimalUtil.subtract2(usedStr, binding.silverCattleText.getText().toString());
                } catch (Exception e) {
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                // Worked example: with a pay price of 100, a delivery price of 10, a cap of 50 and
                // the other coin off, the total is -10. The room is 100 - (-10) = 110, so the full
                // 50 is applied and the total becomes 40.
                if (needInvoice) {
                    double coupon = Double.parseDouble(binding.getCattleAmount());
                    String payPrice = DecimalUtil.subtract2(order.getPayPrice(), binding.getUsedCattle());
                    if (coupon > Double.parseDouble(payPrice)) {
                        binding.silverCattleText.setText(TextFormat.formatAmount(payPrice));
                    } else {
                        binding.silverCattleText.setText(TextFormat.formatAmount(binding.getCattleAmount()));
                    }
                } else {
                    binding.silverCattleText.setText(R.string.zero);
                }

                // Adds the new amount back, so the total stays equal to the coins used minus the
                // delivery price.
                usedStr = binding.getUsedCattle();
                try {
                    usedStr = DecimalUtil.add2(usedStr, binding.silverCattleText.getText().toString());
                } catch (Exception e) {
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                refreshPaymentList();
            }
        });
    }

    /**
     * Follows the same steps as the other switch, but uses silverCattleCheck, packetCattleText and
     * the usableCattleAmount cap, and mirrors the state into invoiceNeeded.
     */
    private void bindPacketCattleSwitch() {
        /* 使用牛币 */
        binding.silverCattleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean needInvoice) {
                binding.setInvoiceNeeded(needInvoice);

                GoodsOrderConfirmBean order = binding.getOrder();
                if (binding.getOrder() == null) {
                    return;
                }

                String usedStr = binding.getUsedCattle();
                try {
                    usedStr = DecimalUtil.subtract2(usedStr, binding.packetCattleText.getText().toString());
                } catch (Exception e) {
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                // Continuing the example: with a total of 40 and a cap of 80, the room is 60, so
                // 60 is applied and the total reaches 100, exactly the pay price.
                if (needInvoice) {
                    double coupon = Double.parseDouble(binding.getUsableCattleAmount());
                    String payPrice = DecimalUtil.subtract2(order.getPayPrice(), binding.getUsedCattle());
                    if (coupon > Double.parseDouble(payPrice)) {
                        binding.packetCattleText.setText(TextFormat.formatAmount(payPrice));
                    } else {
                        binding.packetCattleText.setText(TextFormat.formatAmount(binding.getUsableCattleAmount()));
                    }
                } else {
                    binding.packetCattleText.setText(R.string.zero);
                }

                usedStr = binding.getUsedCattle();
                try {
                    usedStr = DecimalUtil.add2(usedStr, binding.packetCattleText.getText().toString());
                } catch (Exception e) {
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                refreshPaymentList();
            }
        });
    }

    /**
     * Creates the adapter that refreshPaymentList fills; it exists before any reply or switch can
     * call that method.
     */
    private void initRecyclerView() {
        adapter = new OrderStatisticsAdapter(this);

        binding.statisticsList.setLayoutManager(new LinearLayoutManager(this));
        binding.statisticsList.addItemDecoration(new SpacingItemDecoration(this)
                .addTopSpaceIf(15, true)
                .addBottomSpace(15)
        );
        binding.statisticsList.setAdapter(adapter);
    }

    /**
     * Rebuilds the breakdown from scratch on each call. It adds a delivery row when a mode is
     * chosen, then one row for each coin check that is on, carrying that check's current text. The
     * invoice entry is enabled only when at least one row exists.
     */
    private void refreshPaymentList() {
        ArrayList<PaymentDetail> detailList = new ArrayList<>();

        if (binding.getDeliver() != null) {
            detailList.add(new PaymentDetail(8, binding.getDeliver().getDeliverPrice()));
        }

        if (binding.packetCattleCheck.isChecked()) {
            detailList.add(new PaymentDetail(1, binding.silverCattleText.getText().toString()));
        }

        if (binding.silverCattleCheck.isChecked()) {
            detailList.add(new PaymentDetail(3, binding.packetCattleText.getText().toString()));
        }

        adapter.setData(detailList);
        binding.setInvoiceEnabled(!detailList.isEmpty());
    }

    // 提交订单
    private void bindSubmitClick() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a loaded order, then an address, then a delivery mode. The
                // invoice is optional; without one, a flag of 0 and null invoice fields are sent.
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order == null) {
                    return; //数据不完整不能提交订单
                }
                String totalPreferentialPrice = binding.silverCattleText.getText().toString();
                String userPointsAmount = binding.packetCattleText.getText().toString();


                AddressItemBean address = binding.getAddress();
                if (address == null) {
                    showToast(R.string.select_receipt_address);
                    return;
                }

                DeliverTypeBean deliver = binding.getDeliver();
                if (deliver == null) {
                    showToast(R.string.please_select_deliver_mode);
                    return;
                }

                InvoiceInfoBean invoice = binding.getInvoice();
                String invoiceTitle = null;
                String invoiceContactPhone = null;
                String invoiceContactEmail = null;
                String invoiceContent = null;
                if (invoice != null) {
                    invoiceTitle = invoice.getInvoiceHead();
                    invoiceContactPhone = invoice.getInvoiceMobile();
                    invoiceContactEmail = invoice.getInvoiceEmail();
                    invoiceContent = invoice.getInvoiceContent();
                }

                // Refuses submission when the running total exceeds the pay price, for example a
                // total of 110 against a price of 100. If either value fails to parse, this check
                // is skipped.
                try {
                    Double payPrice = Double.parseDouble(order.getPayPrice());
                    Double usedPrice = Double.parseDouble(binding.getUsedCattle());
                    if (payPrice < usedPrice) {
                        showToast(R.string.discount_more_than_pay_tip);
                        return; // 如果优惠券金额大于商品价格，则为非法数据
                    }
                } catch (NumberFormatException e) {
                }

                final boolean alipay = binding.getChecked();

                // Joins the non-null cart ids with commas and trims the trailing comma; for
                // example, "11", null, "12" gives "11,12". With no ids the string is empty.
                StringBuilder cartIdBuilder = new StringBuilder();
                for (CartGoodsBean cartGoodsBean : goodsList) {
                    String cartId = cartGoodsBean.getCartId();
                    if (cartId != null) {
                        cartIdBuilder.append(cartGoodsBean.getCartId()).append(",");
                    }
                }
                if (cartIdBuilder.length() > 0) {
                    cartIdBuilder.setLength(cartIdBuilder.length() - 1);
                }

                ApiClient.getRetrofit().create(GoodsApi.class)
                        .createCartOrder(
                                cartIdBuilder.toString(),
                                address.getAddressId(),
                                address.getName(),
                                address.getMobile(),
                                address.getAddress(),
                                "000000",
                                deliver.getDeliverId(),
                                deliver.getDeliverName(),
                                deliver.getSelfPickPlaceItemBean() != null ? deliver.getSelfPickPlaceItemBean().getPlaceName() : null,
                                invoice != null ? 1 : 0,
                                invoiceTitle,
                                invoiceContactPhone,
                                invoiceContactEmail,
                                invoiceContent,
                                null,
                                order.getPayPrice(),
                                alipay ? "alipay" : "niuPay",
                                totalPreferentialPrice,
                                null,
                                userPointsAmount,
                                null,
                                order.getGoodsJsonStr(),
                                "3")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<OrderPayInfoBean>(GoodsCheckOrderActivity.this) {
                            @Override
                            public void onSuccess(OrderPayInfoBean response) {
                                handlePayInfo(response);
                            }

                            // Stores the pay info before starting payment, so that a rebuilt
                            // activity restores it and skips reloading. The order type is set
                            // before the pay info goes into the intent. alipay is captured as
                            // final at click time, so changing the radio while the request runs
                            // does not change the target screen.
                            public void handlePayInfo(OrderPayInfoBean payInfoBean) {
                                orderPayInfo = payInfoBean;
                                payInfoBean.setOrderType("order");

                                if (alipay) {
                                    Intent intent = new Intent(GoodsCheckOrderActivity.this, GoodsCashPayActivity.class);
                                    intent.putExtra("orderPayInfoBean", payInfoBean);
                                    startActivityForResult(intent, REQUEST_PAY);
                                } else { //牛钱包
                                    Intent intent = new Intent(GoodsCheckOrderActivity.this, GoodsCattlePayActivity.class);
                                    intent.putExtra("orderPayInfoBean", payInfoBean);
                                    startActivityForResult(intent, REQUEST_PAY);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Address and invoice results replace the bound value, and a cancelled child screen leaves
     * everything unchanged. For delivery changes, the old price is added back before the new one
     * is subtracted, so the total holds only the current delivery offset; for example, a total of
     * -10 with a new price of 6 becomes 0 and then -6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADDRESS_CHANGE) {
            if (resultCode == RESULT_OK) {
                AddressItemBean address = (AddressItemBean) data.getSerializableExtra("addressItemBean");
                binding.setAddress(address);
            }
        } else if (requestCode == REQUEST_DELIVER_CHANGE) {
            if (resultCode == RESULT_OK) {
                if (binding.getDeliver() != null) {
                    String usedStr = binding.getUsedCattle();
                    try {
                        usedStr = DecimalUtil.add2(usedStr, binding.getDeliver().getDeliverPrice());
                    } catch (Exception e) {
                    }
                    binding.setUsedCattle(TextFormat.formatAmount(usedStr));
                }

                DeliverTypeBean deliver = (DeliverTypeBean) data.getSerializableExtra("deliverModeItemBean");
                binding.setDeliver(deliver);

                // A null returned delivery makes this subtraction throw; the exception is caught,
                // leaving no delivery offset in the total.
                String usedStr = binding.getUsedCattle();
                try {
                    usedStr = DecimalUtil.subtract2(usedStr, binding.getDeliver().getDeliverPrice());
                } catch (Exception e) {
                }
                binding.setUsedCattle(TextFormat.formatAmount(usedStr));

                refreshPaymentList();
            }
        } else if (requestCode == REQUEST_INVOICE_CHANGE) {
            if (resultCode == RESULT_OK) {
                InvoiceInfoBean invoiceInfoBean = (InvoiceInfoBean) data.getSerializableExtra("invoiceInfoBean");
                binding.setInvoice(invoiceInfoBean);
            }
        } else if (requestCode == REQUEST_PAY) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
