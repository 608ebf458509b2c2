/*
 * Shows custom categories in a four-column grid in which title rows span the full width, loads
 * them from the custom API through the refresh list, and opens the goods list for a tapped
 * category. onCreate inflates the layout, sets up the toolbar and then calls setupCategoryList.
 * That method wires the adapter, layout manager, spacing, click handling and data task before
 * calling ensureViews. The refresh list asks the task listener for a subscription per page and
 * gets results back through onRefreshData or onRefreshError.
 */
package com.wx.index.custom.category;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomCategoryListBinding;
import com.wx.index.custom.goods.CustomGoodsListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.CustomCategoryBean;
import com.wx.retrofit.bean.CustomCategoryListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity to show the custom categories.
 */

public class CustomCategoryListActivity extends BaseActivity {
    private CustomCategoryListBinding binding;

    private CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_category_list);
        setupToolbar(binding, R.string.private_custom_class);
        setupToolbar(binding);

        setupCategoryList();
    }

    /**
     * initialize the custom category list.
     */
    private void setupCategoryList() {
        adapter = new CategoryAdapter(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows (type 1) take all 4 spans so each sits alone on its line. Every other
                // category takes 1 span, so four fit in a row.
                return adapter.getContentViewType(position) == 1 ? 4 : 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new CategorySpacingDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The tapped category goes to CustomGoodsListActivity under the extra key that
                // activity checks first to choose category mode.
                CustomCategoryBean itemBean = adapter.getItem(position);
                Intent intent = new Intent(CustomCategoryListActivity.this, CustomGoodsListActivity.class);
                intent.putExtra("customCategoryItemBean", itemBean);
                startActivity(intent);
            }
        });
        // setTaskData unsubscribes the subscription it is given, and createTaskData starts a new
        // request for the requested page.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object subscription) {
                ((Subscription) subscription).unsubscribe();
            }

            @Override
            public Object createTaskData(int currentPage) {
                return fetchTask(currentPage);
            }

            // The page number is not used: fetchCustomCategories takes no arguments, so every page
            // request asks for the same category list.
            private Subscription fetchTask(int page) {
                return ApiClient.getRetrofit().create(CustomApi.class)
                        .fetchCustomCategories()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CustomCategoryListBean>(CustomCategoryListActivity.this) {
                            @Override
                            public void onSuccess(CustomCategoryListBean data) {
                                binding.recyclerView.onRefreshData(data);
                            }

                            // A business error passes the response bean, and a network error
                            // passes null. Both kinds of failure go through onRefreshError.
                            @Override
                            public void onBusinessError(CustomCategoryListBean data) {
                                binding.recyclerView.onRefreshError(data);
                            }

                            @Override
                            public void onNetworkError(Throwable e1) {
                                binding.recyclerView.onRefreshError(null);
                            }

                            // The subscriber's own loading indicator is switched off for this
                            // list.
                            @Override
                            public void showLoading() { }
                            @Override
                            public void hideLoading() { }
                        });
            }
        });
        // Called last, once the adapter, layout manager and task listener are all in place.
        binding.recyclerView.ensureViews();
    }
}
