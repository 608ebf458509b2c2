/*
 * Shows the user's withdrawal records as a paged list and lets them cancel a withdrawal.
 * Pull-to-refresh asks the server for the adapter's default page, and load-more asks for the
 * adapter's current page, 20 records per request. Cancelling goes through a confirmation dialog
 * and then the cancel call. On success the activity result is set to RESULT_OK and loading starts
 * again, so the list reflects the change. A top button scrolls back to the first row.
 */
package com.wx.mine.cattle.withdraw.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityWithdrawRecordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.PageItem;
import com.wx.retrofit.bean.PageItemList;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

public class WithdrawRecordActivity extends BaseActivity {

    private ActivityWithdrawRecordBinding binding;
    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record);

        setupToolbar(binding, R.string.withdraw_record);
        setupToolbar(binding);

        initRecyclerView();
        initTopButton();
    }

    private void initRecyclerView() {
        adapter = new WithdrawRecordAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this)
                .addTopSpaceIf(10, true).addBottomSpace(10));
        binding.recyclerView.setAdapter(adapter);
        // Each row's cancel button reports its adapter position here, and the dialog later uses
        // that position to look up the record.
        adapter.setOnCancelListener(new WithdrawRecordAdapter.OnCancelListener() {
            public void onCancel(int position) {
                confirmCancel(position);
            }
        });
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            public void onRefresh() {
                // A refresh requests the adapter's default page; the adapter replaces its held
                // data when its page equals that default.
                loadRecords(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            public void onLoading() {
                // Load-more requests whatever page number the adapter currently holds.
                loadRecords(adapter.getPage());
            }
        });
        // Starts the first load as soon as the list is wired up, so the screen fills without any
        // user action.
        binding.recyclerView.startLoadMore();
    }

    private void loadRecords(int page) {
        // Fetches one page of 20 withdrawal records. The request runs on the io scheduler and the
        // callbacks run on the main thread, where the views may be touched.
        ApiClient.getRetrofit().create(WalletApi.class).pageQueryWithdrawals(page, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    // Both loading hooks are empty, so no separate loading indicator is shown from
                    // this subscriber.
                    @Override
                    public void showLoading() {}
                    @Override
                    public void hideLoading() {}

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response is cast to PageItemList, so this endpoint must answer with
                        // that type.
                        showRecords((PageItemList) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // A business error goes to appendRecords, which runs the base error
                        // handling and then stops the refresh indicator.
                        appendRecords((PageItemList) response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        // Stops the refresh indicator so the list does not stay in its loading
                        // state after a failed request.
                        binding.recyclerView.finishRefresh();
                    }

                    /**
                     * 显示数据
                     */
                    public void showRecords(PageItemList list) {
                        // Passes the received page to the list widget for display.
                        binding.recyclerView.appendData(list);
                    }

                    /**
                     * 失败时结束刷新
                     */
                    public void appendRecords(PageItemList list) {
                        super.onBusinessError(list);
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    private void initTopButton() {
        binding.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * The position is final so that the dialog's click handler can still read it when the user
     * confirms.
     */
    private void confirmCancel(final int position) {
        new ConfirmDialog(this, R.string.confirm_cancel_apply, new View.OnClickListener() {
            public void onClick(View v) {
                // The record is looked up only after the user confirms, using the position
                // reported when the button was tapped.
                PageItem record = adapter.getItem(position);
                ApiClient.getRetrofit().create(WalletApi.class)
                        .cancelWithdrawalsApply(record.getId())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(WithdrawRecordActivity.this) {

                            @Override
                            public void showLoading() {}
                            @Override
                            public void hideLoading() {}

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // RESULT_OK tells the opening screen that a withdrawal was
                                // cancelled; the list then reloads.
                                setResult(RESULT_OK);
                                binding.recyclerView.startLoadMore();
                            }

                            @Override
                            public void onBusinessError(BaseResponse response) {
                                super.onBusinessError(response);
                                // Stops the refresh indicator after a rejected cancel; the base
                                // handler runs first.
                                binding.recyclerView.finishRefresh();
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                super.onNetworkError(e);
                                binding.recyclerView.finishRefresh();
                            }

                        });
            }
        }).show();
    }

}
