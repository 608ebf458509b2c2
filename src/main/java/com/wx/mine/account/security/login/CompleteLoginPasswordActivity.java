/*
 * Last step of changing the login password. It takes the mobile number from the "mobile" extra and
 * lets the user type a new password twice. Both entries go to the server through
 * SecurityApi.setNewPassword. If the extra or the number is missing, the screen finishes before
 * the submit action is wired, so the toolbar button exists only when a number is known. On a
 * successful reply it returns RESULT_OK, which the calling screen uses to close itself as well.
 */
package com.wx.mine.account.security.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityCompleteLoginPasswordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.Validator;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteLoginPasswordActivity extends BaseActivity {
    private ActivityCompleteLoginPasswordBinding binding;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_login_password);
        setupToolbar(binding, getString(R.string.edit_login_password));
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        }else {
            // The number is not checked again here; it is passed unchanged as the first argument
            // of setNewPassword.
            mobile = extras.getString("mobile");
            if (mobile == null) {
                finish();
            }else {
                setupSubmit();
            }
        }
    }

    /**
     * Registers the toolbar "complete" action. Both local checks run on every tap, and nothing is
     * sent until both pass.
     */
    private void setupSubmit() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.complete))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields are trimmed before checking, so "abc123 " and "abc123" count
                        // as equal, and the trimmed value is what gets sent.
                        String password = binding.editPassword.getText().toString().trim();
                        if (!Validator.hasMinSixChars(password)) {
                            showToast(R.string.comply_with_password_rule);
                            return;
                        }

                        String repeat = binding.editAffirmativePassword.getText().toString().trim();
                        if (!Validator.equalsText(password, repeat)) {
                            showToast(getString(R.string.passwords_are_not_consistent));
                            return;
                        }

                        // The password and its repeat are both sent, and they have already been
                        // checked for equality at this point.
                        ApiClient.getRetrofit().create(SecurityApi.class)
                                .setNewPassword(mobile, password, repeat)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber(CompleteLoginPasswordActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // The reply is cast to LoginUser, so this call expects
                                        // that subtype; the user object is not read afterwards.
                                        onPasswordChanged((LoginUser)response);
                                    }
                                    public void onPasswordChanged(LoginUser user){
                                        CompleteLoginPasswordActivity.this.showToast("修改成功");
                                        // RESULT_OK is what EditLoginPasswordActivity waits for
                                        // under request code 1 before it finishes too.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });

                    }
                }));
    }
}
