/*
 * Lets the user set a password for the number passed in under "mobile", sends it with
 * setNewPasswordWithToken, and copies the returned token, mobile and nickname into the stored
 * LoginUser. The toolbar has a back arrow on the left and a complete action on the right. Leaving
 * by the arrow or the back key goes through a confirmation dialog whose confirm listener finishes
 * the activity.
 */
package com.wx.mine.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ForgetPasswordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LoginApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

/**
 * 完善账户密码信息
 */

public class CompletePasswordActivity extends BaseActivity {

    /**
     * Binding for activity_forget_password; both password fields and their focus flags are reached
     * through it.
     */
    private ForgetPasswordBinding binding;
    /**
     * Number from the "mobile" extra, sent unchanged with the request; it is null if the extras
     * lack that key.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        setupToolbar(binding, R.string.setup_password);
        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        // With no extras there is no number, so the activity closes at once before any listener is
        // set up.
        if (bundle == null) {
            finish();
            return;
        }
        // The back-arrow action shows the exit confirmation instead of closing directly.
        ActionItem leftAction = new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExitDialog();
                    }
                });
        setLeftAction(binding, leftAction);
        phoneNumber = bundle.getString("mobile");

        setupSubmitButton();
        setupPasswordFocus();
        setupConfirmFocus();
    }

    private void showExitDialog() {
        // Only the listener passed here finishes the activity.
        ConfirmDialog dialog = new ConfirmDialog(CompletePasswordActivity.this, getString(R.string.confirm_give_up_set_password), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    private void setupSubmitButton() {
        // The complete action validates locally before any request: the trimmed password must pass
        // hasMinSixChars and the trimmed confirmation must match it. Each failure shows a toast
        // and sends nothing.
        ActionItem rightAction = new ActionItem()
                .setText(getString(R.string.complete))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送网络请求
                        final String password = binding.editNewPassword.getText().toString().trim();
                        if (!Validator.hasMinSixChars(password)) {
                            showToast(R.string.comply_with_password_rule);
                            return;
                        }
                        String affirmPassword = binding.editAffirmativePassword.getText().toString().trim();
                        if (!Validator.equalsText(password, affirmPassword)) {
                            showToast(R.string.passwords_are_not_consistent);
                            return;
                        }

                        // Both the password and its confirmation are sent, with null as the last
                        // argument; work runs on io and results return on the main thread.
                        ApiClient.getRetrofit().create(LoginApi.class).setNewPasswordWithToken(phoneNumber, password, affirmPassword, null)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber(CompletePasswordActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse result) {
                                        // The response is cast to LoginUser.
                                        saveLoginUser((LoginUser) result);
                                    }

                                    public void saveLoginUser(LoginUser loginUser) {
                                        // Only token, mobile and nickname are copied onto the
                                        // stored user, so its other fields are kept. The user is
                                        // saved before the toast and finish.
                                        LoginUser user = LoginUser.read();
                                        user.setToken(loginUser.getToken());
                                        user.setMobile(loginUser.getMobile());
                                        user.setNickName(loginUser.getNickName());
                                        user.save();
                                        showToast("修改成功");
                                        finish();
                                    }
                                });
                    }
                });
        setToolbarAction(binding, rightAction);
    }

    private void setupPasswordFocus() {
        binding.editNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // firstSelected follows focus on the new-password field.
                binding.setFirstSelected(hasFocus);
            }
        });
    }

    private void setupConfirmFocus() {
        binding.editAffirmativePassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // secondSelected follows focus on the confirmation field.
                binding.setSecondSelected(hasFocus);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted: super is not called for it, so the default back handling is skipped
        // and the dialog alone decides whether to finish. Every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
