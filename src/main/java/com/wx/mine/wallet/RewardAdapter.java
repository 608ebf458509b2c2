/*
 * Shows a paged list of friend referral rewards, binding each FriendRewardInfo to an
 * ItemRecommendFriendRewardBinding row. Each FriendRewardPage passed to setData goes to addData,
 * which replaces the stored page on the default page or when empty and otherwise appends its
 * result list. canLoadMore and getDataCount read that stored page. bindItem and
 * createItemViewHolder pass their work to the typed createHolder and bindViewHolder.
 */
package com.wx.mine.wallet;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemRecommendFriendRewardBinding;
import com.wx.retrofit.bean.FriendRewardInfo;
import com.wx.retrofit.bean.FriendRewardPage;
import com.wx.widget.RefreshListAdapter.BaseViewHolder;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import android.databinding.DataBindingUtil;

/**
 * 推荐好友奖励
 */

public class RewardAdapter extends RefreshListAdapter {

    public RewardAdapter(Context context) {
        super(context);
    }

    public void addData(FriendRewardPage data) {
        // On the default page, or before any data, the new page replaces everything. Otherwise its
        // rewards are added to the end of the stored list.
        if ((page == defaultPage) || this.data == null) {
            this.data = data;
        } else {
            ((FriendRewardPage) this.data).getResult().addAll(data.getResult());
        }
    }

    @Override
    public boolean canLoadMore() {
        // For example, with a page total of 5, page 5 still loads and page 6 stops. With nothing
        // loaded it is false.
        return data != null && page <= ((FriendRewardPage) data).getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data != null ? ((FriendRewardPage) data).getResult().size() : 0;
    }

    public RewardViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemRecommendFriendRewardBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_recommend_friend_reward, parent, false);
        return new RewardViewHolder(binding);
    }

    public void bindViewHolder(RewardViewHolder holder, int position) {
        // position indexes the rewards gathered across all loaded pages.
        FriendRewardInfo reward = ((FriendRewardPage) data).getResult().get(position);
        holder.binding.setReward(reward);
    }

    public class RewardViewHolder extends BaseViewHolder {

        private ItemRecommendFriendRewardBinding binding;

        public RewardViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast expects a binding inflated from item_recommend_friend_reward, which
            // createHolder supplies.
            this.binding = (ItemRecommendFriendRewardBinding) binding;
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        RewardViewHolder hu = (RewardViewHolder) holder;
        bindViewHolder(hu, position);
    }

    @Override
    public void setData(Object data) {
        addData((FriendRewardPage) data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
