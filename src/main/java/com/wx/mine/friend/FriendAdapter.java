/*
 * Shows a friend list response as data-bound rows, with a gender icon at the right of each row's
 * subtitle. setData swaps in a whole response and redraws. The list base class sizes the list from
 * getDataCount and asks createItemViewHolder and bindItem for rows. bindItem reads friends through
 * getItem from the shared data field.
 */
package com.wx.mine.friend;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.databinding.MyFriendItemBinding;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class FriendAdapter extends RefreshListAdapter<FriendListResult, FriendAdapter.FriendViewHolder> {

    public FriendAdapter(Context context) {
        super(context);
    }

    /**
     * Assumes data and its result list are non-null and position is below getDataCount; the list
     * only asks for positions in that range.
     */
    public FriendInfo getItem(int position) {
        return data.getResult().get(position);
    }

    /**
     * Replaces the whole response rather than appending, then redraws every row.
     */
    @Override public void setData(FriendListResult data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override public int getDataCount() {
        // A null response, or one without a result list, counts as empty.
        return data!= null && data.getResult() != null ? data.getResult().size() : 0;
    }

    @Override public FriendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_my_friend, parent, false));
    }

    @Override public void bindItem(FriendViewHolder holder, int position) {
        FriendInfo item = getItem(position);
        holder.binding.setFriendBean(item);
        // Holders are recycled, so the icon is cleared first; without this, a friend with no known
        // sex code would keep the previous row's icon.
        holder.binding.subtitleView.setCompoundDrawables(null, null, null, null);

        // Sex code 1 shows the male icon and 2 the female icon; any other code leaves the subtitle
        // without an icon.
        if (item.isMale()) {
            setIconDrawable(context, holder.binding.subtitleView, R.mipmap.icon_wdhy_man);
        } else if (item.isFemale()){
            setIconDrawable(context, holder.binding.subtitleView, R.mipmap.icon_wdhy_women);
        }
    }

    public void setIconDrawable(Context context, TextView tv, int iconRes) {
        Drawable genderDrawable = context.getResources().getDrawable(iconRes);
        // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are set to
        // the drawable's minimum size first.
        genderDrawable.setBounds(0, 0, genderDrawable.getMinimumWidth(), genderDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, genderDrawable, null);
    }

    class FriendViewHolder extends BaseViewHolder {
        private MyFriendItemBinding binding;

        public FriendViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast holds for holders made by createItemViewHolder, which inflates
            // item_my_friend.
            this.binding = (MyFriendItemBinding) binding;
        }
    }
}
