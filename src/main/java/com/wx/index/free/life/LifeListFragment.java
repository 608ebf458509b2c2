/*
 * Shows one zone's free-life merchants as a paged, refreshable list. The zone id must be set
 * before pages load, because each request sends it along with the current longitude, latitude and
 * a page size of 20. The list widget asks for pages through the task listener. loadPage runs the
 * request on an IO thread, delivers the result on the main thread, and hands a page or a null
 * error back to the widget. Tapping a row opens the pay screen with that merchant's id, name and
 * per-person expense.
 */
package com.wx.index.free.life;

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
import com.wx.life.pay.LifeFreePayActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantListBean;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifeListFragment extends BaseFragment {
    /**
     * Sent as the zone filter of every page request, and null until setZoneId is called.
     */
    private String zoneId;
    private LifeItemAdapter adapter;
    private FragmentFreeZoneContentListBinding binding;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through data binding, so the list widget is reached as binding.recyclerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_zone_content_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupList runs first, so decorations, adapter and listeners are attached before the
        // widget prepares its views.
        setupList();
        binding.recyclerView.ensureViews();
    }

    private void setupList() {
        // Two decorations stack here: the divider strip with its top gap, then the shared search
        // decoration.
        binding.recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        binding.recyclerView.addItemDecoration(new SearchItemDecoration(getContext()));
        adapter = new LifeItemAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The extra keys must match what LifeFreePayActivity reads. payCattle carries the
                // item's per-person expense (getOriginal is its picture).
                Intent intent = new Intent(getContext(), LifeFreePayActivity.class);
                intent.putExtra("merchantId", adapter.getItem(position).getMerchantId());
                intent.putExtra("merchantName", adapter.getItem(position).getMerchantName());
                intent.putExtra("payCattle", adapter.getItem(position).getPersonExpense());
                startActivity(intent);
            }
        });
        // createTaskData returns the request's Subscription. setTaskData casts whatever it
        // receives to Subscription and unsubscribes it, so it may only be handed that object.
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
        // The location is read again for each page, so a later page uses whatever location is
        // current then. The returned info is dereferenced directly.
        LocationInfo info = LocationManager.getInstance(getContext()).getCurrentInfo();
        // Asks for 20 items of this zone near that point. Network work runs on the IO scheduler
        // and callbacks run on the main thread, where touching the binding is allowed.
        return ApiClient.getRetrofit().create(FreeApi.class)
                .pageQueryFreeLives(zoneId, info.getLongitude(), info.getLatitude(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    // Left empty, so this subscriber shows no loading UI of its own.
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
                        appendPage((MerchantListBean)response);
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
                        setPage((MerchantListBean)response);
                    }

                    public void setPage(MerchantListBean page) {
                        binding.recyclerView.onRefreshData(page);
                    }

                    public void appendPage(MerchantListBean page) {
                        binding.recyclerView.onRefreshError(page);
                    }

                });
    }
}
