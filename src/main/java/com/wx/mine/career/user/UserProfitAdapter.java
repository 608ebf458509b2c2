/*
 * Turns member pages into list rows. The first CommentPage received is kept as the store, and
 * later pages add their items to its list. Counting, the load-more check and binding all read that
 * one stored page.
 */
package com.wx.mine.career.user;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ProfitUserListBinding;
import com.wx.retrofit.bean.CommentItem;
import com.wx.retrofit.bean.CommentPage;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class UserProfitAdapter extends RefreshListAdapter<CommentPage, UserProfitAdapter.UserItemHolder> {

    public UserProfitAdapter(Context context) {
        super(context);
    }

    /**
     * On the default page or with nothing stored, the new page becomes the store. Otherwise its
     * items join the stored list, and the stored total page count is kept.
     */
    @Override public void setData(CommentPage commentPage) {
        if (page == defaultPage || data == null) {
            this.data = commentPage;
        } else {
            ((CommentPage) data).getItems().addAll(commentPage.getItems());
        }
    }

    @Override public boolean canLoadMore() {
        // Example: with a total of 2 pages, page 2 still loads and page 3 stops. Nothing loads
        // while data is null.
        return data != null && page <= ((CommentPage) data).getTotalPageCount();
    }

    @Override public int getDataCount() {
        return data == null ? 0 : ((CommentPage) data).getItems().size();
    }

    @Override public UserItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new UserItemHolder(DataBindingUtil.inflate(inflater, R.layout.item_profit_user_list, parent, false));
    }

    @Override public void bindItem(UserItemHolder holder, int position) {
        // position indexes the merged item list that getDataCount sizes.
        CommentItem item = ((CommentPage) data).getItems().get(position);
        holder.binding.setItem(item);
    }

    class UserItemHolder extends BaseViewHolder {

        private ProfitUserListBinding binding;

        public UserItemHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ProfitUserListBinding) binding;
        }
    }
}
