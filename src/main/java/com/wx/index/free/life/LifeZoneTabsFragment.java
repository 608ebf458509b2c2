/*
 * Builds the free-life zone screen. When the view is created it fetches the tag list for type "2".
 * On success it creates a pager adapter over those tags, attaches it to the view pager, links the
 * tab bar to the pager and makes the content visible. The request's Subscription is kept so
 * onDestroyView can cancel a fetch still in flight.
 */
package com.wx.index.free.life;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFreeZoneListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.FreeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.FreeTagListBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class LifeZoneTabsFragment extends BaseFragment {

    private FragmentFreeZoneListBinding binding;
    private LifeZonePagerAdapter pagerAdapter;
    /**
     * Held only so onDestroyView can cancel the tag request.
     */
    private Subscription tagsSubscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_zone_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        loadTabs();
    }

    private void loadTabs() {
        // The request is made only while no pager adapter exists, which is before the first
        // successful response.
        if (pagerAdapter == null) {
            tagsSubscription = ApiClient.getRetrofit().create(FreeApi.class)
                    .fetchFreeTags("2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(getContext()) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            showCategories((FreeTagListBean)response);
                        }

                        public void showCategories(FreeTagListBean categories) {
                            // The child fragment manager scopes the page fragments to this
                            // fragment.
                            pagerAdapter = new LifeZonePagerAdapter(getChildFragmentManager(), categories);
                            binding.viewPager.setAdapter(pagerAdapter);
                            binding.tabLayout.setupWithViewPager(binding.viewPager);
                            // The layout's visible flag is set only once the pager has data.
                            binding.setVisible(true);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is torn down stops a pending response from reaching
        // showCategories with the old binding.
        if (tagsSubscription != null && !tagsSubscription.isUnsubscribed()) {
            tagsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
