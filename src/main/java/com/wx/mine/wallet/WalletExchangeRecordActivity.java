/*
 * Shows the coupon exchange history as a paged list of ten records per request, with a floating
 * button that jumps back to the top. Refresh loads the adapter's default page and loading loads
 * its current page. Successful pages are appended to the recycler view, and either kind of failure
 * ends the refresh state so the list can be pulled again.
 */
package com.wx.mine.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.WalletExchangeRecordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MoneyRecordPage;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

public class WalletExchangeRecordActivity extends BaseActivity {
    private WalletExchangeRecordBinding binding;
    private ExchangeDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_exchange_record);

        // The first call sets the title text; the second is the overload without a title.
        setupToolbar(binding, "兑换记录");
        setupToolbar(binding);
        setupRecyclerView();
        setupScrollToTopButton();
    }

    private void setupRecyclerView() {
        adapter = new ExchangeDetailAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this)
                .addTopSpaceIf(10, true)
                .addBottomSpace(10));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadRecords(adapter.getPage());
            }
        });
        // Starts the first load once the adapter and its listeners are attached.
        binding.recyclerView.startLoadMore();

    }

    private void loadRecords(final int pageIndex) {
        ApiClient.getRetrofit().create(BalanceApi.class)
                .getCattleRecords(pageIndex, 10)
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
                        // Assumes the response is a MoneyRecordPage; any other subtype would throw
                        // ClassCastException.
                        appendRecords((MoneyRecordPage) response);
                    }


                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessError((MoneyRecordPage) response);
                    }

                    public void appendRecords(MoneyRecordPage page) {
                        binding.recyclerView.appendData(page);
                    }

                    public void handleBusinessError(MoneyRecordPage page) {
                        // ApiSubscriber's default business-error handling runs first, and then the
                        // list's refresh state is released.
                        super.onBusinessError(page);
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);
                        // Releases the refresh state on a network failure too, so the list does
                        // not stay busy.
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    private void setupScrollToTopButton() {
        binding.setFabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row without a smooth scroll.
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }
}
