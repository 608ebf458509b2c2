/*
 * Shows a paged list of associator records, with their total count in the title. A refresh joins a
 * count request with the first page, stores the count on the page as its summary and hands the
 * page to the recycler view. Load-more fetches only the page number the adapter currently holds.
 * Both paths ask for 20 items per page, run the network call on the io scheduler and deliver
 * results on the main thread. The adapter keeps the paging state and decides whether a response
 * replaces the list or extends it.
 */
package com.wx.mine.career.merchant;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentMerchantListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CountResponse;
import com.wx.retrofit.bean.ReturnOrderPage;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import rx.functions.Func2;
import rx.Observable;

public class MerchantListFragment extends BaseFragment {

    /**
     * Inflated in onCreateView and read by every later callback, so those callbacks rely on the
     * view already existing.
     */
    private FragmentMerchantListBinding binding;
    private MerchantProfitAdapter adapter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_list, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its listeners are installed before startLoadMore, so the load it begins
        // has callbacks to reach.
        initList();
        binding.recyclerView.startLoadMore();
    }

    /**
     * Wires the recycler view's refresh gesture to refreshData and its load-more event to
     * loadPage, passing the adapter's page number as it is at that moment.
     */
    private void initList() {
        adapter = new MerchantProfitAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()).setDivider(0.5f, R.color.colorDivider));
        adapter.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override public void onRefresh() { refreshData(); }
        });
        adapter.setLoadMoreListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override public void onLoading() {
                loadPage(adapter.getPage());
            }
        });
    }

    private void refreshData() {
        // zip emits only after both the count and the page arrive, and an error from either goes
        // straight to the subscriber. The page request always uses the adapter's default page, so
        // a refresh restarts from the beginning whatever page had been reached.
        Observable.zip(ApiClient.getRetrofit().create(CareerApi.class).countMyAssociator(),
                ApiClient.getRetrofit().create(CareerApi.class).getMyAssociatorPage(adapter.getDefaultPage(), 20),
                new Func2<CountResponse, ReturnOrderPage, ReturnOrderPage>() {
                    @Override public ReturnOrderPage call(CountResponse countResponse, ReturnOrderPage orderPage) {
                        // The combiner reuses the page object, so the count travels inside it and
                        // onPageLoaded reads it back through getSummary.
                        orderPage.setSummary(countResponse);
                        return orderPage;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override public void showLoading() {}
                    @Override public void hideLoading() {}
                    @Override public void onSuccess(BaseResponse data) { onPageLoaded((ReturnOrderPage) data); }
                    @Override public void onBusinessError(BaseResponse data) { onPageFailed((ReturnOrderPage) data); }
                    // A network failure only ends the refresh indicator, and the list keeps what
                    // it already showed.
                    @Override public void onNetworkError(Throwable e) { binding.recyclerView.finishRefresh(); }

                    void onPageLoaded(ReturnOrderPage orderPage) {
                        // The title is updated from the count before the page reaches the list.
                        binding.setTitle(orderPage.getSummary().getCount());
                        binding.recyclerView.appendData(orderPage);
                    }

                    void onPageFailed(ReturnOrderPage orderPage) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    private void loadPage(int targetPage) {
        // Fetches one page of 20 without the count, so the title keeps the value from the last
        // refresh.
        ApiClient.getRetrofit().create(CareerApi.class).getMyAssociatorPage(targetPage, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override public void showLoading() {}
                    @Override public void hideLoading() {}
                    @Override public void onSuccess(BaseResponse data) { onPageLoaded((ReturnOrderPage) data); }
                    @Override public void onBusinessError(BaseResponse data) { onPageFailed((ReturnOrderPage) data); }
                    @Override public void onNetworkError(Throwable e) { binding.recyclerView.finishRefresh(); }

                    void onPageLoaded(ReturnOrderPage data) {
                        binding.recyclerView.appendData(data);
                    }

                    // Business errors end the indicator just as network errors do, and no rows are
                    // added.
                    void onPageFailed(ReturnOrderPage data) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }
}
