/*
 * Holds one GoodsCommentListBean whose comment list grows page by page, and binds each comment to
 * a data-bound row. setData either replaces the stored bean or appends a later page's comments to
 * it. getContentCount reports that list's size, and bindContentHolder binds the item and opens a
 * picture viewer when one of its pictures is tapped.
 */
package com.wx.goods.details.comment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.GoodsCommentItemBinding;
import com.wx.mine.response.comment.PictureViewerActivity;
import com.wx.retrofit.bean.GoodsCommentItemBean;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.wx.widget.PictureLayout;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class GoodsCommentListAdapter extends RefreshAdapter<GoodsCommentListBean, GoodsCommentListAdapter.CommentViewHolder> {

    public GoodsCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(GoodsCommentListBean commentListBean) {
        // A first-page load replaces the stored bean; any later page appends its comments, so a
        // page of 10 after a page of 10 gives 20 rows.
        if (currentPage == firstPage || data == null) {
            data = commentListBean;
        } else {
            data.getComments().addAll(commentListBean.getComments());
        }
    }

    @Override
    public int getContentCount() {
        // Returns 0 until the first page has been stored.
        return data != null ? data.getComments().size() : 0;
    }

    @Override
    public CommentViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_goods_comment_list, parent, false));
    }

    @Override
    public void bindContentHolder(final CommentViewHolder holder, int position) {
        final GoodsCommentItemBean goodsComment = data.getComments().get(position);
        holder.binding.setGoodsComment(goodsComment);
        holder.binding.pictureLayout.setOnPictureItemClickListener(new PictureLayout.OnPictureItemClickListener() {
            @Override
            public void onItemClick(String picture, int position) {
                // The item is looked up again at click time through holder.getDataPosition(), so a
                // recycled holder opens the pictures of the row it currently shows; position here
                // is the tapped picture's index, not the row's.
                GoodsCommentItemBean goodsComment = data.getComments().get(holder.getDataPosition());
                Intent intent = new Intent(context, PictureViewerActivity.class);
                intent.putExtra("viewerList", goodsComment.getPicUris());
                intent.putExtra("viewPosition", position);
                context.startActivity(intent);
            }
        });
        // Evaluates the bindings now rather than on the next frame, so the row shows the new item
        // before it is laid out.
        holder.binding.executePendingBindings();
    }

    public static class CommentViewHolder extends RefreshAdapter.BaseViewHolder {

        private GoodsCommentItemBinding binding;

        public CommentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast requires the inflated layout's binding to be a GoodsCommentItemBinding; any
            // other binding throws ClassCastException.
            this.binding = (GoodsCommentItemBinding) binding;
        }
    }
}
