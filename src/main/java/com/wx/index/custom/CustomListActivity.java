/*
 * Shows the private custom goods screen: a header and three category tag entries above a paged
 * goods list. The tags are fetched once while the click handlers are set up and stored in the
 * binding, and each tag entry opens the goods list for the tag at its index. The goods list pages
 * through the refresh list's task listener, which calls requestGoods and later cancels the
 * returned Subscription. Results and errors go back to the list on the main thread, and tapping a
 * goods row opens the assemble screen for that item.
 */
package com.wx.index.custom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomListActivityBinding;
import com.wx.index.custom.assemble.CustomAssembleActivity;
import com.wx.index.custom.category.CustomCategoryListActivity;
import com.wx.index.custom.goods.CustomGoodsListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.GoodsListBean;
import com.wx.retrofit.bean.TagListBean;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.Serializable;

/**
 * 私人定制商品列表 CustomListActivity
 */

public class CustomListActivity extends BaseActivity {

    /**
     * Holds the views and the loaded tag list that the tag click handlers read.
     */
    private CustomListActivityBinding binding;
    private CustomListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_list);
        setupToolbar(binding, R.string.private_custom);
        setupToolbar(binding);

        setupEntryClicks();
        setupRecyclerView();
    }

    //  订制商品类别点击动作
    private void setupEntryClicks() {
        // The header opens the full category list without passing any data.
        binding.setOnHeaderClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomListActivity.this, CustomCategoryListActivity.class);
                startActivity(intent);
            }
        });
        // Each tag entry reads the tag list from the binding at click time. It therefore needs
        // loadCustomTags to have set that list, and the list must hold an entry at the index used,
        // which is 0, 1 and 2 for the three entries.
        binding.setOnFirstTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomListActivity.this, CustomGoodsListActivity.class);
                // The tag is cast to Serializable so that it matches a putExtra overload, and it
                // is passed under the key "customTagItemBean".
                intent.putExtra("customTagItemBean", (Serializable) binding.getTagList().getTagsList().get(0));
                startActivity(intent);
            }
        });

        binding.setOnSecondTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomListActivity.this, CustomGoodsListActivity.class);
                intent.putExtra("customTagItemBean", (Serializable) binding.getTagList().getTagsList().get(1));
                startActivity(intent);
            }
        });

        binding.setOnThirdTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomListActivity.this, CustomGoodsListActivity.class);
                intent.putExtra("customTagItemBean", (Serializable) binding.getTagList().getTagsList().get(2));
                startActivity(intent);
            }
        });

        // Started from here, so the tags load while the list is being set up; its Subscription is
        // not kept.
        loadCustomTags();
    }

    //  加载订制商品分类标签
    private void loadCustomTags() {
        // Fetches on the io scheduler and updates the binding on the main thread; only onSuccess
        // is overridden here.
        ApiClient.getRetrofit().create(CustomApi.class)
                .fetchCustomTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(CustomListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response is cast to TagListBean; binding it makes the tags available
                        // to the three tag handlers.
                        setTagsData((TagListBean) response);
                    }

                    public void setTagsData(TagListBean response) {
                        binding.setTagList(response);
                    }
                });
    }

    private void setupRecyclerView() {

        adapter = new CustomListAdapter(this);
        binding.refreshRecyclerView.addItemDecoration(
                new SpacingItemDecoration(this).addTopSpaceIf(10, true).addBottomSpace(10));
        binding.refreshRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The position is used as an index into the adapter's loaded results.
                GoodsBean item = adapter.getItem(position);
                Intent intent = new Intent(CustomListActivity.this, CustomAssembleActivity.class);
                // The whole GoodsBean goes in as the extra, so it must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("customGoodsItemBean", item);
                startActivity(intent);
            }
        });
        binding.refreshRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                return loadTask(page);
            }

            public Subscription loadTask(int page) {
                return requestGoods(page);
            }

            @Override
            public void setTaskData(Object taskData) {
                // Cancels a page request by unsubscribing the Subscription that createTaskData
                // returned.
                cancelTask((Subscription) taskData);
            }

            public void cancelTask(Subscription taskData) {
                taskData.unsubscribe();
            }
        });
        // Called last, after the adapter and task listener are in place.
        binding.refreshRecyclerView.ensureViews();
    }

    /**
     * Requests one page of 20 goods, with null as the category argument.
     */
    private Subscription requestGoods(int page) {
        return ApiClient.getRetrofit().create(CustomApi.class).
                pageQueryCustomsByCat(null, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(CustomListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success and business-error responses are both cast to GoodsListBean
                        // before they reach the list.
                        refreshData((GoodsListBean) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        refreshError((GoodsListBean) response);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        // A network error carries no response, so null is passed.
                        binding.refreshRecyclerView.onRefreshError(null);
                    }

                    // Both loading hooks are left empty.
                    @Override
                    public void showLoading() { }

                    @Override
                    public void hideLoading() { }

                    public void refreshError(GoodsListBean pageList) {
                        binding.refreshRecyclerView.onRefreshError(pageList);
                    }

                    public void refreshData(GoodsListBean pageList) {
                        binding.refreshRecyclerView.onRefreshData(pageList);
                    }
                });
    }
}
