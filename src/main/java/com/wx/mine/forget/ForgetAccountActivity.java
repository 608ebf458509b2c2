/*
 * Runs the first step of password recovery. The user enters a mobile number, requests an SMS code
 * through the Client from ClientFactory, and types the code before moving on. When the client
 * reports a code, verifyFindPassword runs and its TokenBean is kept in verification. The next-step
 * action needs that object for its session id and calls verifyTocMobile. The token from that call
 * is passed with the mobile number to ForgetPasswordActivity. A graphic captcha is loaded
 * separately, first as an id and then as an image. When the password screen returns RESULT_OK,
 * this screen also returns RESULT_OK and finishes.
 */
package com.wx.mine.forget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.client.ClientFactory;
import com.wx.client.MessageListener;
import com.wx.client.Client;
import com.wx.databinding.ForgetAccountBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.api.MobileVerifyApi;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.TokenBean;
import com.wx.util.CountDownHelper;
import com.wx.util.Validator;
import com.pridera.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/** 找回密码 */
public class ForgetAccountActivity extends BaseActivity {

	private ForgetAccountBinding binding;

	private Client smsCodeManager;
	/**
	 * Null until verifyFindPassword succeeds; the next-step action will not go on while it is
	 * null.
	 */
	private TokenBean verification;

	/**
	 * Set by fetchCaptchaId and read by loadCaptchaImage; null until the first id arrives.
	 */
	private String captchaId;

