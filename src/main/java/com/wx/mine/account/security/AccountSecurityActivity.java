/*
 * Shows the account security hub. It loads a Sheet from the security API on the io scheduler,
 * binds it on the main thread, and routes taps to the login password, pay password and bank card
 * screens. The pay password and bank card routes depend on the loaded Sheet, so the Sheet is
 * fetched again whenever a screen started for result returns. Request code 1 is used for the pay
 * password screens, 2 for card binding and 3 for the card list.
 */
package com.wx.mine.account.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.AccountSecurityBinding;
import com.wx.mine.account.security.card.BankCardListActivity;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.mine.account.security.login.EditLoginPasswordActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyMobileActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyPasswordActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.Sheet;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSecurityActivity extends BaseActivity {

    private AccountSecurityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);
        setupToolbar(binding, this.getString(R.string.account_security));
        setupToolbar(binding);
        // The request starts before the click listeners are set. The listeners read
        // binding.getSheet() at click time, so a tap before the response arrives sees a null
        // Sheet.
        loadAccountInfo();
        setupLoginPasswordItem();
        setupPayPasswordItem();
        setupBankCardItem();
    }

    private void loadAccountInfo() {
        ApiClient.getRetrofit().create(SecurityApi.class)
                .getSafeCenterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response is cast to Sheet, so getSafeCenterInfo must deliver a Sheet
                        // instance for this to succeed.
                        bindSheet((Sheet) response);
                    }

                    private void bindSheet(Sheet sheet) {
                        binding.setSheet(sheet);
                    }
                });
    }

    private void setupLoginPasswordItem() {
        binding.setSecurityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurityActivity.this, EditLoginPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupPayPasswordItem() {
        binding.setBindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the Sheet has loaded, because the route depends on
                // whether a pay password exists.
                if (binding.getSheet() == null) {
                    return;
                }
                // A paypwd of 1 sends the user to verification by current password. Any other
                // value goes to verification by mobile, which receives the account's mobile in the
                // "mobile" extra.
                if (binding.getSheet().getPaypwd() == 1) {
                    Intent intent = new Intent(AccountSecurityActivity.this, PayPasswordVerifyPasswordActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(AccountSecurityActivity.this, PayPasswordVerifyMobileActivity.class);
                    intent.putExtra("mobile", binding.getSheet().getMobile());
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void setupBankCardItem() {
        binding.setUnbindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Sheet yet, or zero bank cards, the user is sent to bind a card (request
                // 2); otherwise the user goes to the card list (request 3).
                if (binding.getSheet() == null || binding.getSheet().getBankcardCount() == 0) {
                    Intent intent = new Intent(AccountSecurityActivity.this, BindBankCardActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(AccountSecurityActivity.this, BankCardListActivity.class);
                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so returning from any of these screens, even by back,
        // reloads the Sheet. After the binding screen (2) the card list is opened as well, so a
        // user who just bound a card lands on the list.
        if (requestCode == 2) {
            loadAccountInfo();
            Intent intent = new Intent(this, BankCardListActivity.class);
            startActivityForResult(intent, 3);
        } else if (requestCode == 3 || requestCode == 1) {
            loadAccountInfo();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
