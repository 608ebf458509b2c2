/*
 * Lays out the details list as one introduction row followed by the article's comments. Row 0
 * renders the page's remark as HTML in a WebView, and each later row binds the comment at its
 * position minus one. Paging follows the same rule as the article list: the first page replaces
 * the data and later pages add their comments to it.
 */
package com.wx.mine.found.details;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.CommentListItemBinding;
import com.wx.databinding.IntroListItemBinding;
import com.wx.retrofit.bean.ShowPage;
import com.wx.retrofit.bean.ShowRecord;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class DetailsAdapter extends RefreshAdapter<ShowPage, RefreshAdapter.BaseViewHolder> {

    public DetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ShowPage baseResponse) {
        if (currentPage == firstPage || this.data == null) {
            this.data = baseResponse;
        } else {
            this.data.getResult().addAll(baseResponse.getResult());
        }
    }

    // one extra row at the top for the article introduction
    @Override
    public int getContentCount() {
        // With 20 comments loaded this gives 21 rows; a page with no comments still gives the
        // single intro row, and no data gives none.
        return data != null ? data.getResult().size() + 1 : 0;
    }

    @Override
    public boolean hasMoreData() {
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentViewType(int position) {
        // Type 1 is the intro at row 0 and type 0 is every comment row, matching the two branches
        // in createContentHolder.
        return position == 0 ? 1 : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int contentViewType) {
        if (contentViewType == 0) {
            return new CommentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_found_comment_list, parent, false));
        } else if (contentViewType == 1) {
            return new IntroViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_found_intro_list, parent, false));
        }
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        int contentPosition = holder.getContentPosition();
        if (contentPosition == 0) {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Subtracting one skips the intro row, so with 21 rows, row 1 shows comment 0 and row
            // 20 shows comment 19.
            ShowRecord record = data.getResult().get(position - 1);
            commentViewHolder.binding.setComment(record);
            // executePendingBindings applies the new comment at once instead of on the next frame,
            // so a recycled row does not briefly show its previous comment.
            commentViewHolder.binding.executePendingBindings();
        } else if (contentPosition == 1) {
            IntroViewHolder introViewHolder = (IntroViewHolder) holder;
            // The remark is formatted as HTML and rendered in the WebView as is, decoded as
            // UTF-8.
            introViewHolder.binding.webView.loadDataWithBaseURL(null, TextFormat.wrapHtml(data.getRemark()), "text/html", "UTF-8", null);
            introViewHolder.binding.executePendingBindings();
        }
    }

    class CommentViewHolder extends BaseViewHolder {

        private CommentListItemBinding binding;

        public CommentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CommentListItemBinding) binding;
        }
    }

    class IntroViewHolder extends BaseViewHolder {

        private IntroListItemBinding binding;

        public IntroViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (IntroListItemBinding) binding;
        }
    }
}
