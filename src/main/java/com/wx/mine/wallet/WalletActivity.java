/*
 * Shows the wallet home screen. onCreate adds a toolbar action for withdrawal records, starts two
 * requests for the balance and the withdrawal tips, and wires the binding's click listeners to the
 * transaction, withdraw, coupon exchange and reward screens. Both requests run on the io scheduler
 * and deliver on the main thread. They are held in one CompositeSubscription that onDestroy
 * cancels. The fetched balance string is handed to the withdraw screen, and a successful return
 * from that screen triggers a fresh balance load.
 */
package com.wx.mine.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WalletBinding;
import com.wx.mine.register.CompleteAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.PurseBalanceBean;
import com.wx.retrofit.bean.TipsBean;
import com.pridera.R;

public class WalletActivity extends BaseActivity {
    private WalletBinding binding;
    /**
     * This is sent to the withdraw screen as the purseBalance extra, and it stays empty until the
     * first balance request succeeds.
     */
    private String purseBalance = "";
    /**
     * Collects every request started here so onDestroy can cancel them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);

        setupToolbar(binding, "我的钱包");
        setupLayout(binding);
        setupWithdrawRecordButton();
        // The two requests are independent: the balance and the tips can arrive in either order,
        // and each one sets its own binding variable.
        loadPurseBalance();
        loadWalletSummary();
        setupTransactionButton();
        setupWithdrawButton();
        setupCattleCouponButton();
        setupRewardButton();
    }

    private void loadPurseBalance() {
        subscriptions.add(ApiClient.getRetrofit().create(BalanceApi.class)
                .getMyBalance()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getApplicationContext()) {

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast assumes the balance endpoint yields a PurseBalanceBean; any
                        // other subtype would throw ClassCastException.
                        updateBalance((PurseBalanceBean) response);
                    }

                    public void updateBalance(PurseBalanceBean balanceBean) {
                        binding.setBalanceInfo(balanceBean);
                        // Kept so that a later withdraw click passes the most recently loaded
                        // value.
                        purseBalance = balanceBean.getPurseBalance();
                    }
                }));
    }

    private void loadWalletSummary() {
        subscriptions.add(ApiClient.getRetrofit().create(BalanceApi.class)
                .getWithdrawalsTips()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getApplicationContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast assumes the tips endpoint yields a TipsBean.
                        updateWithdrawInfo((TipsBean) response);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void updateWithdrawInfo(TipsBean tipsBean) {
                        binding.setWithdrawInfo(tipsBean);
                    }
                }));
    }

    private void setupWithdrawRecordButton() {
        addActionItem(binding, new ActionItem()
                .setText(getString(R.string.withdraw_record))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WalletActivity.this, WalletWithdrawRecordActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void setupTransactionButton() {
        // The binding's withdraw listener opens the transaction detail screen.
        binding.setWithdrawClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, WalletTransactionActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupWithdrawButton() {
        binding.setCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accounts flagged by isOtherLog get a reminder and are sent to complete
                // registration instead of withdrawing.
                LoginUser loginUser = LoginUser.read();
                if (loginUser.isOtherLog()) {
                    showToast(R.string.register_remind);
                    startActivity(new Intent(WalletActivity.this, CompleteAccountActivity.class));
                } else {
                    Intent intent = new Intent(WalletActivity.this, WalletWithdrawActivity.class);
                    intent.putExtra("purseBalance", purseBalance);
                    // Request code 1 is matched in onActivityResult to refresh the balance.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void setupCattleCouponButton() {
        binding.setRecordClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, WalletCattleCouponActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupRewardButton() {
        binding.setRuleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, WalletRewardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from request 1 reloads, so a cancelled withdraw leaves the shown
        // balance unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            loadPurseBalance();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending responses from writing to the binding of
        // a finished activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
