/*
 * Lists apply records for one status filter inside a pager tab, loading pages of 20 through a
 * refresh view. The adapter and task listener are set up when the view is created. ensureViews is
 * only called once the fragment has both a view and user visibility, tracked by the loaded and
 * visible flags, which may be set in either order. Tapping a record opens its details with request
 * code 1, and a RESULT_OK from there calls ensureViews again to refresh the list.
 */
package com.wx.mine.interconnection.business.recommend.record;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentRecommendBusinessListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.ApplyPage;
import com.wx.retrofit.bean.ApplyRecord;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广商户列表.
 *
 */

public class RecommendBusinessListFragment extends BaseFragment {
    private RecommendBusinessAdapter adapter;
    private FragmentRecommendBusinessListBinding binding;
    /**
     * Set once the view and adapter exist. setUserVisibleHint can arrive earlier, while binding is
     * not yet usable.
     */
    private boolean loaded;
    /**
     * Latest value from setUserVisibleHint. It lets onViewCreated catch up if the tab became
     * visible first.
     */
    private boolean visible;
    /**
     * Status code sent with each page request. It stays null for the first tab.
     */
    private String statusFilter;

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FragmentPagerAdapter only calls getItem for fragments the fragment manager does not
        // already hold. A restored tab therefore gets its filter back only from this saved state.
        if (savedInstanceState != null) {
            statusFilter = savedInstanceState.getString("statusFilter");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("statusFilter", statusFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_business_list,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadList();
        loaded = true;
        // Covers the case where the tab was shown before its view existed.
        if (visible) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        // Covers the opposite order: the view is already built and the tab becomes visible now.
        if (loaded && visible) {
            binding.recyclerView.ensureViews();
        }
    }

    private void loadList() {
        adapter = new RecommendBusinessAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(
                new DividerDecoration(getContext()).setDivider(0.5f, R.color.colorDivider));
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                ApplyRecord business = adapter.getItem(position);
                Intent intent = new Intent(getContext(), RecommendBusinessDetailsActivity.class);
                intent.putExtra("applyId", business.getApplyId());
                // Only completed records are opened as editable.
                intent.putExtra("editable", business.isCompleted());
                startActivityForResult(intent,1);
            }
        });

        // The refresh view asks this listener for a task per page, and each call issues a new
        // request for that page number.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int pageNumber) {
                return fetchPage(pageNumber);
            }

            public Subscription fetchPage(int pageNumber) {
                // Page size is fixed at 20. A null filter is passed through as is.
                return ApiClient.getRetrofit()
                        .create(AssociatorApi.class)
                        .loadApplyRecord(statusFilter, pageNumber, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(getContext()) {
                            @Override
                            public void onBusinessError(BaseResponse result) {
                                showPageError((ApplyPage) result);
                            }

                            @Override
                            public void onSuccess(BaseResponse result) {
                                showPage((ApplyPage) result);
                            }

                            // The empty overrides keep the subscriber from showing its own loading
                            // UI for page loads.
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            public void showPage(ApplyPage data) {
                                binding.recyclerView.onRefreshData(data);
                            }

                            public void showPageError(ApplyPage errorData) {
                                binding.recyclerView.onRefreshError(errorData);
                            }

                            // A network failure has no response body, so null is reported as the
                            // error data.
                            @Override
                            public void onNetworkError(Throwable exception) {
                                binding.recyclerView.onRefreshError(null);
                            }
                        });
            }

            // Unsubscribing drops the request's callbacks, so they no longer reach the list.
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the details screen, which returns RESULT_OK only after a successful
        // edit.
        if (requestCode==1){
            if (resultCode == Activity.RESULT_OK){
                //刷新记录列表
                binding.recyclerView.ensureViews();
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
