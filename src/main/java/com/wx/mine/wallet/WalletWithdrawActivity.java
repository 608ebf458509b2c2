/*
 * Runs a withdrawal request. It shows the balance passed in the intent, lets the user type an
 * amount or take the whole balance, has them choose or bind a bank card, and submits after a
 * pay-password check. Each amount change calls calculateFee, which asks the server for figures and
 * binds them as statistics. The card flow loads the card list once and splits it by status code.
 * It then opens BankActivity (request 1), stays blocked while cards are under review, or opens
 * BindBankCardActivity (request 2), and onActivityResult applies what those screens return.
 * Submitting runs validateInput, the password dialog and the withdrawal call, and finishes with
 * RESULT_OK on success.
 */
package com.wx.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityWalletSettlementBinding;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.mine.career.BankActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.WalletInfo;
import com.wx.widget.PasswordDialog;
import com.pridera.R;

import android.databinding.DataBindingUtil;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 提现申请
 */

public class WalletWithdrawActivity extends BaseActivity {
    /**
     * Holds cards with status code 2, filled only when the list is fetched. Once the list is
     * cached, later taps decide from this list without a new request.
     */
    private ArrayList<BankCard> approvedCards = new ArrayList<>();
    /**
     * Holds cards with status code 1. When it has cards and there is no approved card, the card
     * picker is blocked.
     */
    private ArrayList<BankCard> reviewingCards = new ArrayList<>();
    /**
     * When true, this screen never opens BindBankCardActivity on its own. It is set in onCreate
     * from the stored login user.
     */
    private boolean bankCardNotOperated = false;
    /**
     * Stays null until a fetch succeeds, so a failed fetch makes the next tap retry. After a fetch
     * that found approved cards, its list holds only those cards.
     */
    private BankCardList bankCardList;//服务器返回的银行卡数据
    private ActivityWalletSettlementBinding binding;
    /**
     * Set only from BankActivity's result. validateInput blocks submitting while it is null, and
     * submitWithdrawRequest sends its id.
     */
    private BankCard selectedBankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_settlement);
        setupToolbar(binding, "提现申请");
        setupToolbar(binding);
        LoginUser loginUser = LoginUser.read();
        // If no stored user exists, the flag stays false and binding a card is still offered.
        if (loginUser != null && loginUser.isNotOperateBankcard()) {
            bankCardNotOperated = true;
        }
        // Starts in the selectable state with the choose-card prompt. validateInput later compares
        // the tip against this exact text.
        binding.setSelected(true);
        binding.setTipText(getString(R.string.selected_bank_card));
        showPurseBalance();//展示可提现金额
        setAmountInputListener();
        setAllAmountClickListener();
        setBankCardClickListener();
        setSubmitClickListener();
    }

    /**
     * 展示可提现金额
     */
    private void showPurseBalance() {
        Intent intent = getIntent();
        if (intent != null) {
            // The balance arrives as a string extra and is bound as is. A missing extra binds
            // null.
            String purseBalance = intent.getStringExtra("purseBalance");
            binding.setAmount(purseBalance);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 1 belongs to BankActivity, which is started with the approved cards.
            // The chosen card returns under "bankCardItemBean".
            if (requestCode == 1) {//从选择银行卡界面返回数据
                selectedBankCard = (BankCard) data.getSerializableExtra("bankCardItemBean");
                int length = selectedBankCard.getCardNumber().length();
                String cardNumber;
                // Only the last four digits are shown. For example, "1234567890123456" (length 16)
                // gives substring(12, 16) = "3456". A number of four or fewer digits is shown
                // whole.
                if (length <= 4) {
                    cardNumber = selectedBankCard.getCardNumber();
                } else {
                    cardNumber = selectedBankCard.getCardNumber().substring(selectedBankCard.getCardNumber().length() - 4,
                            selectedBankCard.getCardNumber().length());
                }
                binding.setTipText(selectedBankCard.getBankName() + "(" + cardNumber + ")");
            } else if (requestCode == 2) {//从绑定银行卡界面返回
                binding.setSelected(false);
                binding.setTipText(getString(R.string.reviewing_bank_card));
                binding.tvTip.setClickable(false);
            }
        }
        // super runs for every result, including other codes and results that are not RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 银行卡选择列表
     */
    private void setBankCardClickListener() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap, or a tap after a failed fetch, makes a network call. Later
                // taps reuse the cached split in the else branch.
                if (bankCardList == null) {
                    /* 1、网络请求获取银行卡数据；
                     * 2、没有可用的银行卡，则跳转至绑定银行卡界面；
                     * 3、有审核通过的银行卡，则跳转至选择银行卡界面；
                     * 4、判断是否存在审核中的银行卡；
                     */
                    ApiClient.getRetrofit().create(BankcardApi.class)
                            .getActiveBankcardList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BankCardList>(WalletWithdrawActivity.this) {

                                @Override
                                public void onSuccess(BankCardList o) {
                                    onBankCardsLoaded(o);
                                }

                                @Override
                                public void onBusinessError(BankCardList o) {
                                    onBankCardsFailed(o);
                                }

                                @Override
                                public void onNetworkError(Throwable throwable) {
                                    // After super's handling, a network failure restores the
                                    // choose-card prompt and a tappable tip, and leaves
                                    // bankCardList null so the next tap retries.
                                    super.onNetworkError(throwable);
                                    binding.tvTip.setClickable(true);
                                    binding.setSelected(true);
                                    binding.setTipText(getString(R.string.selected_bank_card));
                                }

                                protected void onBankCardsLoaded(BankCardList bankCardListBean) {
                                    // The list is cached before it is split. Later taps therefore
                                    // skip the request even when this response shows no usable
                                    // card.
                                    bankCardList = bankCardListBean;
                                    // Clearing first keeps a repeated fetch from adding the same
                                    // cards twice.
                                    approvedCards.clear();
                                    reviewingCards.clear();
                                    if (bankCardList.getList().size() > 0) {
                                        for (BankCard bankCard : bankCardList.getList()) {
                                            // Codes other than 1 and 2 go into neither list, so
                                            // those cards count as absent.
                                            if (bankCard.getStatusCode() == 1) {//审核中
                                                reviewingCards.add(bankCard);
                                            } else if (bankCard.getStatusCode() == 2) {//通过的银行卡
                                                approvedCards.add(bankCard);
                                            }
                                        }
                                        //有审核通过的银行卡
                                        if (approvedCards.size() > 0) {
                                            binding.tvTip.setClickable(true);
                                            binding.setSelected(true);
                                            binding.setTipText(getString(R.string.selected_bank_card));
                                            // The cached list is narrowed to approved cards so
                                            // BankActivity only offers those. Later taps send the
                                            // same narrowed list.
                                            bankCardList.setList(approvedCards);
                                            Intent intent = new Intent(WalletWithdrawActivity.this, BankActivity.class);
                                            intent.putExtra("BankCardListBean", bankCardList);
                                            startActivityForResult(intent, 1);
                                        } else if (approvedCards.size() <= 0 && reviewingCards.size() > 0) {//无通过的银行卡，有审核中的银行卡
                                            // When only reviewing cards exist, no screen opens and
                                            // the tip stops responding to taps.
                                            binding.setSelected(false);
                                            binding.setTipText(getString(R.string.reviewing_bank_card));
                                            binding.tvTip.setClickable(false);
                                        } else {//没有通过或审核中的银行卡，则跳转到绑定银行卡界面
                                            binding.tvTip.setClickable(true);
                                            binding.setSelected(false);
                                            binding.setTipText(getString(R.string.not_bind_bank_card));
                                            // A user marked by isNotOperateBankcard sees the
                                            // not-bound text but is not sent to the bind screen.
                                            if (!bankCardNotOperated) {
                                                Intent intent = new Intent(WalletWithdrawActivity.this, BindBankCardActivity.class);
                                                startActivityForResult(intent, 2);
                                            }
                                        }
                                    } else {//没有绑定银行卡
                                        // An empty list is handled like a list with neither
                                        // approved nor reviewing cards.
                                        binding.tvTip.setClickable(true);
                                        binding.setSelected(false);
                                        binding.setTipText(getString(R.string.not_bind_bank_card));
                                        if (!bankCardNotOperated) {
                                            Intent intent = new Intent(WalletWithdrawActivity.this, BindBankCardActivity.class);
                                            startActivityForResult(intent, 2);
                                        }
                                    }
                                }

                                protected void onBankCardsFailed(BankCardList bankCardListBean) {
                                    // ApiSubscriber's default business-error handling runs before
                                    // the prompt is restored.
                                    super.onBusinessError(bankCardListBean);
                                    binding.tvTip.setClickable(true);
                                    binding.setSelected(true);
                                    binding.setTipText(getString(R.string.selected_bank_card));
                                }

                            });
                } else {
                    // The cached path repeats the choice made in onBankCardsLoaded from the lists
                    // filled there, but leaves the tip unchanged.
                    if (approvedCards.size() > 0) {
                        Intent intent = new Intent(WalletWithdrawActivity.this, BankActivity.class);
                        intent.putExtra("BankCardListBean", bankCardList);
                        startActivityForResult(intent, 1);
                    } else if (approvedCards.size() <= 0 && reviewingCards.size() > 0) {//没有审核通过的银行卡，有审核中的银行卡
                        //审核中，不跳转
                    } else if ((approvedCards.size() > 0) || (approvedCards.size() <= 0 && reviewingCards.size() <= 0)) {
                        if (!bankCardNotOperated) {
                            Intent intent = new Intent(WalletWithdrawActivity.this, BindBankCardActivity.class);
                            startActivityForResult(intent, 2);
                        }
                    }
                }
            }

        });
    }

    /**
     * 根据输入的提现金额获取提现统计信息
     */
    private void calculateFee() {
        // The trimmed text of btnBack is the withdrawal amount. An empty value only shows a toast,
        // and anything else is sent unchanged to getFinalMoney.
        String toString = binding.btnBack.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            showToast("请输入提现金额");
        } else {
            ApiClient.getRetrofit().create(BalanceApi.class)
                    .getFinalMoney(binding.btnBack.getText().toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<WalletInfo>(WalletWithdrawActivity.this) {
                            @Override
                            public void onSuccess(WalletInfo o) {
                                applyWalletInfo(o);
                            }

                            @Override
                            public void onBusinessError(WalletInfo o) {
                                onWalletInfoFailed(o);
                            }

                            @Override
                            public void onLoginExpired(WalletInfo o) {
                                onWalletInfoExpired(o);
                            }

                            @Override
                            public void showLoading() {
                                super.showLoading();
                            }

                            @Override
                            public void hideLoading() {
                                super.hideLoading();
                            }

                            protected void applyWalletInfo(WalletInfo walletInfo) {
                                // On success, the server's figures are bound as statistics and its
                                // purseBalance replaces the shown amount.
                                binding.setStatistics(walletInfo);
                                binding.setAmount(walletInfo.getPurseBalance());
                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                                super.onNetworkError(throwable);
                            }

                            protected void onWalletInfoFailed(WalletInfo walletInfo) {
                                super.onBusinessError(walletInfo);
                            }

                            protected void onWalletInfoExpired(WalletInfo walletInfo) {
                                super.onLoginExpired(walletInfo);
                            }
                    });
        }

    }

    /**
     * 设置是否加载状态
     */
    private void setButtonLoading(View view, boolean loading) {
        // Pairs the activity's loading display with disabling the given view, so the view cannot
        // be tapped again while a request runs.
        if (loading) {
            showLoading();
            view.setEnabled(false);
        } else {
            hideLoading();
            view.setEnabled(true);
        }
    }

    /**
     * 验证交易密码
     */
    private void showVerifyDialog(final View view) {
        // The pay password is checked on the server first. Only a successful check leads to
        // submitWithdrawRequest; other outcomes get ApiSubscriber's default handling.
        new PasswordDialog(this, new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                ApiClient.getRetrofit().create(SecurityApi.class)
                        .verifyPayPassword(password.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(WalletWithdrawActivity.this) {

                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                submitWithdrawRequest(view);
                            }

                        });
            }
        }).show();
    }

    /**
     * 提交提现申请
     */
    private void submitWithdrawRequest(final View view) {
        // Needs selectedBankCard to be set, which validateInput checks before the password dialog
        // opens.
        ApiClient.getRetrofit().create(BalanceApi.class)
                .applyWithdrawals(binding.btnBack.getText().toString().trim(), selectedBankCard.getBankCardId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(WalletWithdrawActivity.this) {

                    @Override
                    public void showLoading() {
                        // The subscriber's loading hooks also toggle the submit view, keeping it
                        // disabled from the start of the request until the request ends.
                        super.showLoading();
                        setButtonLoading(view, true);
                    }

                    @Override
                    public void hideLoading() {
                        super.hideLoading();
                        setButtonLoading(view, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        setButtonLoading(view, false);
                        WalletWithdrawActivity.this.showToast("提现申请成功");
                        // RESULT_OK tells the caller the request was accepted, just before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);
                        setButtonLoading(view, false);
                    }

                    @Override
                    public void onBusinessError(BaseResponse baseResponse) {
                        super.onBusinessError(baseResponse);
                        setButtonLoading(view, false);
                    }

                    @Override
                    public void onLoginExpired(BaseResponse baseResponse) {
                        super.onLoginExpired(baseResponse);
                        setButtonLoading(view, false);
                    }

                });
    }

    /**
     * 设置可输入金额
     */
    private void setAmountInputListener() {
        binding.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper limit is the tvTitle text; when it is empty, tapping does nothing. The
                // dialog is prefilled with the current btnBack amount.
                final String balance = binding.tvTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(balance)) {
                    InputDialog dialog = new InputDialog(WalletWithdrawActivity.this, binding.btnBack.getText().toString().trim());
                    dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
                        @Override
                        public boolean onConfirm(String data) {
                            boolean handled = true;
                            try {
                                // Empty input returns true, so the dialog closes without changing
                                // the amount.
                                if (!TextUtils.isEmpty(data)) {
                                    // BigDecimal.compareTo returns 1 only when data is larger. For
                                    // example, "250" against a balance of "200" shows the toast
                                    // and returns false, so the dialog stays open.
                                    if (new BigDecimal(data).compareTo(new BigDecimal(balance)) == 1) {
                                        showToast("输入的金额不能大于余额");
                                        handled = false;
                                    } else {
                                        // Amounts within the balance are cut to two places, not
                                        // rounded. For example, "100.567" becomes "100.56", and
                                        // then the figures for it are fetched.
                                        BigDecimal bigDecimal = new BigDecimal(data).setScale(2, BigDecimal.ROUND_DOWN);
                                        binding.btnBack.setText(bigDecimal + "");
                                        calculateFee();
                                    }
                                }

                            } catch (Exception e) {}
                            return handled;
                        }

                    });
                }
            }

        });
    }

    /**
     * 提交之前的验证
     */
    private boolean validateInput() {
        // Checks run in order: an empty amount is reported first, then a missing card. The result
        // is true only when both pass.
        boolean isValid = false;
        String toString = binding.btnBack.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            showToast("请输入提现金额");
        } else if (selectedBankCard == null) {
            String trim = binding.tvTip.getText().toString().trim();
            // With no card chosen, the toast repeats whichever of the three tip strings the card
            // flow last set. Any other tip text falls back to the not-bound message.
            if (trim.equals(getString(R.string.selected_bank_card))) {
                showToast(getString(R.string.selected_bank_card));
            } else if (trim.equals(getString(R.string.reviewing_bank_card))) {
                showToast(getString(R.string.reviewing_bank_card));
            } else {
                showToast(getString(R.string.not_bind_bank_card));
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 设置全部提现金额
     */
    private void setAllAmountClickListener() {
        binding.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the shown balance into the amount field unchanged, without the two-place
                // cut, and fetches figures for it. An empty balance does nothing.
                String amount = binding.tvTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(amount)) {
                    binding.btnBack.setText(amount);
                    calculateFee();
                }
            }
        });
    }

    /**
     * 设置提现按钮点击事件
     */
    private void setSubmitClickListener() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid input only shows a toast; the password dialog opens only after
                // validateInput passes.
                if (validateInput()) {
                    showVerifyDialog(view);
                }
            }
        });
    }

}
