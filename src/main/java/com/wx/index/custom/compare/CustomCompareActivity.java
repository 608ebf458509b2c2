/*
 * Shows the comparison list built from the locally cached custom product specs. It fetches product
 * details for all of them in one request and keeps the cache and the list in step. fetchProducts
 * joins each cached spec's custom ID and part specs into two comma-separated strings. On success,
 * removeMissingItems drops cached specs the server did not return before the data goes to the
 * refresh list. Deleting asks for confirmation, then cuts the cache and the adapter at the same
 * index. Tapping details reopens the assembly screen with the cached spec.
 */
package com.wx.index.custom.compare;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityCustomCompareBinding;
import com.wx.index.custom.assemble.CustomAssembleActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.CustomPartSpec;
import com.wx.retrofit.bean.CustomProductCache;
import com.wx.retrofit.bean.CustomProductItemBean;
import com.wx.retrofit.bean.CustomProductListBean;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Iterator;

/**
 * Activity to show the comparison list.
 */

public class CustomCompareActivity extends BaseActivity {

    private ActivityCustomCompareBinding binding;

    private CompareAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_compare);
        setupToolbar(binding, R.string.compare_product);
        setupToolbar(binding);

        setupCompareList();
    }

    /**
     * Set up the compare list.
     */
    private void setupCompareList() {
        adapter = new CompareAdapter(this);
        adapter.setListener(new CompareAdapter.CompareItemListener() {
            @Override
            public void onDeleteClick(final int position) {
                // The position captured here is used only after the user confirms. The cache and
                // the adapter are both cut at that index, so they must hold their entries in the
                // same order.
                new ConfirmDialog(CustomCompareActivity.this, R.string.confirm_to_delete_product, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomProductCache.read().removeCustomInfo(position);
                        adapter.removeItem(position);
                        // RESULT_OK tells the caller that the comparison set changed. When the
                        // last row is removed the screen closes, since nothing is left to compare.
                        setResult(RESULT_OK);
                        if (adapter.getContentCount() == 0) {
                            finish();
                        }
                    }
                }).show();
            }

            @Override
            public void onSelectClick(int position) {
            }

            @Override
            public void onDetailClick(int position) {
                // The adapter position is used as an index into the cache list, which assumes the
                // cache holds the specs in the same order as the displayed rows.
                CustomPartSpec itemBean = CustomProductCache.read().getList().get(position);
                Intent intent = new Intent(CustomCompareActivity.this, CustomAssembleActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an assembly screen already in the task and
                // closes the screens above it, this one included, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("customItemBean", itemBean);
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
                return fetchProducts(currentPage);
            }

            private Subscription fetchProducts(int currentPage) {
                // Example: cached specs (7, A) and (9, B) give "7," and "A,", then "7,9" and "A,B"
                // once substring cuts the trailing comma. With an empty cache, substring(0, -1)
                // throws, so this screen needs at least one cached spec.
                StringBuilder customIds = new StringBuilder();
                StringBuilder partSpecIds = new StringBuilder();
                for (CustomPartSpec spec : CustomProductCache.read().getList()) {
                    customIds.append(spec.getCustomId()).append(",");
                    partSpecIds.append(spec.getPartSpecs()).append(",");
                }
                // currentPage is not sent; every load requests the full cached set.
                return ApiClient.getRetrofit().create(CustomApi.class)
                        .fetchCustomProducts(
                                customIds.substring(0, customIds.length() - 1),
                                partSpecIds.substring(0, partSpecIds.length() - 1)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CustomProductListBean>(CustomCompareActivity.this) {
                            @Override
                            public void onSuccess(CustomProductListBean data) {
                                // Pruning runs before the data is handed on, so the cache shrinks
                                // to the products the server returned.
                                removeMissingItems(data);
                                binding.recyclerView.onRefreshData(data);
                            }

                            @Override
                            public void onBusinessError(CustomProductListBean data) {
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
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.ensureViews();
    }

    /**
     * Each cached spec is rebuilt as a CustomProductItemBean and looked up with List.contains, so
     * matching depends on that bean's equals. Removal goes through the iterator, because removing
     * from the list while looping over it would throw a ConcurrentModificationException.
     */
    private void removeMissingItems(CustomProductListBean data) {
        Iterator<CustomPartSpec> iterator = CustomProductCache.read().getList().iterator();
        while (iterator.hasNext()) {
            CustomPartSpec spec = iterator.next();
            CustomProductItemBean bean = new CustomProductItemBean(spec.getCustomId(), spec.getPartSpecs());
            if (!data.getList().contains(bean)) {
                iterator.remove();
            }
        }
    }
}
