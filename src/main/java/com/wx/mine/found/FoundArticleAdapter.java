/*
 * Holds the paged article list for one found tag and turns each article into one of three row
 * layouts, chosen by its article type. Pages are merged through setData: the first page replaces
 * the list and later pages are appended. hasMoreData compares the current page with the server's
 * page count. Each row gets a click listener that reports the row's data position to the single
 * OnItemClickListener set by the owner.
 */
package com.wx.mine.found;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ArticleListItemBinding;
import com.wx.databinding.LargeListItemBinding;
import com.wx.databinding.MultiListItemBinding;
import com.wx.retrofit.bean.ArticleBean;
import com.wx.retrofit.bean.ArticlePage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class FoundArticleAdapter extends RefreshAdapter<ArticlePage, RefreshAdapter.BaseViewHolder> {

    /**
     * Receives taps on the click target bound into each row; it is called without a null check, so
     * it has to be set before rows are bound.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FoundArticleAdapter(Context context) {
        super(context);
    }

    /**
     * Positions index the merged result list, so after two pages of 20 articles, position 25 is
     * the sixth article of the second page.
     */
    public ArticleBean getArticle(int position) {
        return data.getResult().get(position);
    }

    @Override
    public void setData(ArticlePage baseResponse) {
        // A null data also takes the replace branch, so the first response is stored even if
        // currentPage has already moved past firstPage.
        if (currentPage == firstPage || this.data == null) {
            this.data = baseResponse;
        } else {
            this.data.getResult().addAll(baseResponse.getResult());
        }
    }

    @Override
    public boolean hasMoreData() {
        // With a total page count of 3, currentPage values 1 to 3 report more data and 4 reports
        // none; before any response data is null and no more data is reported.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getResult().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        // The article type is used directly as the view type; only the values 1, 2 and 3 get a
        // holder in createContentHolder, for the large, article and multi layouts.
        final ArticleBean article = data.getResult().get(position);
        return article.getArticleType();
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LargeViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_found_large_list, parent, false));
        } else if (viewType == 2) {
            return new ArticleViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_found_article_list, parent, false));
        } else if (viewType == 3) {
            return new MultiViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_found_multi_list, parent, false));
        }
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder vh, final int dataPosition) {
        final int contentPosition = vh.getContentPosition();
        final ArticleBean article = data.getResult().get(dataPosition);

        // The branch is chosen by the holder's content position, and the cast in each branch
        // relies on that value matching the holder class built for the same code in
        // createContentHolder.
        if (contentPosition == 1) {
            final LargeViewHolder largeHolder = (LargeViewHolder) vh;
            largeHolder.binding.setArticle(article);

            // The position is read from the holder at tap time, not taken from the dataPosition
            // passed to this bind.
            largeHolder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(largeHolder.getDataPosition());
                }
            });
        } else if (contentPosition == 2) {
            final ArticleViewHolder articleHolder = (ArticleViewHolder) vh;
            articleHolder.binding.setArticle(article);

            articleHolder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(articleHolder.getDataPosition());
                }
            });
        } else if (contentPosition == 3) {
            final MultiViewHolder multiHolder = (MultiViewHolder) vh;
            multiHolder.binding.setArticle(article);

            multiHolder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(multiHolder.getDataPosition());
                }
            });
        }
    }

    /**
     * The three holder classes differ only in the binding type they cast to; a binding inflated
     * from another layout fails that cast with a ClassCastException.
     */
    class LargeViewHolder extends RefreshAdapter.BaseViewHolder {

        private LargeListItemBinding binding;

        public LargeViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (LargeListItemBinding) binding;
        }
    }

    class ArticleViewHolder extends RefreshAdapter.BaseViewHolder {

        private ArticleListItemBinding binding;

        public ArticleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ArticleListItemBinding) binding;
        }
    }

    class MultiViewHolder extends RefreshAdapter.BaseViewHolder {

        private MultiListItemBinding binding;

        public MultiViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (MultiListItemBinding) binding;
        }
    }

    /**
     * Reports the data position of a tapped row; FoundFragment uses it to toggle praise on that
     * article.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
