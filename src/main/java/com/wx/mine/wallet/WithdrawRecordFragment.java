/*
 * Lists withdrawal applications filtered by one audit status and loads them lazily, only once its
 * view exists, it is visible to the user and the list is still empty. The status comes from
 * setStatus before the fragment is shown and is kept across recreation in the saved state.
 * Pull-to-refresh requests the adapter's default page and load-more requests its current page,
 * both through loadData. loadData queries the balance API off the main thread and hands the page
 * to the recycler view. Row clicks come back through WithdrawActionListener and open a dialog with
 * the stored reason.
 */
package com.wx.mine.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentWalletWithdrawRecordBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.bean.WithdrawApply;
import com.wx.retrofit.bean.WithdrawApplyPage;
import com.wx.widget.MessageDialog;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

public class WithdrawRecordFragment extends BaseFragment {

    private FragmentWalletWithdrawRecordBinding binding;
    private WithdrawRecordAdapter adapter;
    private int status;

    /**
     * Both flags are needed because the visibility hint can arrive before or after the view is
     * created; whichever event comes second triggers the first load.
     */
    private boolean initialized, visibleToUser;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system starts with status 0 and never passes through
        // setStatus, so the saved value is restored here.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_withdraw_record, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
        initialized = true;
        // Covers the case where the fragment was already marked visible before its view existed.
        if (visibleToUser && adapter.getDataCount() == 0) {
            binding.recyclerView.startLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Covers the case where the view exists and the fragment becomes visible later. A list
        // that already holds records is not reloaded on repeated visibility changes.
        if (initialized && isVisibleToUser && adapter.getDataCount() == 0) {
            binding.recyclerView.startLoadMore();
        }
    }

    private void initList() {
        adapter = new WithdrawRecordAdapter(getContext());
        adapter.setListener(new WithdrawActionListener() {
            @Override
            public void onRemarkClick(WithdrawApply withdraw) {
                // A record with an empty reason opens no dialog.
                if (!TextUtils.isEmpty(withdraw.getReduceReason())) {
                    MessageDialog dialog = new MessageDialog(getContext(), withdraw.getReduceReason());
                    dialog.show();
                }
            }

            @Override
            public void onReasonClick(WithdrawApply withdraw) {
                if (!TextUtils.isEmpty(withdraw.getRefuseReason())) {
                    MessageDialog dialog = new MessageDialog(getContext(), withdraw.getRefuseReason());
                    dialog.show();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                .addTopSpaceIf(10, true).addBottomSpace(10));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for the default page, which makes the adapter replace its
                // held data rather than append to it.
                loadData(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadData(adapter.getPage());
            }
        });
    }


    public interface WithdrawActionListener {
        void onRemarkClick(WithdrawApply withdraw);

        void onReasonClick(WithdrawApply withdraw);
    }

    /**
     * Requests pages of 10 records with the status sent as a string, so status 0 is still a real
     * filter. Work runs on the IO scheduler and results arrive on the main thread, where the views
     * are touched.
     */
    private void loadData(int page) {
        // a negative status requests the records of every status
        ApiClient.getRetrofit()
                .create(BalanceApi.class)
                .getWithdrawalsList(page, 10, status < 0 ? null : String.valueOf(status))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WithdrawApplyPage>(getContext()) {
                    public void onSuccess(WithdrawApplyPage response) {
                        binding.recyclerView.appendData(response);
                    }

                    // Left empty so this request never shows the activity-wide loading indicator;
                    // the list's own refresh and load-more indicators cover it.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onBusinessError(WithdrawApplyPage response) {
                        // The base class shows the error toast, then finishRefresh stops the
                        // list's refresh state so the user can try again.
                        super.onBusinessError(response);
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        binding.recyclerView.finishRefresh();
                    }

                });
    }
}
