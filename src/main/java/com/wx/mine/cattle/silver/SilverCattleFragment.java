/*
 * Shows the remaining silver cattle and a two-tab pager of record lists, loading both lazily. Work
 * starts only once the view exists and the fragment is visible to the user. onViewCreated and
 * setUserVisibleHint each check the other's flag, so whichever comes second starts the work.
 * Repeated triggers are cheap: the remaining count is fetched only while the binding has none, and
 * the pager is set up only once.
 */
package com.wx.mine.cattle.silver;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.SilverCattleBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.SilverRemainNiuBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SilverCattleFragment extends BaseFragment {

    private SilverCattleBinding binding;

    private SilverCattlePagerAdapter pagerAdapter;

    /**
     * Set in onViewCreated; it keeps setUserVisibleHint from touching binding before the layout is
     * inflated.
     */
    private boolean viewCreated;

    /**
     * The latest visibility from setUserVisibleHint, which can arrive before or after the view
     * exists.
     */
    private boolean userVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_silver_cattle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (userVisible) {
            loadSilverInfo();
            initTabs();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (viewCreated && userVisible) {
            loadSilverInfo();
            initTabs();
        }
    }

    private void loadSilverInfo() {
        // Skips the request once a result is bound, so becoming visible again does not fetch
        // again.
        if (binding.getCattle() == null) {
            ApiClient.getRetrofit()
                    .create(WalletApi.class)
                    .fetchSilverRemainNiu()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(getContext()) {
                        // These empty overrides replace ApiSubscriber's loading hooks with no-ops
                        // for this fetch.
                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            handleRemainNiu((SilverRemainNiuBean) response);
                        }

                        public void handleRemainNiu(SilverRemainNiuBean data) {
                            binding.setCattle(data);
                        }
                    });
        }
    }

    private void initTabs() {
        if (pagerAdapter == null) {
            // Uses the child fragment manager so the list pages belong to this fragment.
            pagerAdapter = new SilverCattlePagerAdapter(getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            // The tabs take their titles from the adapter's getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }
}
