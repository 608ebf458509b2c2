/*
 * Shows one kind of wallet record as a paged, refreshable list, where the kind is the int set
 * through setType. The RefreshRecyclerView asks the task listener for each page. requestPage then
 * calls getBalanceItems with the type, the page and a page size of 10, and sends the result back
 * as data or an error. The type is saved to the instance state and restored in onCreate, so a
 * rebuilt fragment queries the same kind. onViewCreated must build the adapter before tryLoadData,
 * because loadData reads the adapter.
 */
package com.wx.mine.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentWalletTransactionListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.bean.WalletRecordPage;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import android.databinding.DataBindingUtil;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 交易记录列表
 */

public class TransactionListFragment extends BaseFragment {

    private FragmentWalletTransactionListBinding binding;
    private WalletDetailAdapter adapter;
    /**
     * Set by WalletPagerAdapter to the tab position (0, 1 or 2) before the fragment is added. It
     * is sent to the server as a string, for example 1 becomes "1".
     */
    private int type; //明细类型，对应分页标签下标

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the type that setType gave the first instance. Without this, a recreated
            // fragment would fall back to 0.
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_transaction_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        tryLoadData();
    }

    @Override
    public void loadData() {
        // ensureViews is only asked for while the adapter holds no content, so returning to a tab
        // that is already filled does not trigger it again.
        if (adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    /**
     * 初始化分页
     */
    private void initRecyclerView() {
        // Created here, before tryLoadData runs in onViewCreated, so loadData never sees a null
        // adapter.
        adapter = new WalletDetailAdapter(getContext());
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()).setDivider(0.5f, R.color.colorDivider));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                // Returns the Subscription for the page request, so the task object handed around
                // is cancellable.
                return loadPage(page);
            }

            @Override
            public void setTaskData(Object o) {
                // Casts the object to Subscription, the type createTaskData returns, and
                // unsubscribes it, which drops any pending response.
                unsubscribe((Subscription) o);
            }

            public Subscription loadPage(int page) {
                return requestPage(page);
            }

            public void unsubscribe(Subscription task) {
                task.unsubscribe();
            }

        });
    }

    /**
     * 根据类型分页请求钱包明细
     */
    private Subscription requestPage(int page) {
        // Asks for 10 records per page. Results arrive on the main thread, so the view updates
        // below touch the UI safely from that thread.
        return ApiClient.getRetrofit().create(BalanceApi.class)
                .getBalanceItems(String.valueOf(type), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WalletRecordPage>(getContext()) {

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(WalletRecordPage walletRecordPageBean) {
                        onRecordsLoaded(walletRecordPageBean);
                    }

                    @Override
                    public void onBusinessError(WalletRecordPage walletRecordPageBean) {
                        onRecordsFailed(walletRecordPageBean);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        // A network failure reports an error with no page data; a business error
                        // passes the server's response on instead.
                        binding.recyclerView.onRefreshError(null);
                    }

                    protected void onRecordsLoaded(WalletRecordPage pageBean) {
                        binding.recyclerView.onRefreshData(pageBean);
                    }

                    protected void onRecordsFailed(WalletRecordPage pageBean) {
                        binding.recyclerView.onRefreshError(pageBean);
                    }

                });
    }

}
