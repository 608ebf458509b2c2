/*
 * Adapts a DiscussListBean to two row layouts, chosen by each comment's discussType: 0 uses the
 * goods comment layout and 1 uses the merchant comment layout. The base adapter asks getItemType
 * for a view type, createItemViewHolder builds the matching typed holder, and bindItem casts the
 * holder back to fill it. In either row, tapping a picture opens PictureViewerActivity with that
 * comment's picture list and the tapped index.
 */
package com.wx.mine.response.comment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.wx.databinding.ItemMyGoodsCommentListBinding;
import com.wx.databinding.ItemMyMerchantCommentListBinding;
import com.wx.retrofit.bean.DiscussBean;
import com.wx.retrofit.bean.DiscussListBean;
import com.wx.widget.PictureLayout;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * 我的商品评论适配器
 */

public class CommentAdapter extends RefreshListAdapter<DiscussListBean, RefreshListAdapter.BaseViewHolder> {

    /**
     * Keeps the binding already cast to the goods layout so bindItem can reach its fields.
     */
    class GoodsCommentViewHolder extends RefreshListAdapter.BaseViewHolder {
        private ItemMyGoodsCommentListBinding binding;
        public GoodsCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemMyGoodsCommentListBinding) binding;
        }
    }
    class MerchantCommentViewHolder extends RefreshListAdapter.BaseViewHolder {
        private ItemMyMerchantCommentListBinding binding;
        public MerchantCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemMyMerchantCommentListBinding) binding;
        }
    }

    public CommentAdapter(Context context) {
        super(context);
    }

    /**
     * 设置列表数据
     * @param discussList
     */
    @Override
    public void setData(DiscussListBean discussList) {
        // Replaces the whole list on every call and never appends, so each delivery is treated as
        // the complete set of comments.
        data = discussList;
    }

    /**
     * 获得长度
     * @return
     */
    @Override
    public int getDataCount() {
        // Null data gives a count of 0, which keeps the list empty before the first load.
        return data != null ? data.getAllDiscuss().size() : 0;
    }

    /**
     * 根据位置获得评论的类型
     * @param position
     * @return
     */
    @Override
    public int getItemType(int position) {
        // discussType is used directly as the view type, so it must be 0 or 1 to match a holder
        // created below.
        return data.getAllDiscuss().get(position).getDiscussType();
    }

    /**
     * 根据ViewType创建Item的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RefreshListAdapter.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new GoodsCommentViewHolder
                    (DataBindingUtil.inflate(inflater, R.layout.item_my_goods_comment_list, parent, false));
        } else if(viewType == 1) {
            return new MerchantCommentViewHolder
                    (DataBindingUtil.inflate(inflater, R.layout.item_my_merchant_comment_list, parent, false));
        } else {
            return null;
        }
    }

    /**
     * 绑定ViewHolder，对商品评论和商家评论设置不同的数据
     * @param holder
     * @param position
     */
    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final DiscussBean discussBean = data.getAllDiscuss().get(position);
        // Branches on the holder's view type, which matches the class built in
        // createItemViewHolder, so the cast in each branch holds.
        final int viewType = holder.getItemViewType();
        if (viewType == 0) {
            GoodsCommentViewHolder commentViewHolder = (GoodsCommentViewHolder)holder;
            commentViewHolder.binding.setComment(discussBean);
            commentViewHolder.binding.pictureLayout.setOnPictureItemClickListener(new
                   PictureLayout.OnPictureItemClickListener() {
                       @Override
                       public void onItemClick(String picture, int position) {
                           // Looks the comment up by the holder's position at tap time instead of
                           // the captured position, so it follows the row if the list has shifted
                           // since binding. The inner position parameter is the tapped picture's
                           // index.
                           DiscussBean discuss = data.getAllDiscuss().get(holder.getAdapterPosition());
                           Intent intent = new Intent(context, PictureViewerActivity.class);
                           intent.putExtra("viewerList", discuss.getPictureUris());
                           intent.putExtra("viewPosition", position);
                           context.startActivity(intent);
                       }
                   });
            // Applies the new comment to the views immediately instead of waiting for the next
            // frame, so a recycled row never briefly shows old data.
            commentViewHolder.binding.executePendingBindings();
        } else if(viewType == 1) {
            MerchantCommentViewHolder merchantViewHolder = (MerchantCommentViewHolder)holder;
            merchantViewHolder.binding.setComment(discussBean);
            merchantViewHolder.binding.pictureLayout.setOnPictureItemClickListener(new
                   PictureLayout.OnPictureItemClickListener() {
                       @Override
                       public void onItemClick(String picture, int position) {
                           // Same lookup as the goods row; the position is read when the tap
                           // happens.
                           DiscussBean discuss = data.getAllDiscuss().get(holder.getAdapterPosition());
                           Intent intent = new Intent(context, PictureViewerActivity.class);
                           intent.putExtra("viewerList", discuss.getPictureUris());
                           intent.putExtra("viewPosition", position);
                           context.startActivity(intent);
                       }
                   });
            merchantViewHolder.binding.executePendingBindings();
        }
    }
}
