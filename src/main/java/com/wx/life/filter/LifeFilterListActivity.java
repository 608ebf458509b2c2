/*
 * Lists filter entries in a three-column grid and opens the merchant list for a tapped entry.
 * setupRecyclerView wires up LifeFilterAdapter, a span lookup, the divider decoration and two
 * listeners. The click listener turns the tapped item into an intent extra. The task listener
 * fetches the whole filter list for the current location and hands the result or an error to
 * RefreshRecyclerView. The Subscription created by createTaskData comes back through setTaskData,
 * where it is unsubscribed.
 */
package com.wx.life.filter;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityLifeFilterListBinding;
import com.wx.life.LifeMerchantListActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CircleFilterList;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.LocationInfo;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifeFilterListActivity extends BaseActivity {

    private ActivityLifeFilterListBinding binding;

    private LifeFilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_filter_list);

        setupToolbar(binding, R.string.filter);
        setupToolbar(binding);

        setupRecyclerView();
        binding.recyclerView.ensureViews();
    }

    private void setupRecyclerView() {
        filterAdapter = new LifeFilterAdapter(this);

        // Three columns, matching the span of 3 returned for title rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Title rows span the whole grid, content items take one column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: the entries title, a, b, c, d lay out as the title alone on one row, a
                // b c on the next row and d on a third.
                MerchantFilterItem item = filterAdapter.getFilter(position);
                if (item.getFilterId() == null) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(filterAdapter);

        // Adds a line and gap above each title row and padding around content cells.
        binding.recyclerView.addItemDecoration(new FilterDividerDecoration(this));

        filterAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                MerchantFilterItem item = filterAdapter.getFilter(position);

                Intent intent = new Intent(LifeFilterListActivity.this, LifeMerchantListActivity.class);
                // showSearch is always set to true for this destination.
                intent.putExtra("showSearch", true);

                // isCircle picks the extra key, so the merchant list receives either filterCircle
                // or filterCategory, never both. The item must be Parcelable or Serializable for
                // putExtra to accept it.
                if (filterAdapter.isCircle(position)) {
                    intent.putExtra("filterCircle", item);
                } else {
                    intent.putExtra("filterCategory", item);
                }

                startActivity(intent);
            }
        });

        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int requestPage) {
                return fetchFilters(requestPage);
            }

            Subscription fetchFilters(int requestPage) {
                // requestPage is not sent; each call fetches the full list for the current
                // province, city and district ids.
                LocationInfo locationInfo = LocationManager.getInstance(LifeFilterListActivity.this).getCurrentInfo();
                // The request runs on the io scheduler and results come back on the main thread,
                // where the recycler view is updated.
                return ApiClient.getRetrofit().create(LifeRangeApi.class)
                    .searchPageRoundAndCat(locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(LifeFilterListActivity.this) {

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The API response body is itself the CircleFilterList, so it is cast
                            // and handed to onRefreshData.
                            showData((CircleFilterList) baseResponse);
                        }

                        @Override
                        public void onBusinessError(BaseResponse baseResponse) {
                            // Business errors pass the response to onRefreshError, while network
                            // errors below pass null because there is no body.
                            showError((CircleFilterList) baseResponse);
                        }

                        void showData(CircleFilterList content) {
                            binding.recyclerView.onRefreshData(content);
                        }

                        void showError(CircleFilterList content) {
                            binding.recyclerView.onRefreshError(content);
                        }

                        @Override
                        public void onNetworkError(Throwable e) {
                            binding.recyclerView.onRefreshError(null);
                        }
                    });
            }

            @Override
            public void setTaskData(Object data) {
                // Casts back to Subscription, so the object received must be the one
                // createTaskData returned.
                Subscription subscription = (Subscription) data;
                subscription.unsubscribe();
            }
        });
    }
}
