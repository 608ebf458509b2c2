/*
 * Shows the free goods of one tag as a paged two-column grid in a RefreshRecyclerView, and opens
 * the goods detail screen on tap. Paging goes through a task listener on the recycler view.
 * createTaskData starts the request for a page and returns its Subscription, and setTaskData
 * unsubscribes the Subscription it is given. Each response goes back to the recycler view as data
 * or as an error. The tab id must be set through setTabId before pages load; the pager adapter
 * sets it right after construction.
 */
package com.wx.index.free.goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFreeZoneContentListBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ItemPageBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeGoodsListFragment extends BaseFragment {

    private FragmentFreeZoneContentListBinding binding;
    private FreeGoodsAdapter adapter;

    /**
     * The tag sent with every page request; it stays null unless set before loading.
     */
    private String tabId;

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_zone_content_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        // ensureViews is called only after setupList has set the adapter and the listeners.
        binding.recyclerView.ensureViews();
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration gives top spacing to positions 0 and 1 and draws the dividers, which
        // matches the two spans set here.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext()));
        adapter = new FreeGoodsAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The tapped position indexes the current page's list through getGoods.
                intent.putExtra("goodsId", adapter.getGoods(position).getGoodsId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                // The only tasks created below are Subscriptions, so the object is cast to one and
                // unsubscribed.
                cancelTask((Subscription) data);
            }

            @Override
            public Object createTaskData(int page) {
                return subscribeGoods(page);
            }

            public Subscription subscribeGoods(int page) {
                return loadGoods(page);
            }

            public void cancelTask(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    private Subscription loadGoods(int page) {
        FreeApi api = ApiClient.getRetrofit().create(FreeApi.class);
        // Asks for 20 items of the given page for this tab.
        return api.pageQueryFreeGoods(tabId, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        refreshData((ItemPageBean) response);
                    }

                    public void refreshData(ItemPageBean pageData) {
                        // Success and business errors both hand the page back to the recycler
                        // view. A network error has no body, so onRefreshError gets null.
                        binding.recyclerView.onRefreshData(pageData);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        refreshError((ItemPageBean) response);
                    }

                    public void refreshError(ItemPageBean pageData) {
                        binding.recyclerView.onRefreshError(pageData);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    // Empty overrides replace ApiSubscriber's loading hooks for this request.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
    }
}
