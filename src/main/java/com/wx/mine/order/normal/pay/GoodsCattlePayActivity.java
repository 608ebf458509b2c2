/*
 * Lets the user pay a normal order from the cattle balance after entering a password, shows the
 * remaining balance, and links to topping it up or to the cash page. onCreate requires an
 * OrderPayInfoBean under "orderPayInfoBean" and finishes without it. The balance is fetched at
 * start and again after a successful exchange. Request code 1 belongs to the exchange page and 2
 * to the cash page, and a successful payment here or on the cash page ends with RESULT_OK and
 * finish.
 */
package com.wx.mine.order.normal.pay;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityGoodsCattlePayBinding;
import com.wx.mine.cattle.exchange.ExchangeCattleActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.PayGoodsApi;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.WalletBean;
import com.wx.widget.PasswordDialog;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 普通订单 cattle 余额支付页
 */
public class GoodsCattlePayActivity extends BaseActivity {

	private ActivityGoodsCattlePayBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_cattle_pay);
		setupToolbar(binding, R.string.wx_checkstand);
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
		loadRemainCattle();
		setupExchangeClick();
		setupCattlePayClick();
		setupSwitchClick();
	}

	private void loadRemainCattle() {
		ApiClient.getRetrofit().create(WalletApi.class).fetchRemainNiu()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						handleRemainCattle((WalletBean) response);
					}

					public void handleRemainCattle(WalletBean bean) {
						try {
							// The balance arrives as a string: "12.5" is shown as 12.5, while a
							// non-numeric value throws NumberFormatException and leaves the bound
							// value unchanged.
							Double remainCattle = Double.parseDouble(bean.getRemainCattle());
							binding.setGoldPrice(remainCattle.doubleValue());
						} catch (NumberFormatException ignored) {
						}
					}
				});
	}

	private void setupExchangeClick() {
		binding.setNotEnoughClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GoodsCattlePayActivity.this, ExchangeCattleActivity.class);
				// With request code 1, onActivityResult reloads the balance when the exchange page
				// reports RESULT_OK.
				startActivityForResult(intent, 1);
			}
		});
	}

	private void setupCattlePayClick() {
		binding.setSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PasswordDialog dialog = new PasswordDialog(GoodsCattlePayActivity.this,
						new PasswordDialog.PasswordListener() {
							@Override
							public void onPasswordEntered(String password) {
								// The order is read from the binding when the password is entered
								// and captured as final, so the response handler uses the same
								// order id and type that were sent with the request.
								final OrderPayInfoBean payInfo = binding.getOrderPayInfo();
								ApiClient.getRetrofit().create(PayGoodsApi.class).payNiupay(password,
										payInfo.getOrderId(), payInfo.getOrderType())
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new ApiSubscriber(GoodsCattlePayActivity.this) {
											@Override
											public void onSuccess(BaseResponse response) {
												handlePayForm((PayForm) response);
											}

											public void handlePayForm(PayForm form) {
												Intent intent = new Intent(GoodsCattlePayActivity.this,
														OrderOperationResultActivity.class);
												// Unlike the cash page, the result intent here also
												// carries the order type.
												intent.putExtra("orderType", payInfo.getOrderType());
												intent.putExtra("operationType", OperationType.Pay);
												intent.putExtra("orderId", payInfo.getOrderId());
												startActivity(intent);
												setResult(RESULT_OK);
												finish();
											}
										});
							}
						});
				dialog.show();
			}
		});
	}

	/** 设置切换动作 */
	private void setupSwitchClick() {
		binding.setPayByCashClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the cash page opened this page for a result, finishing returns to it, so cash
				// and cattle pages do not keep piling up on the stack.
				if (getCallingActivity() != null && getCallingActivity().getClassName()
						.equals(GoodsCashPayActivity.class.getName())) {
					finish();
					return;
				}

				Intent intent = new Intent(GoodsCattlePayActivity.this, GoodsCashPayActivity.class);
				intent.putExtra("orderPayInfoBean", binding.getOrderPayInfo());
				startActivityForResult(intent, 2);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode != RESULT_OK) {
				return;
			}

			loadRemainCattle();
		} else if (requestCode == 2) {
			if (resultCode != RESULT_OK) {
				return;
			}

			// Success on the cash page is passed on to this page's own caller, which closes both
			// pages.
			setResult(RESULT_OK);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
