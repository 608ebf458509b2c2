/*
 * Shows one paged list of silver cattle trades, filtered by type, inside RefreshRecyclerView. The
 * type must be set through setType before the view is created. It is saved in the instance state
 * and restored in onViewCreated, before initList hands it to SilverRecordAdapter.
 * RefreshRecyclerView asks for pages through the task listener, and each page request reports back
 * through onRefreshData or onRefreshError.
 */
package com.wx.mine.cattle.silver;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.SilverCattleListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.TransactionPageBean;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SilverCattleListFragment extends BaseFragment {
    /**
     * The bundle key that lets type survive recreation, since a recreated fragment is built
     * without a setType call.
     */
    private static final String KEY_TYPE = "type";

    /**
     * The trade type sent to the server and also used as the adapter's view type;
     * SilverCattlePagerAdapter assigns 1 or 2.
     */
    private int type;

    private SilverRecordAdapter adapter;

    private SilverCattleListBinding binding;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_silver_cattle_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before initList because the adapter copies type when it is built.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TYPE)) {
            type = savedInstanceState.getInt(KEY_TYPE);
        }
        initList();

        // Comes after initList, which creates the adapter that loadData reads.
        super.tryLoadData();
    }

    @Override
    public void loadData() {
        // Only an empty list asks the recycler view to set up its views; a list that already holds
        // rows is left as it is.
        if (adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    private void initList() {
        adapter = new SilverRecordAdapter(getContext(), type);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(0.5f, R.color.colorDivider));
        binding.recyclerView.setAdapter(adapter);

        // The recycler view drives paging: it asks for a task for each page index, and the task
        // passed back to setTaskData is unsubscribed here.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int pageIndex) {
                return loadPage(pageIndex);
            }

            @Override
            public void setTaskData(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    /**
     * Requests page pageIndex of trades of this type, 20 per page, and routes the outcome into the
     * recycler view.
     */
    private Subscription loadPage(int pageIndex) {
        return ApiClient.getRetrofit()
                .create(WalletApi.class)
                .pageQuerySilverTrades(type, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    // A business error passes the server's response to onRefreshError, while a
                    // network error has no response and passes null.
                    @Override
                    public void onBusinessError(BaseResponse response) {
                        refreshError((TransactionPageBean) response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        refreshData((TransactionPageBean) response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void refreshData(TransactionPageBean bean) {
                        binding.recyclerView.onRefreshData(bean);
                    }

                    public void refreshError(TransactionPageBean bean) {
                        binding.recyclerView.onRefreshError(bean);
                    }
                });

    }
}
