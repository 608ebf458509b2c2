/*
 * Lists the user's members page by page, with their total shown in the bound userName field. A
 * refresh joins a member count request with the first page of 20, stores the count on the page as
 * its summary and appends the page. Load-more fetches whichever page the adapter reports. Calls
 * run on the io scheduler and results arrive on the main thread, where the adapter decides whether
 * a page replaces or extends the list.
 */
package com.wx.mine.career.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentUserListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CommentPage;
import com.wx.retrofit.bean.CountResponse;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import rx.functions.Func2;
import rx.Observable;

public class UserListFragment extends BaseFragment {

    /**
     * Created in onCreateView; every later callback depends on it.
     */
    private FragmentUserListBinding binding;
    private UserProfitAdapter adapter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_list, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before loading starts, so the first load can reach them.
        initList();
        binding.recyclerView.startLoadMore();
    }

    /**
     * Refresh goes to refreshData, and load-more goes to loadPage with the adapter's current page
     * number.
     */
    private void initList() {
        adapter = new UserProfitAdapter(getContext());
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
        // Both requests must succeed before zip emits, and a failure in either reaches the
        // subscriber. The page number is always the default page, so a refresh starts the list
        // over.
        Observable.zip(ApiClient.getRetrofit().create(CareerApi.class).countMyMember(),
                ApiClient.getRetrofit().create(CareerApi.class).getMyMemberPage(adapter.getDefaultPage(), 20),
                new Func2<CountResponse, CommentPage, CommentPage>() {
                    @Override public CommentPage call(CountResponse countResponse, CommentPage orderPage) {
                        // The count is stored on the page object itself, which is how onPageLoaded
                        // reaches it.
                        orderPage.setSummary(countResponse);
                        return orderPage;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override public void showLoading() {}
                    @Override public void hideLoading() {}
                    @Override public void onSuccess(BaseResponse data) { onPageLoaded((CommentPage) data); }
                    @Override public void onBusinessError(BaseResponse data) { onPageFailed((CommentPage) data); }
                    @Override public void onNetworkError(Throwable e) { binding.recyclerView.finishRefresh(); }

                    void onPageLoaded(CommentPage orderPage) {
                        // The header count is written before the page is appended.
                        binding.setUserName(orderPage.getSummary().getCount());
                        binding.recyclerView.appendData(orderPage);
                    }

                    void onPageFailed(CommentPage orderPage) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    private void loadPage(int targetPage) {
        // Requests the given page of 20 without a count, so the header keeps its last refreshed
        // value.
        ApiClient.getRetrofit().create(CareerApi.class).getMyMemberPage(targetPage, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override public void showLoading() {}
                    @Override public void hideLoading() {}
                    @Override public void onSuccess(BaseResponse data) { onPageLoaded((CommentPage) data); }
                    @Override public void onBusinessError(BaseResponse data) { onPageFailed((CommentPage) data); }
                    @Override public void onNetworkError(Throwable e) { binding.recyclerView.finishRefresh(); }

                    void onPageLoaded(CommentPage data) {
                        binding.recyclerView.appendData(data);
                    }

                    // Any failure only stops the refresh indicator and leaves the current rows in
                    // place.
                    void onPageFailed(CommentPage data) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }
}
