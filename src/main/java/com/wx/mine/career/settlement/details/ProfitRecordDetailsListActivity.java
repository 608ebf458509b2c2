/*
 * Shows the profit records of one settlement statement, whose id arrives as the "sheetId" extra.
 * onCreate sets up the toolbar and the list, and registers a refresh listener whose only job is to
 * call loadDetails. loadDetails requests the statement's details on an io thread and handles the
 * reply on the main thread. On success it appends the response to the list; on a business or
 * network error it lets the base subscriber handle the error and then stops the refresh.
 */
package com.wx.mine.career.settlement.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityProfitRecordDetailsListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.ExchangeOrderPage;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The profit records that make up one settlement statement (extra sheetId).
 */
public class ProfitRecordDetailsListActivity extends BaseActivity {

    private ActivityProfitRecordDetailsListBinding binding;
    private ProfitRecordDetailsAdapter adapter;
    private String sheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit_record_details_list);
        setupToolbar(binding, R.string.profit_detail);
        // getStringExtra gives null when the extra is missing, and that null is sent to the
        // request unchanged.
        sheetId = getIntent().getStringExtra("sheetId");

        adapter = new ProfitRecordDetailsAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this).addBottomSpace(10));
        // In this class, this listener is the only path that calls loadDetails, so it is
        // registered before startLoadMore.
        adapter.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetails();
            }
        });
        binding.recyclerView.startLoadMore();
    }

    // The statement's details come in one response; the server sends no paging for them.
    private void loadDetails() {
        // subscribeOn(Schedulers.io()) keeps the request off the main thread;
        // observeOn(AndroidSchedulers.mainThread()) lets the callbacks below touch the list's
        // views.
        ApiClient.getRetrofit().create(CareerApi.class).getSettlementDetail(sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ExchangeOrderPage>(this) {
                    @Override
                    public void onSuccess(ExchangeOrderPage page) {
                        // Hands the whole response to the list. Unlike the two error paths, this
                        // one makes no finishRefresh call of its own.
                        binding.recyclerView.appendData(page);
                    }

                    @Override
                    public void onBusinessError(ExchangeOrderPage page) {
                        // The base subscriber's handling runs first; the refresh indicator is
                        // stopped after it.
                        super.onBusinessError(page);
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // Same order as for a business error: the base handling runs first, then
                        // the refresh stops, so the list can be refreshed again.
                        super.onNetworkError(e);
                        binding.recyclerView.finishRefresh();
                    }
                });
    }
}
