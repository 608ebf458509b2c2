/*
 * Confirms an order for free goods passed in as a list of cart items. It asks the server to check
 * the order, lets the user pick an address, a delivery mode and an invoice in child activities,
 * and can apply a balance deduction. It then submits the order and hands off to a payment screen.
 * Server data and user choices live in the data binding (order, address, delivery, invoice, cattle
 * number and text), which the click handlers and onActivityResult read and write. Request codes 1
 * to 4 tie each startActivityForResult call to its branch in onActivityResult.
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
import com.wx.databinding.FreeGoodsCheckOrderBinding;
import com.wx.mine.account.address.AddressListActivity;
import com.wx.mine.order.free.pay.FreeGoodsPayActivity;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.mine.order.normal.confirm.invoice.ElectronicInvoiceActivity;
import com.wx.mine.order.normal.details.OrderStatisticsAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiConverterFactory;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.GoodsApi;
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class FreeGoodsCheckOrderActivity extends BaseActivity {

    private FreeGoodsCheckOrderBinding binding;
    /**
     * The items to check out, read from the goodsList extra.
     */
    private ArrayList<CartGoodsBean> goodsList;
    //用于存放下单成功的支付信息
    private OrderPayInfoBean payInfo;
    /**
     * Shows the price breakdown rows that refreshPriceList rebuilds.
     */
    private OrderStatisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_goods_check_order);
        setupToolbar(binding, R.string.confirm_order);
        setupToolbar(binding);
        Bundle extras = getIntent().getExtras();
        // Without extras or goodsList nothing is loaded or wired; the activity just finishes.
        if (extras == null) {
            finish();
            return;
        }
        goodsList = (ArrayList<CartGoodsBean>) extras.getSerializable("goodsList");
        if (goodsList == null) {
            finish();
            return;
        }
        // The load starts before the handlers are set, but each handler that needs the order
        // checks binding.getOrder() for null, so taps made before the response arrives do nothing.
        loadCheckOrder();
        setupAddressClick();
        setupGoodsClick();
        setupDeliverClick();
        setupInvoiceClick();
        setupCouponSwitch();
        initGoodsList();
        setupSubmitClick();
    }

    private void loadCheckOrder() {
        // The deducted total starts at zero; the balance switch later subtracts from and adds to
        // this value.
        binding.setCattleText(getString(R.string.zero));
        // Because of subscribeOn(Schedulers.io()), the JSON building inside flatMap runs on a
        // background thread together with the request.
        Observable.just(goodsList)
                .flatMap(new Func1<ArrayList<CartGoodsBean>, Observable<GoodsOrderConfirmBean>>() {
                    @Override
                    public Observable<GoodsOrderConfirmBean> call(ArrayList<CartGoodsBean> cartGoodsBeen) {
                        JsonArray goodsArray = new JsonArray();
                        for (CartGoodsBean cartGoodsBean : cartGoodsBeen) {
                            JsonObject goodsObject = new JsonObject();
                            // goodsId and productId are sent as numbers, so each must parse as an
                            // int; a non-numeric id throws inside flatMap instead of sending a
                            // request.
                            goodsObject.addProperty("goodsId", Integer.parseInt(
                                    cartGoodsBean.getGoodsId()));
                            goodsObject.addProperty("productId", Integer.parseInt(
                                    cartGoodsBean.getProductId()));
                            goodsObject.addProperty("goodsName", cartGoodsBean.getGoodsName());
                            goodsObject.addProperty("buyCount", cartGoodsBean.getGoodsBuyCount());
                            goodsArray.add(goodsObject);
                        }
                        String goodsJsonStr = ApiConverterFactory.getInstance().getGson()
                                .toJson(goodsArray);
                        return ApiClient.getRetrofit()
                                .create(GoodsApi.class)
                                .checkoutFreeOrderGoods(goodsJsonStr);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsOrderConfirmBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderConfirmBean order) {
                        binding.setOrder(order);
                        // The first delivery option is preselected only when it is not self-pick;
                        // otherwise delivery stays null until the user picks one, and submit
                        // refuses to continue without it.
                        if (!order.getDeliverList().isEmpty()
                                && !order.getDeliverList().get(0).isSelfPick()) {
                            binding.setDelivery(order.getDeliverList().get(0));
                        }
                        // The usable balance is the smaller of balance and payPrice: a balance of
                        // 50 against a pay price of 30 stores 30, and a balance of 20 stores 20.
                        // If payPrice fails to parse it stays 0.0, so any positive balance stores
                        // the raw payPrice string.
                        double payPrice = 0.0;
                        try {
                            payPrice = Double.parseDouble(order.getPayPrice());
                        } catch (Exception e) {}
                        //可用奶牛余额不超过应付金额
                        if (Double.parseDouble(order.getFreeCattleBalance()) > payPrice) {
                            binding.setCattleNumber(order.getPayPrice());
                        } else {
                            binding.setCattleNumber(order.getFreeCattleBalance());
                        }
                        //默认选中服务器返回的默认地址
                        binding.setAddress(order.getDefaultAddressInfo());
                    }

                    @Override
                    public void onBusinessError(GoodsOrderConfirmBean order) {
                        super.onBusinessError(order);
                        // Both error paths run the base handling first and then close the screen,
                        // since nothing can be confirmed without a checked order.
                        finish();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        finish();
                    }
                });
    }

    private void setupAddressClick() {
        // Opens the address list with isManagement false under request code 1; the chosen address
        // comes back through onActivityResult.
        binding.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order != null) {
                    Intent intent = new Intent(FreeGoodsCheckOrderActivity.this,
                            AddressListActivity.class);
                    intent.putExtra("isManagement", false);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void setupGoodsClick() {
        // Opens the goods list of the checked order as the server returned it, not the goodsList
        // extra; no result is expected.
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order != null) {
                    Intent intent = new Intent(FreeGoodsCheckOrderActivity.this,
                            OrderGoodsListActivity.class);
                    intent.putExtra("goodsList", order.getGoodsList());
                    startActivity(intent);
                }
            }
        });
    }

    private void setupDeliverClick() {
        // Passes the available modes, the self-pick places and the current choice to the picker;
        // the chosen mode comes back under request code 2.
        binding.setAddressClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order != null) {
                    Intent intent = new Intent(FreeGoodsCheckOrderActivity.this,
                            DeliverModeListActivity.class);
                    intent.putExtra("deliverModeList", order.getDeliverList());
                    intent.putExtra("selfPickPlaceList", order.getSelfPickPlaceList());
                    intent.putExtra("deliverModeItemBean", binding.getDelivery());
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void setupInvoiceClick() {
        // Unlike the other handlers this one does not need the order, so invoice details can be
        // entered before the check finishes; the current invoice, possibly null, is passed in for
        // editing.
        binding.setCattleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeGoodsCheckOrderActivity.this,
                        ElectronicInvoiceActivity.class);
                intent.putExtra("invoiceInfoBean", binding.getInvoice());
                startActivityForResult(intent, 3);
            }
        });
    }

    private void setupCouponSwitch() {
        // Every toggle updates the visible flag and, once the order exists, recomputes the
        // deduction and the breakdown.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.setShowFreeCattle(isChecked);
                GoodsOrderConfirmBean order = binding.getOrder();
                if (order != null) {
                    //先把待支付金额加上本次计算的奶牛余额
                    String toBePaid = binding.getCattleText();
                    // cattleText holds the total deducted so far, so the previous deduction shown
                    // in tvFreeCattle is removed from it first; if that arithmetic throws, the old
                    // value is kept.
                    try {
                        toBePaid = DecimalUtil.subtract2(toBePaid,
                                binding.tvFreeCattle.getText().toString());
                    } catch (Exception e) {}
                    binding.setCattleText(TextFormat.formatAmount(toBePaid));

                    //如果选中奶牛余额，计算待支付金额的奶牛余额
                    if (isChecked) {
                        // Turning the switch on deducts the smaller of the usable balance and what
                        // remains of payPrice. Example: payPrice 30, cattleNumber 12, cattleText 0
                        // gives orderPrice 30; 12 is not above 30, so 12 is shown and cattleText
                        // becomes 12. Turning it off subtracts the 12 again and shows 0.
                        double cattleBalance = Double.parseDouble(binding.getCattleNumber());
                        String orderPrice = DecimalUtil.subtract2(order.getPayPrice(), binding.getCattleText());
                        if (cattleBalance > Double.parseDouble(orderPrice)) {
                            binding.tvFreeCattle.setText(TextFormat.formatAmount(orderPrice));
                        } else {
                            binding.tvFreeCattle.setText(TextFormat.formatAmount(binding.getCattleNumber()));
                        }
                    }
                    //如果没选中，奶牛余额直接置空
                    else {
                        binding.tvFreeCattle.setText(R.string.zero);
                    }

                    //最后再在待支付金额减去最新计算出来的奶牛余额
                    String theToBePaid = binding.getCattleText();
                    // The new deduction is added back, so cattleText again includes exactly the
                    // amount now shown in tvFreeCattle.
                    try {
                        theToBePaid = DecimalUtil.add2(theToBePaid,
                                binding.tvFreeCattle.getText().toString());
                    } catch (Exception e) {}
                    binding.setCattleText(TextFormat.formatAmount(theToBePaid));

                    // Runs after tvFreeCattle is final, because the breakdown reads that text.
                    refreshPriceList();
                }
            }
        });
    }

    private void initGoodsList() {
        adapter = new OrderStatisticsAdapter(this);
        binding.recyclerViewStatistics.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewStatistics.addItemDecoration(
                new SpacingItemDecoration(this).addTopSpaceIf(15, true).addBottomSpace(15));
        binding.recyclerViewStatistics.setAdapter(adapter);
    }

    private void refreshPriceList() {
        // The rows are rebuilt from scratch on every call: a delivery-fee row only when
        // deliverMoney parses and is above zero, and a deduction row only while the switch is
        // checked.
        ArrayList<PaymentDetail> paymentDetailList = new ArrayList<>();
        try {
            // The only caller runs inside the order null check, so getOrder() is set here; a parse
            // failure just leaves out the fee row.
            double deliverMoney = Double.parseDouble(binding.getOrder().getDeliverMoney());
            if (deliverMoney > 0) {
                //运费
                paymentDetailList.add(new PaymentDetail(8, TextFormat.formatAmount(deliverMoney)));
            }
        } catch (Exception e) {}
        // The deduction row reuses the text already formatted in tvFreeCattle.
        if (binding.checkbox.isChecked()) {
            //奶牛抵扣
            paymentDetailList.add(new PaymentDetail(5, binding.tvFreeCattle.getText().toString()));
        }
        adapter.setData(paymentDetailList);
    }

    private void setupSubmitClick() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderConfirmBean order = binding.getOrder();
                // Address and delivery mode are required; a missing one shows a toast and stops
                // before any request is made.
                if (order != null) {
                    String usedCattleBalance = binding.tvFreeCattle.getText().toString();
                    AddressItemBean addressItemBean = binding.getAddress();
                    if (addressItemBean == null) {
                        showToast(R.string.select_receipt_address);
                        return;
                    }
                    DeliverTypeBean deliverTypeBean = binding.getDelivery();
                    if (deliverTypeBean == null) {
                        showToast(R.string.please_select_deliver_mode);
                        return;
                    }
                    InvoiceInfoBean invoiceInfoBean = binding.getInvoice();
                    String invoiceHead = null;
                    String invoiceMobile = null;
                    String invoiceEmail = null;
                    String invoiceContent = null;
                    // With no invoice, all four fields stay null and the invoice flag sent below
                    // is 0.
                    if (invoiceInfoBean != null) {
                        invoiceHead = invoiceInfoBean.getInvoiceHead();
                        invoiceMobile = invoiceInfoBean.getInvoiceMobile();
                        invoiceEmail = invoiceInfoBean.getInvoiceEmail();
                        invoiceContent = invoiceInfoBean.getInvoiceContent();
                    }
                    //保存订单时检测优惠金额和实付金额关系
                    try {
                        // Rejects the order when the deducted total exceeds payPrice, for example
                        // cattleText 35 against payPrice 30; amounts that fail to parse skip this
                        // check.
                        Double payPrice = Double.parseDouble(order.getPayPrice());
                        Double theToBePaid = Double.parseDouble(binding.getCattleText());
                        if (payPrice < theToBePaid) {
                            showToast(R.string.discount_more_than_pay_tip);
                            return;
                        }
                    } catch (NumberFormatException ignored) {}
                    //拼接cartIdStr
                    StringBuilder cartIdStr = new StringBuilder();
                    for (CartGoodsBean cartGoodsBean : goodsList) {
                        if (cartGoodsBean.getCartId() != null) {
                            cartIdStr.append(cartGoodsBean.getCartId()).append(",");
                        }
                    }
                    if (cartIdStr.length() > 0) {
                        cartIdStr.setLength(cartIdStr.length() - 1);
                    }
                    // Sends the server's payPrice and, as the amount used, the text currently
                    // shown in tvFreeCattle.
                    ApiClient.getRetrofit().create(GoodsApi.class)
                            .createFreeGoodsOrder(cartIdStr.toString(),
                                    addressItemBean.getAddressId(),
                                    addressItemBean.getName(),
                                    addressItemBean.getMobile(),
                                    addressItemBean.getAddress(),
                                    "000000",
                                    deliverTypeBean.getDeliverId(),
                                    deliverTypeBean.getDeliverName(),
                                    deliverTypeBean.getSelfPickPlaceItemBean() != null ?
                                            deliverTypeBean.getSelfPickPlaceItemBean().getPlaceName() : null,
                                    invoiceInfoBean != null ? 1 : 0,
                                    invoiceHead,
                                    invoiceMobile,
                                    invoiceEmail,
                                    invoiceContent,
                                    null,
                                    order.getPayPrice(),
                                    "alipay",
                                    usedCattleBalance,
                                    order.getGoodsJsonStr(),
                                    "3")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<OrderPayInfoBean>(FreeGoodsCheckOrderActivity.this) {
                                @Override
                                public void onSuccess(OrderPayInfoBean orderPayInfoBean) {
                                    // The pay info is kept in a field and passed to the payment
                                    // screen under request code 4.
                                    payInfo = orderPayInfoBean;
                                    Intent intent = new Intent(FreeGoodsCheckOrderActivity.this,
                                            FreeGoodsPayActivity.class);
                                    intent.putExtra("orderPayInfoBean", payInfo);
                                    startActivityForResult(intent, 4);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 to 3 update the binding only when the child returned RESULT_OK, so a cancelled
        // pick keeps the previous choice and data is never read.
        if (requestCode == 1) {
            //收货地址选择完毕
            if (resultCode == RESULT_OK) {
                AddressItemBean addressItemBean =
                        (AddressItemBean) data.getSerializableExtra("addressItemBean");
                binding.setAddress(addressItemBean);
            }
        }
        else if (requestCode == 2) {
            //配送方式选择完毕
            if (resultCode == RESULT_OK) {
                DeliverTypeBean deliverTypeBean =
                        (DeliverTypeBean) data.getSerializableExtra("deliverModeItemBean");
                binding.setDelivery(deliverTypeBean);
            }
        }
        else if (requestCode == 3) {
            //发票信息填写完毕
            if (resultCode == RESULT_OK) {
                InvoiceInfoBean invoiceInfoBean =
                        (InvoiceInfoBean) data.getSerializableExtra("invoiceInfoBean");
                binding.setInvoice(invoiceInfoBean);
            }
        }
        //从支付页面返回
        else if (requestCode == 4) {
            // Any return from payment, whatever its result code, reports RESULT_OK to the caller
            // and closes this screen.
            setResult(RESULT_OK);
            finish();
        }
        else {
            // Request codes this screen does not use go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
