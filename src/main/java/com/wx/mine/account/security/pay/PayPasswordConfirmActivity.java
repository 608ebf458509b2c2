/*
 * Second step of setting a new pay password. It receives the first entry in the "password" extra
 * and waits for the user to type the same six characters again. A text watcher acts when the field
 * reaches six characters. A mismatch clears the field for another try; a match sends the password
 * through SecurityApi.setPayPassword. On success it returns RESULT_OK to PayPasswordInputActivity,
 * which then closes too.
 */
package com.wx.mine.account.security.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityPayPasswordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.util.Validator;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPasswordConfirmActivity extends BaseActivity {
    private ActivityPayPasswordBinding binding;
    /**
     * First entry from PayPasswordInputActivity. This value, not the retyped text, is what is sent
     * to the server.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_password);
        setupToolbar(binding, R.string.confirm_new_pay_password);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        }else {
            password = extras.getString("password");
            if (password == null) {
                finish();
            }else {
                //检查密码合法性
                setupPasswordWatcher();
            }
        }
    }

    private void setupPasswordWatcher() {
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters trigger a check. For example, with "123456" stored,
                // typing "123450" fails at the sixth character.
                if (s.length() == 6){
                    if (!Validator.equalsText(password, s.toString())){
                        showToast(R.string.passwords_are_not_consistent);
                        // Clearing runs afterTextChanged again with length 0, which is ignored, so
                        // the reset does not loop.
                        binding.passwordEdit.setText("");
                        binding.passwordEdit.requestFocus();
                    }else {
                        ApiClient.getRetrofit().create(SecurityApi.class)
                                .setPayPassword(password)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(PayPasswordConfirmActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        PayPasswordConfirmActivity.this.showToast("修改成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
        // Focus is requested so the user can start typing at once.
        binding.passwordEdit.requestFocus();
    }
}
