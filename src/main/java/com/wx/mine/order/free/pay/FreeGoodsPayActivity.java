/*
 * A checkout screen for an order passed in as an OrderPayInfoBean extra. It offers Alipay, WeChat
 * Pay, and a password-confirmed payNiupay payment, all through PayGoodsApi. onCreate marks the
 * bean's order type as "freeOrder" and binds it, and each payment handler reads the order id and
 * type back from binding.getOrder(). Each success path opens OrderOperationResultActivity with
 * operationType Pay, sets result -1 and finishes, so the details screen's request-code-1 branch
 * fetches the order again.
 */
package com.wx.mine.order.free.pay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.databinding.FreeGoodsPayBinding;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PayResult;
import com.wx.retrofit.bean.WxPayParams;
import com.wx.widget.PasswordDialog;
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

public class FreeGoodsPayActivity extends BaseActivity{
   /**
    * Holds the OrderPayInfoBean that every payment handler reads its order id and type from.
    */
   private FreeGoodsPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_free_goods_pay);
        setupToolbar(binding,getString(R.string.wx_checkstand));
        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        // A missing bundle or bean closes the screen, so the handlers below can rely on
        // binding.getOrder() being non-null.
        if(bundle==null){
            finish();
            return;
        }

        OrderPayInfoBean bean= (OrderPayInfoBean) bundle.get("orderPayInfoBean");
        if (bean==null){
            finish();
            return;
        }

        // Replaces the "order" type set by the details screen; this value is sent to every payment
        // API and forwarded to the result screen.
        bean.setOrderType("freeOrder");
        binding.setOrder(bean);
        // isFree is true only when the price equals 0.00 exactly; for example, 0.0 gives true and
        // 0.01 gives false.
        binding.setIsFree(bean.getOrderPrice()==0.00);

        bindPayClick();
        bindWxPayClick();
        bindBalancePayClick();
        bindAlipayClick();

    }

    //支付宝支付
    private void bindPayClick(){
        // Bound to the binding's pay click, which starts an Alipay payment from a server-issued
        // PayForm.
        binding.setPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getRetrofit()
                        .create(PayGoodsApi.class)
                        .payAlipay(binding.getOrder().getOrderId(),binding.getOrder().getOrderType())
                        .map(new rx.functions.Func1<PayForm, PayResult>() {
                            @Override
                            public PayResult call(PayForm payForm) {
                                return toPayResult(payForm);
                            }

                            public PayResult toPayResult(PayForm paramAlipay) {
                                PayResult payResult = new PayResult();
                                // If the server form is unsuccessful, its code and message are
                                // copied and Alipay is never opened; handlePayResult then decides
                                // by isSuccess.
                                if (!paramAlipay.isSuccessful()) {
                                    payResult.setResultCode(paramAlipay.getResultCode());
                                    payResult.setResultMessage(paramAlipay.getResultMessage());
                                } else {
                                    payResult.setResultCode(paramAlipay.getResultCode());
                                    // The Alipay SDK's result string is handed to
                                    // PayResult.parseResult, which sets what isSuccess later
                                    // reports.
                                    payResult.parseResult(new com.alipay.sdk.app.PayTask(FreeGoodsPayActivity.this).pay(paramAlipay.getParamStr(), true));
                                }
                                return payResult;
                            }


                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(FreeGoodsPayActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // The map above emits a PayResult, which the subscriber receives
                                // as a BaseResponse.
                                handlePayResult((PayResult) response);
                            }

                            public void handlePayResult(PayResult paramPayResult) {
                                if (paramPayResult.isSuccess()) {
                                    Intent localIntent = new Intent(FreeGoodsPayActivity.this, OrderOperationResultActivity.class);
                                    localIntent.putExtra("operationType", OperationType.Pay);
                                    localIntent.putExtra("orderType", binding.getOrder().getOrderType());
                                    localIntent.putExtra("orderId", binding.getOrder().getOrderId());
                                    startActivity(localIntent);
                                    // -1 equals Activity.RESULT_OK, which the details screen's
                                    // request code 1 checks before reloading.
                                    FreeGoodsPayActivity.this.setResult(-1);
                                    FreeGoodsPayActivity.this.finish();
                                } else {
                                    FreeGoodsPayActivity.this.showToast(R.string.pay_failure);
                                }
                            }

                        });
            }
        });
    }

   //微信支付
    private void bindWxPayClick(){
        //微信支付
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server returns a PayForm whose param map holds every field that WeChat's
                // PayReq needs.
                ApiClient.getRetrofit()
                        .create(PayGoodsApi.class)
                        .payWeixin(binding.getOrder().getOrderId(),binding.getOrder().getOrderType())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(FreeGoodsPayActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleWxPayForm((PayForm) response);
                            }

                            public void handleWxPayForm(PayForm paramWxPayForm) {
                                IWXAPI localIWXAPI = WXAPIFactory.createWXAPI(FreeGoodsPayActivity.this, null);
                                localIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
                                // Each PayReq field is copied one-to-one from the server's params,
                                // including the signature, which this class does not compute.
                                WxPayParams localWxPayParams = paramWxPayForm.getParamMap();
                                PayReq localPayReq = new PayReq();
                                localPayReq.appId = localWxPayParams.getAppId();
                                localPayReq.partnerId = localWxPayParams.getPartnerId();
                                localPayReq.prepayId = localWxPayParams.getPrepayId();
                                localPayReq.packageValue = localWxPayParams.getPackageValue();
                                localPayReq.nonceStr = localWxPayParams.getNonceStr();
                                localPayReq.timeStamp = localWxPayParams.getTimeStamp();
                                localPayReq.sign = localWxPayParams.getSign();
                                // payResultCallback is a static field that WXPayEntryActivity reports
                                // through, so it must be assigned before sendReq. It keeps a
                                // reference to this activity until something replaces it.
                                WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
                                    @Override
                                    public void onPaySuccess() {
                                        // The success path mirrors the Alipay one: it shows the
                                        // Pay result for this order, returns -1 and closes
                                        // checkout.
                                        Intent localIntent = new Intent(FreeGoodsPayActivity.this, OrderOperationResultActivity.class);
                                        localIntent.putExtra("operationType", OperationType.Pay);
                                        localIntent.putExtra("orderId", binding.getOrder().getOrderId());
                                        localIntent.putExtra("orderType", binding.getOrder().getOrderType());
                                        startActivity(localIntent);
                                        FreeGoodsPayActivity.this.setResult(-1);
                                        FreeGoodsPayActivity.this.finish();
                                    }

                                    @Override
                                    public void onPayFailure() {
                                    }

                                };
                                // sendReq only hands the request to WeChat; the outcome arrives
                                // later through the callback assigned above, not through this
                                // subscriber.
                                localIWXAPI.sendReq(localPayReq);
                            }

                        });

            }
        });
    }

    private void bindBalancePayClick(){
        binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    //输入支付密码后支付
    private void bindAlipayClick(){
        // Bound to the binding's detail click, it opens a PasswordDialog, and the entered password
        // is sent with the order to payNiupay.
        binding.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PasswordDialog(FreeGoodsPayActivity.this, new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordEntered(String paramString) {
                        // Captured as final so the inner subscriber reports the same order id and
                        // type that were submitted.
                        final OrderPayInfoBean localOrderPayInfoBean = binding.getOrder();
                        ApiClient.getRetrofit()
                                .create(PayGoodsApi.class)
                                .payNiupay(paramString, localOrderPayInfoBean.getOrderId(),localOrderPayInfoBean.getOrderType())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber(FreeGoodsPayActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // Any response that reaches onSuccess counts as paid; the
                                        // PayForm's contents are not inspected.
                                        handleAlipayForm((PayForm) response);
                                    }

                                    public void handleAlipayForm(PayForm paramAlipayForm) {
                                        Intent localIntent = new Intent(FreeGoodsPayActivity.this, OrderOperationResultActivity.class);
                                        localIntent.putExtra("orderType",localOrderPayInfoBean.getOrderType());
                                        localIntent.putExtra("operationType", OperationType.Pay);
                                        localIntent.putExtra("orderId", localOrderPayInfoBean.getOrderId());
                                        startActivity(localIntent);
                                        FreeGoodsPayActivity.this.setResult(-1);
                                        FreeGoodsPayActivity.this.finish();
                                    }
                                });

                    }
                }).show();
            }
        });
    }

}
