/*
 * Fetches the list of found tags once at creation and turns it into a set of swipeable pages, one
 * per tag, with a tab strip above them. The request runs on the IO scheduler and its result
 * arrives on the main thread. There showTags builds the pager adapter from the tags and links the
 * tabs to the pager.
 */
package com.wx.mine.found;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.FoundBinding;
import com.wx.retrofit.api.FindApi;
import com.wx.retrofit.bean.FoundTagListBean;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoundActivity extends BaseActivity {

    private FoundBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_found);
        setupToolbar(binding, R.string.found);

        setupToolbar(binding);

        loadTags();
    }

    private void loadTags() {
        ApiClient.getRetrofit().create(FindApi.class).fetchNodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FoundTagListBean>(this) {
                    @Override
                    public void onSuccess(FoundTagListBean baseResponse) {
                        showTags(baseResponse);
                    }
                });
    }

    /**
     * The adapter must be set before setupWithViewPager so the tab layout can read each page title
     * from it. Tags arrive only after the network call succeeds, so until then the pager has no
     * adapter.
     */
    private void showTags(FoundTagListBean tagList) {
        binding.viewPager.setAdapter(new FoundPagerAdapter(getSupportFragmentManager(), tagList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
