/*
 * Submits a settlement request for the sheet named by the "sheetId" extra, and closes at once if
 * that extra is empty. On start it fetches the fee details for settlement type "2". Tapping the
 * detail row loads the user's bank cards once, sorts them by review status, and then opens
 * BankActivity (request 1) to pick an approved card or BindBankCardActivity (request 2) to add
 * one. Confirm needs a selected card and a verified pay password before applySettlement runs. On
 * success it broadcasts "APPLY_SETTLEMENT" and finishes.
 */
package com.wx.mine.career;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.SettlementActivityBinding;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.WithdrawBean;
import com.wx.web.WebActivity;
import com.wx.widget.PasswordDialog;
import com.pridera.R;

import java.util.ArrayList;

public class SettlementActivity extends BaseActivity {

    /**
     * Required for both the fee query and the submission; onCreate finishes without it.
     */
    private String sheetId;
    private SettlementActivityBinding binding;
    /**
     * Stays null until a card comes back from BankActivity, and hasSelectedBankCard blocks
     * submission while it is null.
     */
    private BankCard selectedBankCard;
    /**
     * Null until the first successful fetch, then cached so later taps skip the network. After the
     * approved filter it holds approved cards only.
     */
    private BankCardList bankCardList;

    private ArrayList<BankCard> boundBankCards = new ArrayList<>();// 审核通过的银行卡
    private ArrayList<BankCard> reviewingBankCards = new ArrayList<>();// 审核中的银行卡

