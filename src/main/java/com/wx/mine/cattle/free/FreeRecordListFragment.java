/*
 * One tab of free-cattle records, either obtain records (type 1) or use records (type 2). The type
 * is set by setType before the fragment is shown, and it is saved in the instance state so a
 * recreated fragment keeps it. When the view is created, the fragment builds its adapter and
 * RefreshRecyclerView. The list then calls createTaskData with a page number, which starts a
 * Retrofit request through RxJava for 20 records. Each response goes back to the list through
 * onRefreshData, or through onRefreshError on failure. Obtain responses also push the total count
 * into the parent FreeCattleFragment's label.
 */
package com.wx.mine.cattle.free;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFreeCattleListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.CowRecordPage;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeRecordListFragment extends BaseFragment {
    private FragmentFreeCattleListBinding binding;
    /**
     * Only 1 and 2 start a request in createTaskData; any other value returns no task.
     */
    private int type;
    private FreeRecordAdapter adapter;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_cattle_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // A fragment the framework recreates does not get setType called again, so the type is
            // restored here. The current value is the fallback if the key is absent.
            type = savedInstanceState.getInt("type", type);
        }
        // setupList must run before tryLoadData, because loadData reads adapter.
        setupList();
        tryLoadData();
    }

    @Override
    public void loadData() {
        // The load is skipped when rows are already present, so coming back to a filled tab does
        // not reload it.
        if (adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    private void setupList() {
        // The type is fixed into the adapter after the restore above, so the rows' layout and the
        // request kind agree.
        adapter = new FreeRecordAdapter(getContext(), type);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(0.5F, R.color.colorDivider));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                Subscription subscription = null;
                switch (type) {
                    case 1:
                        subscription = requestObtainPage(page);
                        break;
                    case 2:
                        subscription = requestUsePage(page);
                        break;
                }
                return subscription;
            }

            @Override
            public void setTaskData(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    private Subscription requestObtainPage(int page) {
        WalletApi walletApi = ApiClient.getRetrofit().create(WalletApi.class);
        // Requests one page of 20 obtain records. subscribeOn runs the call on the IO scheduler,
        // and observeOn delivers the callbacks on the main thread so they can update views.
        return walletApi.queryMyFreeCow(0, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CowRecordPage>(getContext()) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(CowRecordPage data) {
                        binding.recyclerView.onRefreshData(data);
                        // The parent is FreeCattleFragment because FreeRecordPagerAdapter is
                        // created on that fragment's child fragment manager; any other parent
                        // would fail this cast.
                        FreeCattleFragment fragment = (FreeCattleFragment) getParentFragment();
                        if (fragment != null) {
                            fragment.setCountText(data.getTotalCow());
                        }
                    }

                    @Override
                    public void onBusinessError(CowRecordPage data) {
                        // A business error hands the response to the list, while a network error
                        // below passes null because there is no response body.
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    private Subscription requestUsePage(int page) {
        WalletApi walletApi = ApiClient.getRetrofit().create(WalletApi.class);
        // Same paging as the obtain request, against the used-record endpoint. This tab does not
        // update the parent's count label.
        return walletApi.queryUsedFreeCow(0, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CowRecordPage>(getContext()) {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(CowRecordPage data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(CowRecordPage data) {
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }
}
