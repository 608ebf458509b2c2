/*
 * Shows one tab of settlement records. When statusType is 1 it pages through settlement
 * statements, and for any other value through profit approval entries, 20 records per page,
 * setting the adapter's mode to 1 or 2 to match. The first load is lazy: it starts only once the
 * view exists, the tab is visible to the user and the list is still empty, which is tracked by
 * viewCreated and userVisible. statusType is kept in the saved state bundle across recreation. Row
 * actions open the detail list, the settlement apply screen, or a dialog showing the refuse
 * reason, and an "APPLY_SETTLEMENT" broadcast restarts loading.
 */
package com.wx.mine.career.settlement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.SettlementListBinding;
import com.wx.mine.career.SettlementActivity;
import com.wx.mine.career.settlement.details.ProfitRecordDetailsListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.SettlementBean;
import com.wx.retrofit.bean.SettlementPageBean;
import com.wx.widget.MessageDialog;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 结算记录列表页
 */

public class SettlementListFragment extends BaseFragment {

    private SettlementListBinding binding;
    private SettlementRecordAdapter adapter;
    /**
     * Set by the pager before the fragment is attached; 1 selects statements, and any other value,
     * including the default 0, selects approvals.
     */
    private int statusType;

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    /**
     * setUserVisibleHint can arrive before or after onViewCreated, so both callbacks check both
     * flags and whichever one runs second starts the load; viewCreated also guarantees that the
     * adapter exists before getDataCount is called.
     */
    private boolean viewCreated;
    private boolean userVisible;

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.recyclerView.startLoadMore();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the framework recreates does not get setStatusType called on it, so the value
        // is restored from the bundle, falling back to the current value if the key is missing.
        if (savedInstanceState != null) {
            statusType = savedInstanceState.getInt("statusType", statusType);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settlement_list, container, false);
        IntentFilter filter = new IntentFilter("APPLY_SETTLEMENT");
        // Paired with the unregister call in onDestroyView.
        getActivity().registerReceiver(refreshReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList runs before viewCreated is set, so the adapter exists as soon as
        // setUserVisibleHint can see the flag.
        initList();
        viewCreated = true;
        // The empty-list check stops the data from reloading each time the tab becomes visible
        // again.
        if (userVisible && adapter.getDataCount() == 0) {
            binding.recyclerView.startLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (viewCreated && userVisible && adapter.getDataCount() == 0) {
            binding.recyclerView.startLoadMore();
        }
    }

    private void initList() {
        adapter = new SettlementRecordAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        // Adds 8 units of space below each item and, because the condition is true, 8 units above
        // as well.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()).addBottomSpace(8).addTopSpaceIf(8, true));
        adapter.setListener(new SettlementRecordAdapter.SettlementItemListener() {
            @Override
            public void onDetailClick(int position) {
                SettlementBean bean = adapter.getItem(position);
                Intent intent = new Intent(getContext(), ProfitRecordDetailsListActivity.class);
                // The sheet id of the tapped record picks which details the next screen shows.
                intent.putExtra("sheetId", bean.getSheetId());
                startActivity(intent);
            }

            @Override
            public void onApplyClick(int position) {
                Intent intent = new Intent(getActivity(), SettlementActivity.class);
                // The settlement amount and sheet id of the tapped record are passed on to the
                // apply screen.
                intent.putExtra("applyMoney", adapter.getItem(position).getSettlementMoney());
                intent.putExtra("sheetId", adapter.getItem(position).getSheetId());
                startActivity(intent);
            }

            @Override
            public void onRefuseClick(int position) {
                String refuseReason = adapter.getItem(position).getRefuseReason();
                // TextUtils.isEmpty treats null and "" alike, so records without a reason open no
                // dialog.
                if (!TextUtils.isEmpty(refuseReason)) {
                    new MessageDialog(getContext(), refuseReason).show();
                }
            }
        });

        adapter.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is only issued here and its response arrives later on the main
                // thread, so the mode set right after is already in place when the rows are bound.
                if (statusType == 1) {
                    loadStatementPage(adapter.getDefaultPage());
                    adapter.setMode(1);
                } else {
                    loadApprovalPage(adapter.getDefaultPage());
                    adapter.setMode(2);
                }
            }
        });

        adapter.setLoadMoreListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                if (statusType == 1) {
                    // Load-more follows the same statusType branch as refresh but uses the
                    // adapter's current page instead of the default page.
                    loadStatementPage(adapter.getPage());
                    adapter.setMode(1);
                } else {
                    loadApprovalPage(adapter.getPage());
                    adapter.setMode(2);
                }
            }
        });

    }

    /**
     * Statement pages are requested 20 at a time and appended to the list on success.
     */
    private void loadStatementPage(int page) {
        ApiClient.getRetrofit().create(CareerApi.class).getSettlementPage(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse ac) {
                        handleSuccess((SettlementPageBean) ac);
                    }

                    @Override
                    public void onBusinessError(BaseResponse ac) {
                        // A business error only ends the refresh state; the existing rows are
                        // kept.
                        finishRefresh((SettlementPageBean) ac);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void handleSuccess(SettlementPageBean records) {
                        binding.recyclerView.appendData(records);
                    }

                    public void finishRefresh(SettlementPageBean records) {
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    /**
     * Approval pages come back as the same SettlementPageBean type, so a single adapter serves
     * both tabs and only its mode differs.
     */
    private void loadApprovalPage(int page) {
        ApiClient.getRetrofit().create(CareerApi.class).getProfitCheckPage(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse ac) {
                        handleSuccess((SettlementPageBean) ac);
                    }

                    @Override
                    public void onBusinessError(BaseResponse ac) {
                        finishRefresh((SettlementPageBean) ac);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void handleSuccess(SettlementPageBean records) {
                        binding.recyclerView.appendData(records);
                    }

                    public void finishRefresh(SettlementPageBean records) {
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves statusType so that onCreateView can restore it after recreation.
        outState.putInt("statusType", statusType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver registered in onCreateView.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