    /**
     * True when the logged-in user is flagged by isNotOperateBankcard; it stops both paths that
     * would open the card-binding screen.
     */
    private boolean skipBankBinding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settlement);
        setupToolbar(binding, R.string.apply_settlement);
        setupToolbar(binding);
        sheetId = getIntent().getStringExtra("sheetId");
        if (TextUtils.isEmpty(sheetId)) {
            finish();
            return;
        }
        // A null LoginUser leaves skipBankBinding false.
        LoginUser loginUser = LoginUser.read();
        if (loginUser != null && loginUser.isNotOperateBankcard()) {
            skipBankBinding = true;
        }
        initBillingInstructions();
        initSettlementType();
        binding.setSettled(true);
        // This default title is one of the three strings that hasSelectedBankCard compares against
        // when it picks a toast.
        binding.setTitle(getString(R.string.selected_bank_card));
        bindBankCardClick();
        bindSubmitClick();
    }


    private void initBillingInstructions() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.billing_instructions)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettlementActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.billing_instructions));
                intent.putExtra("url", ApiClient.INVOICE_NOTICE_URL);
                startActivity(intent);
            }
        }));
    }


    private void initSettlementType() {
        // Type "2" is also the type passed to applySettlement, so the fee shown matches the
        // request that gets submitted.
        fetchSettlementInfo("2");
        binding.setStatus(2);
    }

    private void fetchSettlementInfo(String type) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        api.getPoundage(sheetId, type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response is cast to WithdrawBean, so the fee endpoint must return that bean.
                bindSettlement((WithdrawBean) response);
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
                // Clearing the settlement on failure keeps a stale fee from staying on screen.
                binding.setSettlement(null);

            }

            @Override
            public void onBusinessError(BaseResponse response) {
                clearSettlement((WithdrawBean) response);
            }

            public void bindSettlement(WithdrawBean item) {
                binding.setSettlement(item);
            }

            public void clearSettlement(WithdrawBean item) {
                // Lets the base subscriber handle the business error first, then clears the
                // displayed fee.
                super.onBusinessError(item);
                binding.setSettlement(null);
            }
        });
    }



    private void bindBankCardClick() {
        binding.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap, or one after a failed fetch, goes to the network; otherwise
                // the cached lists below are used.
                if (bankCardList == null) {
                    BankcardApi api = ApiClient.getRetrofit().create(BankcardApi.class);
                    api.getBankcardList().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(SettlementActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            handleBankCardList((BankCardList) response);
                        }

                        @Override
                        public void onNetworkError(Throwable e) {
                            super.onNetworkError(e);
                            // Restores the default clickable title; bankCardList stays null, so
                            // the next tap fetches again.
                            binding.textTitle.setClickable(true);
                            binding.setSettled(true);
                            binding.setTitle(getString(R.string.selected_bank_card));
                        }

                        @Override
                        public void onBusinessError(BaseResponse response) {
                            handleBankCardListError((BankCardList) response);
                        }

                        public void handleBankCardList(BankCardList item) {
                            bankCardList = item;

                            //分类审核通过和审核中的
                            boundBankCards.clear();
                            reviewingBankCards.clear();
                            // An empty list goes to the not-bound branch below.
                            if (bankCardList.getList().size() > 0) {

                                for (BankCard bankBean : bankCardList.getList()) {
                                    // Cards with any status other than 1 or 2 go into neither
                                    // list.
                                    if (bankBean.getStatusCode() == 1) {    //审核中
                                        reviewingBankCards.add(bankBean);

                                    } else if (bankBean.getStatusCode() == 2) { //审核已通过
                                        boundBankCards.add(bankBean);
                                    }
                                }
                                // Approved cards take priority: if there is even one, the picker
                                // opens, whatever else is under review.
                                if (boundBankCards.size() > 0){
                                    binding.textTitle.setClickable(true);
                                    binding.setSettled(true);
                                    binding.setTitle(getString(R.string.selected_bank_card));
                                    // Replacing the list passes only approved cards to
                                    // BankActivity, and the cached bankCardList keeps this
                                    // filtered form.
                                    bankCardList.setList(boundBankCards);
                                    Intent intent = new Intent(SettlementActivity.this, BankActivity.class);
                                    intent.putExtra("BankCardListBean", bankCardList);
                                    startActivityForResult(intent, 1);
                                } else if (boundBankCards.size() <= 0 && reviewingBankCards.size() > 0) {
                                    binding.setSettled(false);
                                    binding.setTitle(getString(R.string.reviewing_bank_card));
                                    binding.textTitle.setClickable(false);
                                } else {
                                    binding.textTitle.setClickable(true);
                                    binding.setSettled(false);
                                    binding.setTitle(getString(R.string.not_bind_bank_card));
                                    if (!skipBankBinding) {
                                        Intent intent = new Intent(SettlementActivity.this, BindBankCardActivity.class);
                                        startActivityForResult(intent, 2);
                                    }
                                }
                            } else {
                                binding.textTitle.setClickable(true);
                                binding.setSettled(false);
                                binding.setTitle(getString(R.string.not_bind_bank_card));
                                if (!skipBankBinding) {
                                    Intent intent = new Intent(SettlementActivity.this, BindBankCardActivity.class);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        }

                        public void handleBankCardListError(BankCardList item) {
                            // Runs the base error handling, then resets the title exactly as the
                            // network-error path does.
                            super.onBusinessError(item);
                            binding.textTitle.setClickable(true);
                            binding.setSettled(true);
                            binding.setTitle(getString(R.string.selected_bank_card));
                        }
                    });
                } else {
                    // Cached path: approved cards open the picker, no cards at all open binding
                    // (unless skipped), and reviewing-only cards do nothing.
                    if (boundBankCards.size() > 0){
                        Intent intent = new Intent(SettlementActivity.this, BankActivity.class);
                        intent.putExtra("BankCardListBean", bankCardList);
                        startActivityForResult(intent, 1);
                    }else if (boundBankCards.size() <= 0 && reviewingBankCards.size() <= 0){
                        if(!skipBankBinding){
                            Intent intent = new Intent(SettlementActivity.this, BindBankCardActivity.class);
                            startActivityForResult(intent, 2);
                        }
                    }
                }

            }
        });
    }

    private void showPasswordDialog(final View view) {

        new PasswordDialog(SettlementActivity.this, new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String payPassword) {
                SecurityApi api = ApiClient.getRetrofit().create(SecurityApi.class);
                // Only onSuccess is overridden, so a rejected password is left to the base
                // subscriber and no submission follows.
                api.verifyPayPassword(payPassword.toString()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseResponse>(SettlementActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Log.i("tag","验证支付密码：结果");
                        submitSettlement(view);
                    }
                });
            }
        }).show();
    }

    private void submitSettlement(final View view) {
        CareerApi api = ApiClient.getRetrofit().create(CareerApi.class);
        // selectedBankCard is non-null here because the confirm handler checks hasSelectedBankCard
        // before the password dialog opens.
        api.applySettlement(sheetId, selectedBankCard.getBankCardId(), "2").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseResponse>(this) {
            @Override
            public void showLoading() {
                super.showLoading();
                // Disabling the confirm view while loading keeps repeated taps from sending
                // duplicate requests.
                setSubmitting(view, true);
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                setSubmitting(view, false);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                setSubmitting(view, false);
                //提示成功
                showToast(getString(R.string.apply_withdraw_success));
                // Any receiver registered for this action is notified before the screen closes.
                sendBroadcast(new Intent("APPLY_SETTLEMENT"));
                finish();
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
                // Each failure path re-enables the confirm view so the user can retry.
                setSubmitting(view, false);
            }

            @Override
            public void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                setSubmitting(view, false);
            }

            @Override
            public void onLoginExpired(BaseResponse response) {
                super.onLoginExpired(response);
                setSubmitting(view, false);
            }
        });
    }


    private void bindSubmitClick() {
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSelectedBankCard()) {
                        showPasswordDialog(v);
                }
            }
        });
    }

    /**
     * Pairs the base loading indicator with the button state, so showLoading always disables the
     * view and hideLoading always enables it.
     */
    private void setSubmitting(View view, boolean submitting) {
        if (submitting) {
            showLoading();
            view.setEnabled(false);
        } else {
            hideLoading();
            view.setEnabled(true);
        }
    }

    private boolean hasSelectedBankCard() {
        if (selectedBankCard == null) {
            // With no card chosen, the toast matches the title's current state: not yet selected,
            // under review, or not bound.
            String titleText = binding.textTitle.getText().toString().trim();
            if (titleText.equals(getString(R.string.selected_bank_card))) {   //未
                showToast(getString(R.string.selected_bank_card));
            } else if (titleText.equals(getString(R.string.reviewing_bank_card))) {   // 审核中
                showToast(getString(R.string.reviewing_bank_card));
            } else {
                showToast(getString(R.string.not_bind_bank_card));
            }
            return false;
        } else
            return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous selection and title stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            // 选择银行卡
            if (requestCode == 1) {
                selectedBankCard = (BankCard) data.getSerializableExtra("bankCardItemBean");
                String cardNo;
                // Only the last four digits are shown; "12345678" becomes "5678", and numbers of
                // four or fewer digits are shown whole.
                if (selectedBankCard.getCardNumber().length() <= 4) {
                    cardNo = selectedBankCard.getCardNumber();
                } else {
                    cardNo = selectedBankCard.getCardNumber().substring(selectedBankCard.getCardNumber().length() - 4, selectedBankCard.getCardNumber().length());
                }

                binding.setTitle(selectedBankCard.getBankName() + "(" + cardNo + ")");
            } else if (requestCode == 2) {
                // After binding, the new card is treated as under review and the title is locked.
                binding.setSettled(false);
                binding.setTitle(getString(R.string.reviewing_bank_card));
                binding.textTitle.setClickable(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
