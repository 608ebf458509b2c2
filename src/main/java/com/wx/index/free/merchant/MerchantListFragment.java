/*
 * Shows one zone's free-zone shops as a paged, refreshable list. Each page request sends the zone
 * id, the current longitude and latitude, and a page size of 20. The request runs on an IO thread
 * and its result goes back to the list widget on the main thread. Tapping a row rewrites that
 * merchant's type and id, then opens the merchant info screen with the new id.
 */
package com.wx.index.free.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFreeZoneContentListBinding;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantListFragment extends BaseFragment {
    /**
     * Sent as the zone filter of every page request, and null until setZoneId is called.
     */
    private String zoneId;
    private MerchantListAdapter adapter;
    private FragmentFreeZoneContentListBinding binding;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_zone_content_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();
        // setupList runs first, so the adapter and listeners are attached before the widget
        // prepares its views.
        binding.recyclerView.ensureViews();
    }

    private void setupList() {
        adapter = new MerchantListAdapter(getContext());
        // Adds a top space of 5, in whatever units SpacingItemDecoration uses.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                                    .addTopSpace(5));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // This changes the adapter's own merchant object: its type becomes 3 and its id is
                // replaced by the free-zone merchant id. The info screen therefore receives that
                // id, and later reads of this row see the changed values.
                MerchantItemBean merchant = adapter.getMerchant(position);
                merchant.setMerchantType(3);
                merchant.setMerchantId(merchant.getFreeZoneMerchantId());
                Intent intent = new Intent(getContext(), MerchantInfoActivity.class);
                intent.putExtra("merchantId", merchant.getMerchantId());
                startActivity(intent);
            }
        });
        // createTaskData returns the request's Subscription. setTaskData casts what it receives to
        // Subscription and unsubscribes it.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {

            @Override
            public Subscription createTaskData(int page) {
                return loadPage(page);
            }

            @Override
            public void setTaskData(Object data) {
                ((Subscription) data).unsubscribe();
            }
        });
    }

    private Subscription loadPage(int page) {
        // The location is read again for each page and dereferenced directly.
        LocationInfo info = LocationManager.getInstance(getContext()).getCurrentInfo();
        // Asks for 20 shops of this zone near that point. Callbacks arrive on the main thread,
        // where the binding may be touched.
        return ApiClient.getRetrofit().create(FreeApi.class)
                .pageQueryFreeShops(zoneId, info.getLongitude(), info.getLatitude(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // A business-error response is cast to the page type and passed, with its
                        // contents, to the widget's error path.
                        appendPage((PagedListResult)response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure reports an error with no page.
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A successful response is cast to the page type and handed to the widget
                        // as data.
                        setPage((PagedListResult)response);
                    }

                    public void setPage(PagedListResult page) {
                        binding.recyclerView.onRefreshData(page);
                    }

                    public void appendPage(PagedListResult page) {
                        binding.recyclerView.onRefreshError(page);
                    }

                });
    }
}
