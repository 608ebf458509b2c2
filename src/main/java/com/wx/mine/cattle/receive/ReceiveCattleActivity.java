/*
 * Builds a tabbed screen. On create it inflates the layout, sets up the toolbar and requests the
 * tag list from WalletApi on an IO thread. The response comes back on the main thread, is cast to
 * TagList and is handed to a ReceiveCattlePagerAdapter, which creates one ReceiveCattleFragment
 * per tab. The tab layout then mirrors the pager.
 */
package com.wx.mine.cattle.receive;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ReceiveCattleBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.TagList;
import com.pridera.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveCattleActivity extends BaseActivity {
	
	private ReceiveCattleBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_cattle);
		setupToolbar(binding, getResources().getString(R.string.get_cattle));
		setupToolbar(binding);
		// Tabs appear only after this request succeeds; until then the pager has no adapter.
		loadData();
	}
	
	private void loadData() {
		ApiClient.getRetrofit()
				.create(WalletApi.class)
				.fetchTagsList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber<BaseResponse>(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						handleTags((TagList) response);
					}

					public void handleTags(TagList tagList) {
						setupTabs(tagList);
					}
				});
	}
	
	private void setupTabs(TagList tagList) {
		ReceiveCattlePagerAdapter pagerAdapter = new ReceiveCattlePagerAdapter(getSupportFragmentManager(), tagList);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
