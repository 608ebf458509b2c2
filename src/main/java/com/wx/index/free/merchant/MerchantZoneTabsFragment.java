/*
 * Builds the merchant zone screen. Each time the view is created it fetches the tag list for type
 * "1". On success it attaches a new pager adapter over those tags, links the tab bar and makes the
 * content visible. The request's Subscription is stored so onDestroyView can cancel and clear it.
 */
package com.wx.index.free.merchant;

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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantZoneTabsFragment extends BaseFragment {

    private FragmentFreeZoneListBinding binding;
    private MerchantPagerAdapter pagerAdapter;
    /**
     * Holds the tag request between loadTabs and onDestroyView.
     */
    private Subscription tabsSubscription;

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

    @Override
    public void onDestroyView() {
        // The field is cleared after unsubscribing, so the next view starts with no leftover
        // subscription.
        if (tabsSubscription != null) {
            tabsSubscription.unsubscribe();
            tabsSubscription = null;
        }
        super.onDestroyView();
    }

    private void loadTabs() {
        // There is no guard here, so every view creation sends a fresh request and replaces the
        // pager adapter on success.
        tabsSubscription = ApiClient.getRetrofit().create(FreeApi.class)
                .fetchFreeTags("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        showCategories((FreeTagListBean)response);
                    }

                    public void showCategories(FreeTagListBean categories) {
                        // The child fragment manager scopes the page fragments to this fragment.
                        pagerAdapter = new MerchantPagerAdapter(getChildFragmentManager(), categories);
                        binding.viewPager.setAdapter(pagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                        // The layout's visible flag is set only once the pager has data.
                        binding.setVisible(true);
                    }
                });
    }

}