	/**
	 * Created on the first received code and reused after that; stopped and cleared in onDestroy.
	 */
	private CountDownHelper countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_account);
		setupToolbar(binding, R.string.forget_password);
		setupToolbar(binding);
		setupSmsCode();
		setupNextStep();
		setupMobileWatcher();
		setupCaptchaInput();
		setupVerifyCodeFocus();
		setupRecommendCodeButton();
	}

	/**
	 * The two requests run in order: the id is fetched first, and only its success starts the
	 * image request for that id.
	 */
	private void fetchCaptchaId() {
		ApiClient.getRetrofit().create(LoginApi.class)
				.getIdentifyCodeData()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<RandomBean>(this) {
					@Override
					public void onSuccess(RandomBean data) {
						onCaptchaIdLoaded(data);
					}

					public void onCaptchaIdLoaded(RandomBean data) {
						captchaId = data.getRandom();
						loadCaptchaImage();
					}
				});
	}

	private void loadCaptchaImage() {
		// Without an id there is nothing to request, so the call does nothing.
		if (captchaId != null) {
			ApiClient.getRetrofit().create(LoginApi.class)
					.getIdentifyCode(captchaId)
					.subscribeOn(rx.schedulers.Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<ResponseBody>() {
						@Override
						public void onStart() {

						}

						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							// On failure the captcha image is hidden through showClear.
							binding.setShowClear(false);
						}

						@Override
						public void onNext(ResponseBody responseBody) {
							showCaptchaImage(responseBody);
						}

						public void showCaptchaImage(ResponseBody responseBody) {
							try {
								InputStream input = responseBody.byteStream();
								// decodeStream returns null for bytes it cannot decode, and in
								// that case the view is shown with no image. An IOException from
								// closing the stream is only printed.
								Bitmap bitmap = BitmapFactory.decodeStream(input);
								input.close();
								binding.setShowClear(true);
								binding.clearView.setImageBitmap(bitmap);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void setupSmsCode() {
		smsCodeManager = ClientFactory.create(this, new MessageListener() {
			@Override
			public void onMessage(String platform, String code, String message) {
				// A non-empty code means the client delivered one. An empty code means the client
				// reported a problem, and its message is shown as a toast.
				if (code.length() > 0) {
					if (countDownTimer == null) {
						// Built with 30 and 1. Each tick shows the remaining count before 重新获取 and
						// disables the action; finishing restores the label and enables the action
						// again.
						countDownTimer = new CountDownHelper(30, 1) {
							@Override
							public void onTick(int secondsUntilFinished) {
								binding.setText(String.format(Locale.CHINA, "%d重新获取", secondsUntilFinished));
								binding.setActionEnabled(false);
							}

							@Override
							public void onFinish() {
								binding.setText(getString(R.string.obtain_verification_code));
								binding.setActionEnabled(true);
							}
						};
					}
					ApiClient.getRetrofit().create(LoginApi.class)
							.verifyFindPassword(binding.editMobile.getText().toString().trim(), null, code)
							.subscribeOn(rx.schedulers.Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new ApiSubscriber<TokenBean>(ForgetAccountActivity.this) {
								@Override
								public void onBusinessError(TokenBean data) {
									super.onBusinessError(data);
								}

								@Override
								public void showLoading() {

								}

								@Override
								public void hideLoading() {

								}

								@Override
								public void onSuccess(TokenBean data) {
									onCodeSent(data);
								}

								public void onCodeSent(TokenBean data) {
									// The countdown starts only after the server accepts the code,
									// not when the code is requested.
									verification = data;
									if (countDownTimer != null) {
										countDownTimer.start();
									}
								}
							});
				} else {
					showToast(message);
				}

			}
		});
	}

	private void setupNextStep() {
		setToolbarAction(binding, new ActionItem().setText(getString(R.string.next_step))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final String mobile = binding.editMobile.getText().toString().trim();
						// The checks run in order: mobile format, then an earlier SMS
						// verification, then a six-digit code. The first check that fails shows a
						// toast and stops the action.
						if (!Validator.isMobileNumber(mobile)) {
							showToast(R.string.input_correct_mobile_number);
						} else if (verification == null) {
							showToast(getString(R.string.obtain_verification_code_first));
							binding.editMobile.requestFocus();
						} else {
							final String code = binding.editVerificationCode.getText().toString().trim();
							if (!Validator.isSixDigits(code)) {
								showToast(R.string.input_verification_code);
								binding.editVerificationCode.requestFocus();
							} else {
								ApiClient.getRetrofit().create(MobileVerifyApi.class)
										.verifyTocMobile(mobile, code, verification.getSessionId())
										.subscribeOn(rx.schedulers.Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new ApiSubscriber<TokenBean>(ForgetAccountActivity.this) {
											@Override
											public void onSuccess(TokenBean data) {
												onVerifySuccess(data);
											}

											public void onVerifySuccess(TokenBean data) {
												Intent intent = new Intent(ForgetAccountActivity.this, ForgetPasswordActivity.class);
												intent.putExtra("mobile", mobile);
												intent.putExtra("token", data.getToken());
												// Request code 1 is the one onActivityResult waits
												// for.
												startActivityForResult(intent, 1);
											}
										});
							}
						}
					}
				}));
	}

	private void setupMobileWatcher() {
		binding.editMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				binding.setLeftSelected(hasFocus);
			}
		});

		binding.editMobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String mobile = s.toString().trim();
				// The action is enabled only while the trimmed text is a valid mobile number. The
				// countdown's onTick and onFinish also write this flag.
				if (Validator.isMobileNumber(mobile)) {
					binding.setActionEnabled(true);
				} else {
					binding.setActionEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void setupCaptchaInput() {
		binding.editGraphicsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				binding.setMiddleSelected(hasFocus);
			}
		});
		binding.setClickHandler(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap fetches a new captcha id, and with it a new image.
				fetchCaptchaId();
			}
		});
	}

	private void setupVerifyCodeFocus() {
		binding.editVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				binding.setRightSelected(hasFocus);
			}
		});
	}

	private void setupRecommendCodeButton() {
		binding.setText(getString(R.string.obtain_verification_code));
		binding.setActionClickHandler(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobile = binding.editMobile.getText().toString().trim();
				if (!Validator.isMobileNumber(mobile)) {
					showToast(R.string.input_correct_recommend_mobile);
				} else {
					// The code is requested and the client's captcha is shown; the code itself
					// arrives later through onMessage.
					smsCodeManager.requestCode();
					smsCodeManager.showCaptcha();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.stop();
			countDownTimer = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// Success is passed back to the caller before this screen closes, so both recovery
				// screens close together.
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
