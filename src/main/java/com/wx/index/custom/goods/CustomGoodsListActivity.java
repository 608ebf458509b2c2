/*
 * Shows a paged, two-column grid of goods for either a custom category or a custom tag, chosen
 * from the launching intent's extras, and opens the assembly screen for a tapped item. onCreate
 * reads both extras: a category takes priority over a tag, its name becomes the toolbar title, and
 * the screen closes if the extras or both beans are missing. The refresh list asks for each page
 * through the task listener. The listener routes to loadByCategory or loadByTag with a page size
 * of 20 and sends results back through onRefreshData or onRefreshError.
 */
package com.wx.index.custom.goods;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomGoodsListBinding;
import com.wx.index.custom.assemble.CustomAssembleActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.CustomCategoryBean;
import com.wx.retrofit.bean.CustomTagItemBean;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.GoodsListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity to show the goods list of a custom category or tag.
 */

public class CustomGoodsListActivity extends BaseActivity {
    private CustomGoodsListBinding binding;

    /**
     * Both may be read from the extras, but categoryItem wins in onCreate and in fetchGoods, so
     * tagItem is used only when no category was passed.
     */
    private CustomCategoryBean categoryItem;
    private CustomTagItemBean tagItem;

    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_goods_list);
        setupToolbar(binding);

        Bundle arg = getIntent().getExtras();
        // With no extras there is no category or tag to load, so the screen closes without setting
        // up the list.
        if (arg == null) {
            finish();
        } else {
            categoryItem = (CustomCategoryBean)arg.get("customCategoryItemBean");
            tagItem = (CustomTagItemBean) arg.get("customTagItemBean");
            if (categoryItem != null) {
                setupToolbar(binding, categoryItem.getCategoryName());
            } else if (tagItem != null) {
                setupToolbar(binding, tagItem.getTagName());
            } else {
                finish();
                // The return keeps setupGoodsList from running on a closing screen, where
                // fetchGoods would fall through to loadByTag with a null tagItem.
                return;
            }

            setupGoodsList();
        }
    }

    /**
     * Set up the goods list of a custom category or tag.
     */
    private void setupGoodsList() {
        adapter = new GoodsAdapter(this);
        // Two columns match GoodsSpacingDecoration, which treats positions 0 and 1 as the first
        // row and span index 0 as the left column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new GoodsSpacingDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The tapped goods bean goes to the assembly screen under its own extra key,
                // separate from the "customItemBean" key the compare screen uses.
                GoodsBean itemBean = adapter.getItem(position);
                Intent intent = new Intent(CustomGoodsListActivity.this, CustomAssembleActivity.class);
                intent.putExtra("customGoodsItemBean", itemBean);
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object subscription) {
                ((Subscription) subscription).unsubscribe();
            }

            @Override
            public Object createTaskData(int currentPage) {
                return fetchGoods(currentPage);
            }

            private Subscription fetchGoods(int page) {
                // Chooses the endpoint on every page request, using whichever bean onCreate set.
                return categoryItem != null ? loadByCategory(page) : loadByTag(page);
            }
        });
        binding.recyclerView.ensureViews();
    }

    private Subscription loadByCategory(int page) {
        // Passes the refresh list's page number and a fixed page size of 20 to the category
        // endpoint.
        return ApiClient.getRetrofit().create(CustomApi.class)
                .pageQueryCustomsByCat(categoryItem.getCategoryId(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsListBean>(this) {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(GoodsListBean data) {
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e1) {
                        // A network failure carries no response bean, so null is reported.
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void showLoading() { }
                    @Override
                    public void hideLoading() { }
                });
    }

    /**
     * Follows the same flow as loadByCategory but is keyed by the tag ID, so any change to paging
     * or error handling has to be made in both.
     */
    private Subscription loadByTag(int page) {
        return ApiClient.getRetrofit().create(CustomApi.class)
                .pageQueryCustomsByTag(tagItem.getTagId(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsListBean>(this) {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(GoodsListBean data) {
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e1) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void showLoading() { }
                    @Override
                    public void hideLoading() { }
                });
    }
}
