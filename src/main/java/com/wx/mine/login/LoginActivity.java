/*
 * Signs a user in with either a mobile number and password or WeChat authorization, then saves the
 * returned LoginUser and finishes with RESULT_OK so the launching screen can see that login
 * succeeded. onCreate wires every view callback on the data binding and then creates the
 * UMShareAPI instance. Both text fields share one TextWatcher that enables the login button only
 * when the mobile number is valid and the password is not blank, and login() repeats those checks
 * before calling LoginApi. Registration is started for result with request code 1, and a
 * successful registration also ends this screen with RESULT_OK. Every other result is forwarded to
 * the share SDK so WeChat authorization can complete.
 */
package com.wx.mine.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.basic.BaseActivity;
import com.wx.databinding.LoginBinding;
import com.wx.mine.forget.ForgetAccountActivity;
import com.wx.mine.register.RegisterAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.pridera.R;

import java.util.Map;

//登陆
public class LoginActivity extends BaseActivity {

    private LoginBinding binding;
    /**
     * Set at the end of onCreate; startWeChatAuth and onActivityResult rely on it, and they only
     * run from later clicks or results.
     */
    private UMShareAPI shareApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupToolbar(binding, R.string.login);
        setupToolbar(binding);
        initMobileInput();
        initPasswordInput();
        initPasswordToggle();
        initForgetPasswordLink();
        initLoginButton();
        initWeChatLogin();
        initRegisterLink();
        shareApi = UMShareAPI.get(this);
    }

    private void initMobileInput() {
        binding.mobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Feeds the focus state into the binding's mobileSelected variable so the layout
                // can react while the field has focus.
                binding.setMobileSelected(hasFocus);
            }
        });
        // The same watcher instance is attached to the password field too, so an edit in either
        // field re-evaluates the login button.
        binding.mobileEdit.addTextChangedListener(textWatcher);
    }

    private void initPasswordInput() {
        binding.passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.setPasswordSelected(hasFocus);
            }
        });
        binding.passwordEdit.addTextChangedListener(textWatcher);
    }

    private void initPasswordToggle() {
        binding.setPasswordToggleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state first and then picks the input type from the new state:
                // selected shows the password as plain text, unselected masks it again.
                binding.passwordToggle.setSelected(!binding.passwordToggle.isSelected());
                if (binding.passwordToggle.isSelected()) {
                    binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Places the cursor after the last character once the input type has been swapped.
                binding.passwordEdit.setSelection(binding.passwordEdit.getText().length());
            }
        });
    }

    private void initForgetPasswordLink() {
        // The binding's register click handler opens ForgetAccountActivity without asking for a
        // result.
        binding.setRegisterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetAccountActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initLoginButton() {
        binding.setLoginClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The keyboard's Done action in the password field runs the same login() as the button;
        // returning true consumes only that action, and any other action falls through to default
        // handling.
        binding.passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    private void initWeChatLogin() {
        // The binding's forgot click handler starts WeChat authorization.
        binding.setForgotClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWeChatAuth();
            }
        });
    }

    private void startWeChatAuth() {
        // The result reaches authListener only after onActivityResult forwards it to shareApi.
        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Checks the trimmed inputs in order, showing a toast and stopping at the first failure, then
     * sends the credentials on the IO scheduler and handles the reply on the main thread.
     */
    private void login() {
        String mobile = binding.mobileEdit.getText().toString().trim();
        if (!Validator.isMobileNumber(mobile)) {
            showToast(R.string.input_correct_mobile_number);
            return;
        }
        // Because of the trim, a password made only of spaces counts as blank and is rejected, and
        // surrounding spaces are never sent.
        String password = binding.passwordEdit.getText().toString().trim();
        if (!Validator.isNotBlank(password)) {
            showToast(R.string.comply_with_password_rule);
            return;
        }
        ApiClient.getRetrofit().create(LoginApi.class).login(mobile, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Casts the reply to LoginUser, persists it, and closes this screen with
                        // RESULT_OK.
                        onLoginSuccess((LoginUser) response);
                    }

                    public void onLoginSuccess(LoginUser loginUser) {
                        loginUser.save();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void initRegisterLink() {
        binding.setAgreementClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterAccountActivity.class);
                // Passes the optional recommend extra from this screen's own intent on to
                // registration, but only when it is present.
                if (getIntent().getStringExtra("recommend") != null) {
                    intent.putExtra("recommend", getIntent().getStringExtra("recommend"));
                }
                // Request code 1 identifies the registration flow in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is registration: on RESULT_OK the user counts as signed in and this screen also
        // finishes with RESULT_OK; any other result code leaves the screen open and is not passed
        // to the base class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Every other request code goes to the share SDK so a pending WeChat authorization can
            // report to authListener.
            shareApi.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields fresh instead of using s, because one watcher serves both fields
            // and the decision needs both values; for example, a valid number with an empty
            // password keeps the button disabled.
            if (!Validator.isMobileNumber(binding.mobileEdit.getText().toString().trim()) ||
                    !Validator.isNotBlank(binding.passwordEdit.getText().toString().trim())) {
                binding.setLoginEnabled(false);
            } else {
                binding.setLoginEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {

            // A null map ends the callback with no message and no request.
            if (map != null) {
                String unionId = null;
                if (map.containsKey("unionid")) {
                    unionId = map.get("unionid");
                }
                // A missing key and an empty value are both handled as failure: a toast is shown
                // and no server call is made.
                if (TextUtils.isEmpty(unionId)) {
                    showToast("微信unionid获取失败");
                    return;
                }
                // Logs in on the server with the unionid alone; success is handled exactly like
                // password login.
                ApiClient.getRetrofit().create(LoginApi.class).loginWeixin(unionId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(LoginActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                onLoginSuccess((LoginUser) response);
                            }

                            public void onLoginSuccess(LoginUser loginUser) {
                                loginUser.save();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        }

        // Authorization errors and cancellations are ignored, so the user stays on this screen
        // with no message.
        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {

        }
    };

}
