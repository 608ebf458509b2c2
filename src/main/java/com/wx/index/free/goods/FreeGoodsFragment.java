/*
 * Loads the free-goods tags once the view exists and shows one pager page per tag, with the tab
 * strip bound to the pager. The tag request is kept as a Subscription so it can be cancelled when
 * the view is torn down.
 */
package com.wx.index.free.goods;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class FreeGoodsFragment extends BaseFragment {

    private FragmentFreeZoneListBinding binding;
    private FreeGoodsPagerAdapter pagerAdapter;
    private Subscription tagsSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_zone_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags are fetched each time the view is created, so a recreated view asks the server
        // again.
        loadTabs();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps a late response from reaching onTagsLoaded after the view, and with
        // it the binding, is gone.
        if (tagsSubscription != null) {
            tagsSubscription.unsubscribe();
            tagsSubscription = null;
        }
        super.onDestroyView();
    }

    private void loadTabs() {
        FreeApi api = ApiClient.getRetrofit().create(FreeApi.class);
        tagsSubscription = api.fetchFreeTags("0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onTagsLoaded((FreeTagListBean) response);
                    }

                    public void onTagsLoaded(FreeTagListBean tagList) {
                        // The pages are fragments nested in this one, so they belong to the child
                        // fragment manager.
                        pagerAdapter = new FreeGoodsPagerAdapter(getChildFragmentManager(), tagList);
                        binding.viewPager.setAdapter(pagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                        // Content becomes visible only here, once the pager and tabs are ready.
                        binding.setVisible(true);
                    }
                });
    }
}
