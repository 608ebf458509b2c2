/*
 * Collects and confirms a password for a registration whose mobile number, referral value and
 * location arrive as intent extras, then submits it. onCreate reads the extras and wires a toolbar
 * "complete" action, focus listeners on both password fields and a link to the login screen. The
 * complete action checks the input locally and only then calls the register API on an IO thread,
 * handling the reply on the main thread. On success the returned user is saved, RESULT_OK is
 * reported to the caller and the screen closes.
 */
package com.wx.mine.register;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.RegisterPasswordBinding;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.pridera.R;

/**
 * 注册密码设置Activity
 */
public class RegisterPasswordActivity extends BaseActivity {
    /**
     * Shared by onCreate and every listener below, so it must be assigned before any init method
     * runs.
     */
    private RegisterPasswordBinding binding;
    /**
     * Read only when the complete action fires; its province, city and district ids are sent with
     * the registration.
     */
    private LocationInfo locationInfoBean;
    private String mobile;
    private String recommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RegisterPasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_register_password);
        setupToolbar(binding, R.string.register);
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to register with, so the screen closes at once and none
        // of the listeners are installed.
        if (bundle == null) {
            finish();
        } else {
            // 获取定位信息
            locationInfoBean = (LocationInfo) bundle.get("locationInfoBean");
            mobile = bundle.getString("mobile");
            recommend = bundle.getString("recommend");
            initCompleteButton();
            initPasswordFocus();
            initConfirmFocus();
            initLoginButton();
        }
    }

    /**
     * Pushes the confirm field's focus state into the layout's secondSelected variable so the
     * layout can react to which field is active.
     */
    private void initConfirmFocus() {
        binding.affirmativePasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.setSecondSelected(hasFocus);
            }
        });
    }

    /**
     * Same as the confirm field, but drives the firstSelected variable.
     */
    private void initPasswordFocus() {
        binding.loginPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.setFirstSelected(hasFocus);
            }
        });
    }

    /**
     * Checks run in order, and each failure stops with a toast. For example, "abc12" fails the
     * six-character rule, while "abcdef" against "abcdeg" passes that rule but fails the match.
     * Only when both pass is the network call made.
     */
    private void initCompleteButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.complete))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimmed before validation, so "  abcdef  " is checked and sent as
                        // "abcdef".
                        String loginPassword = binding.loginPasswordEdit.getText().toString().trim();
                        if (!Validator.hasMinSixChars(loginPassword)) {
                            showToast(R.string.comply_with_password_rule);
                        } else {
                            String confirmPassword = binding.affirmativePasswordEdit.getText().toString().trim();
                            if (!Validator.equalsText(loginPassword,confirmPassword)) {
                                showToast(getString(R.string.passwords_are_not_consistent));
                            } else {
                                // Both the password and its confirmation are sent, along with the
                                // mobile number and referral value taken from the extras.
                                ApiClient.getRetrofit()
                                        .create(LoginApi.class)
                                        .register(mobile, loginPassword, confirmPassword,
                                                locationInfoBean.getProvinceId(),
                                                locationInfoBean.getCityId(),
                                                locationInfoBean.getDistrictId(), recommend)
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(RegisterPasswordActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // The generic response is cast to LoginUser and passed to
                                        // the typed overload below.
                                        onSuccess((LoginUser) response);
                                    }

                                    public void onSuccess(LoginUser loginUser) {
                                        showToast("注册成功");
                                        // setResult is called before finish so the caller receives
                                        // RESULT_OK when this screen closes.
                                        loginUser.save();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                }));
    }

    /**
     * Opens the login screen from the layout's right-hand text. This screen does not finish itself
     * here.
     */
    private void initLoginButton() {
        binding.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterPasswordActivity.this, LoginActivity.class);
                // 清除任务栈中登录页之上的Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                startActivity(intent);
            }
        });
    }
}
