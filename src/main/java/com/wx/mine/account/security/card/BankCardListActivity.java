/*
 * Lists the user's active bank cards and lets the user either add a card or unbind one, depending
 * on a flag read from the stored LoginUser. The RefreshRecyclerView drives loading: it asks the
 * task listener for a Subscription, fetchBankCards creates it, and the subscriber feeds the result
 * back through onRefreshData or onRefreshError. Each unbind and each successful bind sets
 * RESULT_OK so the caller can refresh, then calls ensureViews again.
 */
package com.wx.mine.account.security.card;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.BankCardListBinding;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankCardList;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardListActivity extends BaseActivity {

    private BankCardListBinding binding;
    private BankCardAdapter adapter;
    /**
     * True when the stored LoginUser reports isNotOperateBankcard. It removes the add action and
     * is passed to the adapter as its deletable flag. It stays false when no LoginUser is stored.
     */
    private boolean bankcardNotOperated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_list);
        setupToolbar(binding, this.getString(R.string.my_card));
        setupToolbar(binding);
        LoginUser loginUser = LoginUser.read();
        if (loginUser != null && loginUser.isNotOperateBankcard()) {
            bankcardNotOperated = true;
        }

        setupAddButton();
        setupList();
    }

    private void setupAddButton() {
        if (bankcardNotOperated) {
            // Passing null leaves the toolbar with no action, so no card can be added from here.
            setToolbarAction(binding, null);
        } else {
            setToolbarAction(binding, new ActionItem()
                    .setIcon(getResources().getDrawable(R.mipmap.btn_add_blue))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BankCardListActivity.this, BindBankCardActivity.class);
                            // Request code 1 is handled in onActivityResult, which reloads the
                            // list only on RESULT_OK.
                            startActivityForResult(intent, 1);
                        }
                    }));
        }
    }

    private void setupList() {
        adapter = new BankCardAdapter(this);
        // Set before the adapter is attached and before any data arrives, so every row binds with
        // the final value.
        adapter.setDeletable(bankcardNotOperated);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this).addBottomSpace(5));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BankCardAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                ConfirmDialog dialog = new ConfirmDialog(BankCardListActivity.this, R.string.confirm_unbind_bank_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card is looked up when the dialog is confirmed, using the position
                        // captured when the row was tapped.
                        BankCard card = adapter.getBankCard(position);
                        ApiClient.getRetrofit().create(BankcardApi.class)
                                .unbindBankcard(card.getBankCardId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(BankCardListActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        // RESULT_OK is set before the reload, so the caller learns
                                        // of the unbind even if the user leaves before the list
                                        // refreshes.
                                        BankCardListActivity.this.setResult(RESULT_OK);
                                        binding.recyclerView.ensureViews();
                                    }
                                });
                    }
                });
                dialog.show();
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription data) {
                unsubscribeTask(data);
            }

            @Override
            public Subscription createTaskData(int bizCode) {
                // bizCode is not used; every request fetches the same full card list.
                return loadBankCards(bizCode);
            }

            private Subscription loadBankCards(int bizCode) {
                return fetchBankCards();
            }

            private void unsubscribeTask(Subscription task) {
                task.unsubscribe();
            }
        });
        // Starts the first load; the same call is made after each change to reload.
        binding.recyclerView.ensureViews();
    }

    private Subscription fetchBankCards() {
        return ApiClient.getRetrofit().create(BankcardApi.class)
                .getActiveBankcardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BankCardList>(this) {
                    // These empty overrides replace the subscriber's loading hooks, so this
                    // request shows no loading display.
                    @Override
                    public void showLoading() {
                        // no loading here
                    }

                    @Override
                    public void hideLoading() {
                        // no loading here
                    }

                    @Override
                    public void onSuccess(BankCardList data) {
                        showBankCards(data);
                    }

                    @Override
                    public void onBusinessError(BankCardList data) {
                        showBusinessError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        // Passes null because a network failure carries no response body.
                        binding.recyclerView.onRefreshError(null);
                    }

                    private void showBankCards(BankCardList data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    private void showBusinessError(BankCardList data) {
                        // Runs the ApiSubscriber's own business error handling first, then hands
                        // the response to the list.
                        super.onBusinessError(data);
                        binding.recyclerView.onRefreshError(data);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Cancelling the bind screen does nothing; only a successful bind is passed on to the
            // caller and triggers a reload.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                binding.recyclerView.ensureViews();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
