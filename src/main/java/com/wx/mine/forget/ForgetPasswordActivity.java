/*
 * Runs the second step of password recovery. It takes the mobile number and token from the intent
 * extras and checks the new password against its confirmation. It then sends both, with the token,
 * to setNewPasswordWithToken. On success it shows a toast, returns RESULT_OK and finishes, which
 * lets the calling screen finish as well.
 */
package com.wx.mine.forget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ForgetPasswordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 找回密码 */
public class ForgetPasswordActivity extends BaseActivity {

	private ForgetPasswordBinding binding;

	private String token;
	private String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
		setupToolbar(binding, R.string.setup_password);
		setupToolbar(binding);

		Bundle extras = getIntent().getExtras();
		// Without extras the screen closes at once and no listeners are set up. A missing key
		// leaves mobile or token null.
		if (extras == null) {
			finish();
		} else {
			mobile = extras.getString("mobile");
			token = extras.getString("token");
			setupCompleteButton();
			setupPasswordFocus();
			setupConfirmFocus();
		}
	}

	private void setupCompleteButton() {
		setToolbarAction(binding, new ActionItem().setText(getString(R.string.complete))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final String password = binding.editNewPassword.getText().toString().trim();
						// The checks run in order: at least six characters after trimming, then
						// equality with the confirmation. The request is sent only when both pass.
						if (!Validator.hasMinSixChars(password)) {
							showToast(R.string.comply_with_password_rule);
						} else {
							final String confirm = binding.editAffirmativePassword.getText().toString().trim();
							if (!Validator.equalsText(password, confirm)) {
								showToast(R.string.passwords_are_not_consistent);
							} else {
								ApiClient.getRetrofit().create(LoginApi.class)
										.setNewPasswordWithToken(mobile, password, confirm, token)
										.subscribeOn(rx.schedulers.Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new ApiSubscriber<LoginUser>(ForgetPasswordActivity.this) {
                                            @Override
                                            public void onSuccess(LoginUser data) {
                                                onPasswordReset(data);
                                            }

                                            public void onPasswordReset(LoginUser data) {
												showToast("修改成功");
                                                // ForgetAccountActivity checks for RESULT_OK on
                                                // request code 1 before it finishes itself.
                                                setResult(Activity.RESULT_OK);
                                                finish();
                                            }
                                        });
							}
						}
					}
				}));
	}

	private void setupPasswordFocus() {
		binding.editNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus on each password field is copied into its own binding flag: firstSelected
				// here, and secondSelected for the confirmation field.
				binding.setFirstSelected(hasFocus);
			}
		});
	}

	private void setupConfirmFocus() {
		binding.editAffirmativePassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				binding.setSecondSelected(hasFocus);
			}
		});
	}
}
