/*
 * Starting point for changing the pay password. The user types the current six-character pay
 * password, which is checked with SecurityApi.verifyPayPassword; on success
 * PayPasswordInputActivity opens so a new one can be entered. The forgot link opens
 * PayPasswordVerifyMobileActivity instead, with the saved user's mobile number. Both routes use
 * request code 1, and RESULT_OK from either one closes this screen and passes the result up.
 */
package com.wx.mine.account.security.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityPayPasswordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改支付密码时，输入旧支付密码
 */

public class PayPasswordVerifyPasswordActivity extends BaseActivity {
    private ActivityPayPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password);
        setupToolbar(binding, R.string.validate_old_password);
        setupToolbar(binding);

        setupPasswordWatcher();
        setupForgotMobile();
    }

    private void setupPasswordWatcher() {
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The check fires when the length becomes exactly six, and it sends another
                // request each time the length returns to six.
                if (s.length() == 6){
                    ApiClient.getRetrofit().create(SecurityApi.class)
                            .verifyPayPassword(s.toString())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BaseResponse>(PayPasswordVerifyPasswordActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                    //验证成功后，跳到设置新密码页面
                                    Intent intent = new Intent(PayPasswordVerifyPasswordActivity.this, PayPasswordInputActivity.class);
                                    // Request code 1 here is shared with the forgot-password
                                    // route.
                                    startActivityForResult(intent, 1);
                                }
                            });
                }
            }
        });
        binding.passwordEdit.requestFocus();
    }

    private void setupForgotMobile(){
        binding.setForgotClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayPasswordVerifyPasswordActivity.this, PayPasswordVerifyMobileActivity.class);
                // The number is read from the saved LoginUser at the moment of the click.
                intent.putExtra("mobile", LoginUser.read().getMobile());
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both launches share request code 1 and are handled the same way. A non-OK result keeps
        // the user on this screen.
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                setResult(resultCode);
                finish();
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
