/*
 * Turns paged life-article responses into rows for a refreshing list. The refresh base class
 * passes each loaded page to setData, and getContentCount and bindContentHolder read the item list
 * that builds up. hasMoreData tells the base whether to ask for another page. The page object from
 * the first response holds both the growing item list and the total page count that later pages
 * are checked against.
 */
package com.wx.mine.setting.about.niubuylife;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.IndexNbuylifeListBinding;
import com.wx.retrofit.bean.LifeArticle;
import com.wx.retrofit.bean.LifeArticlePage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class NBuyLifeAdapter extends RefreshAdapter<LifeArticlePage, RefreshAdapter.BaseViewHolder> {

    public NBuyLifeAdapter(Context context) {
        super(context);
    }

    public LifeArticle getItem(int position) {
        return data.getLifeItems().get(position);
    }

    @Override
    public void setData(LifeArticlePage newsPage) {
        // When the base's current page is its first page, or nothing is stored yet, the incoming
        // page replaces data. Otherwise its items are appended to the stored list, so after page 2
        // the list holds page 1's ten items followed by page 2's.
        if (currentPage == firstPage || data == null)
            data = newsPage;
        else
            data.getLifeItems().addAll(newsPage.getLifeItems());
    }

    @Override
    public boolean hasMoreData() {
        // Reports more data while currentPage has not passed the stored total. With a total of 3,
        // currentPage 3 still gives true and currentPage 4 gives false.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getLifeItems().size() : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new NBuyLifeViewHolder(inflater, parent);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        LifeArticle item = data.getLifeItems().get(position);
        NBuyLifeViewHolder viewHolder = (NBuyLifeViewHolder) holder;
        viewHolder.binding.setItem(item);
        // Applies the new item to the views immediately, so a recycled row does not show the
        // previous item's values for a frame.
        viewHolder.binding.executePendingBindings();
    }

    class NBuyLifeViewHolder extends BaseViewHolder {
        private IndexNbuylifeListBinding binding;

        public NBuyLifeViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching, because the RecyclerView adds the row view itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.item_index_nbuylife_list, parent, false);
            setItemView(binding.getRoot());
        }
    }
}
