/*
 * Shows the user's friends in a list that supports refresh and load more, with a friend count in
 * the header. onCreate binds the layout, sets the count to "0" and calls initList. initList wires
 * both list listeners to loadFriends, then starts the first load. loadFriends requests a page of
 * 10 on the IO scheduler and hands the result to the list on the main thread.
 */
package com.wx.mine.friend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.MineFriendBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FriendApi;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import rx.Subscription;

public class MyFriendActivity extends BaseActivity {

    private MineFriendBinding binding;
    private FriendAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_friend);
        // The header shows "0" until the first page arrives, or if that page has no result list.
        binding.setFriendCount("0");
        setupToolbar(binding);
        setupToolbar(binding, R.string.my_friend);
        initList();
    }

    private void initList() {
        adapter = new FriendAdapter(this);
        binding.recyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override public void onRefresh() {
                // Refresh asks for the adapter's default page, while load more asks for the
                // adapter's current page, so page numbers come from the adapter.
                loadFriends(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override public void onLoading() {
                loadFriends(adapter.getPage());
            }
        });
        binding.recyclerView.startLoadMore();
    }

    /**
     * Page size is fixed at 10; the returned Subscription is not kept by the caller.
     */
    private Subscription loadFriends(int page) {
        return new ApiClient().getRetrofit().create(FriendApi.class).getMyFriends(page, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FriendListResult>(this) {
                    @Override public void onSuccess(FriendListResult result) {
                        binding.recyclerView.appendData(result);
                        if (result.getResult() != null) {
                            // The count is the size of the page just received, e.g. a second page
                            // of 4 friends sets it to "4".
                            binding.setFriendCount(String.valueOf(result.getResult().size()));
                        }
                    }

                    @Override public void onBusinessError(FriendListResult result) {
                        super.onBusinessError(result);
                        // Error paths end the list's refresh state explicitly, since no data
                        // reaches appendData.
                        binding.recyclerView.finishRefresh();
                    }

                    @Override public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

}
