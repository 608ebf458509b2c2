/*
 * Lists rewards earned from recommended friends, ten per page, with a help icon in the toolbar
 * that opens a web page explaining the reward. Paging follows the recycler view's callbacks:
 * refresh requests the adapter's default page, and loading requests its current page. Each
 * successful page is appended, and for users whose stored isPartner flag is true, the page's
 * reward message also fills the header label. Business and network errors both end the refresh
 * state.
 */
package com.wx.mine.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.WalletRecommendFriendRewardBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.FriendRewardPage;
import com.wx.util.StorageUtil;
import com.wx.web.X5WebActivity;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

public class WalletRewardActivity extends BaseActivity {
    private WalletRecommendFriendRewardBinding binding;
    private RewardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_recomment_friend_reward);

        setupToolbar(binding, R.string.recommend_friend_reward);
        setupToolbar(binding);
        setupHelpButton();
        setupRecyclerView();
    }

    private void setupHelpButton() {
        // Uses setToolbarAction with an icon, instead of the text action item used on the other
        // wallet screens.
        setToolbarAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.icon_wdqb_help))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WalletRewardActivity.this, X5WebActivity.class);
                        // The help page is passed to the web screen as the title and url extras.
                        intent.putExtra("title", getString(R.string.recommend_reward_info));
                        intent.putExtra("url", ApiClient.RECOMMEND_REWARD_URL);
                        startActivity(intent);
                    }
                }));
    }

    private void setupRecyclerView() {
        adapter = new RewardAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this)
                .addTopSpaceIf(10, true)
                .addBottomSpace(10));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRewards(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadRewards(adapter.getPage());
            }
        });
        binding.recyclerView.startLoadMore();
    }

    private void loadRewards(final int pageIndex) {
        ApiClient.getRetrofit().create(BalanceApi.class)
                .getRecomReward(pageIndex, 10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        appendRewards((FriendRewardPage) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessError((FriendRewardPage) response);
                    }

                    public void appendRewards(FriendRewardPage page) {
                        // A missing flag reads as false, so the label is never touched for users
                        // who are not partners.
                        boolean isPartner = StorageUtil.getBoolean("isPartner", false);
                        // A null or empty message leaves the label's current text in place instead
                        // of clearing it: a partner whose page carries "" keeps the old label.
                        if (isPartner && !TextUtils.isEmpty(page.getFriendRewardMsg())) {
                            binding.setLabel(page.getFriendRewardMsg());
                        }
                        // The page is appended whether or not the label changed.
                        binding.recyclerView.appendData(page);
                    }

                    public void handleBusinessError(FriendRewardPage page) {
                        // ApiSubscriber's default business-error handling runs before the list's
                        // refresh state is cleared.
                        super.onBusinessError(page);
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        super.onNetworkError(throwable);
                        // This matches the business-error path, so a dropped connection does not
                        // leave the list refreshing.
                        binding.recyclerView.finishRefresh();
                    }
                });
    }
}
