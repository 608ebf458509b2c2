/*
 * Loads merchant comments into a RecyclerView adapter one page at a time. Each page's bean either
 * replaces the held data or has its comment list appended to it, and each row binds one comment
 * item through data binding. The content count and the more-data check both read the merged bean.
 * MerchantDetailsAdapter reuses the view holder type for its own comment rows.
 */
package com.wx.life.details.comment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.MerchantCommentItemBinding;
import com.wx.retrofit.bean.LifeMerchantCommentItemBean;
import com.wx.retrofit.bean.LifeMerchantCommentListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class CommentListAdapter extends RefreshAdapter<LifeMerchantCommentListBean, RefreshAdapter.BaseViewHolder> {


    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(LifeMerchantCommentListBean newData) {
        // A first-page load or a missing bean replaces everything. Later pages only append their
        // list, so the other fields of the held bean, such as the total page count, stay those of
        // the last replacing page.
        if (currentPage == firstPage || data == null) {
            data = newData;
        } else {
            data.getList().addAll(newData.getList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // More pages exist while currentPage has not passed the reported total; e.g. with a total
        // of 3, currentPage 3 gives true and 4 gives false.
        return data != null && currentPage <= data.getTotalPage();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getList().size() : 0;
    }

    @Override
    public CommentViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_life_merchant_comment_list, parent, false));
    }

    @Override
    public void bindContentHolder(BaseViewHolder contentHolder, int position) {
        bindViewHolder((CommentViewHolder) contentHolder, position);
    }

    public void bindViewHolder(CommentViewHolder holder, int position) {
        // Position is a content index into the merged list. executePendingBindings applies the
        // comment right away rather than on the next frame.
        LifeMerchantCommentItemBean itemBean = data.getList().get(position);
        holder.binding.setComment(itemBean);
        holder.binding.executePendingBindings();
    }

    public static class CommentViewHolder extends BaseViewHolder {

        public MerchantCommentItemBinding binding;

        public CommentViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            // The cast requires a binding inflated from item_life_merchant_comment_list, as both
            // adapters do.
            binding = (MerchantCommentItemBinding) itemBinding;
        }
    }


}
