/*
 * Lets the user pay a normal order in cash through Alipay or WeChat, or switch to the
 * cattle-balance page. onCreate reads an OrderPayInfoBean from the "orderPayInfoBean" extra,
 * finishes at once if the extras or the bean are missing, binds it, then wires the click
 * listeners. The pay and switch listeners read the order id and type back from the binding. A
 * successful payment on either route opens OrderOperationResultActivity with operation type Pay
 * and the order id, sets RESULT_OK and finishes, so a page that started this one for a result can
 * close too.
 */
package com.wx.mine.order.normal.pay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityGoodsCashPayBinding;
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
import com.pridera.R;
import com.pridera.wxapi.WXPayEntryActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 普通订单现金支付页
 */
public class GoodsCashPayActivity extends BaseActivity {

	/**
	 * Holds the bound OrderPayInfoBean, which must be set in onCreate before any pay or switch
	 * click can read the order from it.
	 */
	private ActivityGoodsCashPayBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_cash_pay);
		setupToolbar(binding, getString(R.string.wx_checkstand));
		setupToolbar(binding);

		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return;
		}

		OrderPayInfoBean infoBean = (OrderPayInfoBean) bundle.get("orderPayInfoBean");
		if (infoBean == null) {
			finish();
			return;
		}

		binding.setOrderPayInfo(infoBean);
		setupPayClick();
		setupWechatPay();
		setupCancelClick();
		setupSwitchClick();
	}

	/** 设置支付宝支付动作 */
	private void setupPayClick() {
		binding.setAlipayClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The server first returns a PayForm, and the map step turns it into a PayResult
				// by running the Alipay client. Because map sits before observeOn, it runs on the
				// io scheduler, which keeps the blocking PayTask.pay call off the main thread.
				ApiClient.getRetrofit().create(PayGoodsApi.class)
						.payAlipay(binding.getOrderPayInfo().getOrderId(), binding.getOrderPayInfo().getOrderType())
						.map(new Func1<Object, PayResult>() {
							@Override
							public PayResult call(Object o) {
								return buildPayResult((PayForm) o);
							}

							public PayResult buildPayResult(PayForm form) {
								PayResult result = new PayResult();
								// When the server's form is not successful, its code and message
								// are copied into the result and Alipay is not started;
								// handlePayResult then shows the failure toast.
								if (!form.isSuccessful()) {
									result.setResultCode(form.getResultCode());
									result.setResultMessage(form.getResultMessage());
									return result;
								}

								result.setResultCode(form.getResultCode());

								com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(GoodsCashPayActivity.this);
								// PayTask.pay takes the server-built parameter string and returns
								// Alipay's result text, and parseResult turns that into the
								// success state that handlePayResult checks.
								result.parseResult(alipay.pay(form.getParamStr(), true));
								return result;
							}
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(GoodsCashPayActivity.this) {
							@Override
							public void onSuccess(BaseResponse response) {
								handlePayResult((PayResult) response);
							}

							public void handlePayResult(PayResult result) {
								if (!result.isSuccess()) {
									GoodsCashPayActivity.this.showToast(R.string.pay_failure);
									return;
								}

								Intent intent = new Intent(GoodsCashPayActivity.this, OrderOperationResultActivity.class);
								intent.putExtra("operationType", OperationType.Pay);
								intent.putExtra("orderId", binding.getOrderPayInfo().getOrderId());
								startActivity(intent);
								// RESULT_OK lets a caller waiting in onActivityResult finish as
								// well, for example the cattle page with request code 2.
								setResult(RESULT_OK);
								finish();
							}
						});
			}
		});
	}

	/** 设置微信支付动作 */
	private void setupWechatPay() {
		binding.setWechatPayClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the Alipay route, the server's PayForm goes to the WeChat client without
				// a map step, and the payment outcome arrives later through WXPayEntryActivity
				// instead of through this subscriber.
				ApiClient.getRetrofit().create(PayGoodsApi.class).payWeixin(binding.getOrderPayInfo().getOrderId(),
						binding.getOrderPayInfo().getOrderType()).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(GoodsCashPayActivity.this) {
							@Override
							public void onSuccess(BaseResponse response) {
								handlePayForm((PayForm) response);
							}

							public void handlePayForm(PayForm form) {
								IWXAPI wxapi = WXAPIFactory.createWXAPI(GoodsCashPayActivity.this, null);
								wxapi.registerApp("YOUR_WECHAT_APP_ID");

								WxPayParams params = form.getParamMap();

								// Every PayReq field, the signature included, is copied from the
								// server's WxPayParams, so nothing is signed on this side.
								PayReq req = new PayReq();
								req.appId = params.getAppId();
								req.partnerId = params.getPartnerId();
								req.prepayId = params.getPrepayId();
								req.packageValue = params.getPackageValue();
								req.nonceStr = params.getNonceStr();
								req.timeStamp = params.getTimeStamp();
								req.sign = params.getSign();

								// The callback is stored in a static field of WXPayEntryActivity
								// and must be assigned before sendReq, because that field is the
								// only link the entry activity has back to this page when it
								// reports the result.
								WXPayEntryActivity.payResultCallback = new WXPayEntryActivity.PayResultCallback() {
									@Override
									public void onPaySuccess() {
										Intent intent = new Intent(GoodsCashPayActivity.this,
												OrderOperationResultActivity.class);
										intent.putExtra("operationType", OperationType.Pay);
										// As on the Alipay path, the result intent carries the
										// order id.
										intent.putExtra("orderId", binding.getOrderPayInfo().getOrderId());
										startActivity(intent);
										setResult(RESULT_OK);
										finish();
									}

									@Override
									public void onPayFailure() {

									}
								};

								wxapi.sendReq(req);
							}
						});
			}
		});
	}

	private void setupCancelClick() {
		binding.setScanPayClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	/** 设置切换动作 */
	private void setupSwitchClick() {
		binding.setCashPayClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getCallingActivity is non-null only when this page was started for a result. If
				// the cattle page opened it, finishing returns to that page instead of stacking a
				// new one.
				if (getCallingActivity() != null && getCallingActivity().getClassName()
						.equals(GoodsCattlePayActivity.class.getName())) {
					finish();
					return;
				}

				Intent intent = new Intent(GoodsCashPayActivity.this, GoodsCattlePayActivity.class);
				intent.putExtra("orderPayInfoBean", binding.getOrderPayInfo());
				// Request code 1 is matched in onActivityResult, where a RESULT_OK from the cattle
				// page closes this page too.
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request 1 is acted on, so backing out of the cattle page
		// leaves this page open for another attempt.
		if (requestCode == 1) {
			if (resultCode != RESULT_OK) {
				return;
			}

			setResult(RESULT_OK);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
