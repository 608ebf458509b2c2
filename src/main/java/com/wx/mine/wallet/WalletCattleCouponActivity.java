/*
 * Lists records that can be exchanged for coupons, ten per page, and starts the exchange flow for
 * a chosen record. The recycler view's refresh listener loads the adapter's default page and its
 * loading listener loads the adapter's current page. Each page response is appended, while
 * business and network errors end the refresh state. Choosing a record calls the exchange endpoint
 * and, on success, opens the exchange screen for a result; a RESULT_OK return starts loading
 * again. The toolbar action opens the exchange record screen.
 */
package com.wx.mine.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WalletCattleCouponBinding;
import com.wx.mine.redpacket.ExchangeCouponsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.api.MemberBalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleCouponBean;
import com.wx.retrofit.bean.RecordItem;
import com.wx.retrofit.bean.RecordPageBean;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

public class WalletCattleCouponActivity extends BaseActivity {
    private WalletCattleCouponBinding binding;
    private CattleCouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_cattle_coupon);

        setupToolbar(binding, "换牛券");
        setupLayout(binding);
        setupHeaderButton();
        setupRecyclerView();
    }

    private void setupHeaderButton() {
        addActionItem(binding, new ActionItem()
                .setText(getString(R.string.cattle_exchange_record))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WalletCattleCouponActivity.this, WalletExchangeRecordActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void setupRecyclerView() {
        couponAdapter = new CattleCouponAdapter(this);
        // The adapter calls onExchange with the record the user chose.
        couponAdapter.setOnCouponClickListener(new ExchangeListener() {
            @Override
            public void onExchange(RecordItem record) {
                exchangeCoupons(record);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this)
                .addTopSpaceIf(10, true)
                .addBottomSpace(10));
        binding.recyclerView.setAdapter(couponAdapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from getDefaultPage rather than continuing from the current
                // page.
                loadCoupons(couponAdapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadCoupons(couponAdapter.getPage());
            }
        });
        binding.recyclerView.startLoadMore();
    }

    /**
     * Implemented here and handed to the adapter, which decides when a record's exchange is
     * requested.
     */
    public interface ExchangeListener {
        void onExchange(RecordItem record);
    }

    private void exchangeCoupons(final RecordItem record) {
        ApiClient.getRetrofit().create(MemberBalanceApi.class)
                .exchangeCattleCoupon(record.getOrderSn())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        startExchangeActivity((CattleCouponBean) response);
                    }

                    public void startExchangeActivity(CattleCouponBean bean) {
                        Intent intent = new Intent(WalletCattleCouponActivity.this, ExchangeCouponsActivity.class);
                        // These extras come from the clicked record, not from the response bean.
                        intent.putExtra("orderSn", record.getOrderSn());
                        intent.putExtra("couponsCount", record.getCouponsCount());
                        // Request code 1 matches onActivityResult, which reloads the list on
                        // RESULT_OK.
                        startActivityForResult(intent,1);
                    }
                });
    }

    private void loadCoupons(final int pageIndex) {
        ApiClient.getRetrofit().create(BalanceApi.class)
                .getCattleList(pageIndex, 10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast assumes a RecordPageBean; any other subtype would throw
                        // ClassCastException.
                        appendRecords((RecordPageBean) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessError((RecordPageBean) response);
                    }

                    public void appendRecords(RecordPageBean page) {
                        binding.recyclerView.appendData(page);
                    }

                    public void handleBusinessError(RecordPageBean page) {
                        // super here is ApiSubscriber's own onBusinessError, so its default
                        // handling runs before the list's refresh state is closed.
                        super.onBusinessError(page);

                        // Without this call, the list would stay in its refreshing or loading
                        // state after a failed page.
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);

                        // A network failure releases the list the same way a business error does.
                        binding.recyclerView.finishRefresh();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request 1 never reach super; any other request code is passed on.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                binding.recyclerView.startLoadMore();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
