/*
 * Feeds a CircleFilterList into a RefreshAdapter as one flat list, in which entries without a
 * filter id are title rows and the rest are selectable items. getContentViewType decides the row
 * kind, createContentHolder inflates the matching data-bound layout, and bindContentHolder writes
 * the filter name into it. The host activity reads entries back through getFilter and isCircle to
 * build its click intents and grid span sizes.
 */
package com.wx.life.filter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.LifeCategoryContentItemBinding;
import com.wx.databinding.LifeCategoryTitleItemBinding;
import com.wx.retrofit.bean.CircleFilterList;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class LifeFilterAdapter extends RefreshAdapter<CircleFilterList, RefreshAdapter.BaseViewHolder> {

    public LifeFilterAdapter(Context context) {
        super(context);
    }

    /**
     * Indexes the filtered list directly, so setData must have run and the index must be below
     * getContentCount.
     */
    public MerchantFilterItem getFilter(int index) {
        return data.getFilteredList().get(index);
    }

    // Positions up to the size of the round list belong to the circle section
    public boolean isCircle(int position) {
        // Example: with a round list of 3 entries, positions 0 through 3 return true and 4 onward
        // return false, since the test is less-or-equal.
        return position <= data.getRoundList().size();
    }

    @Override
    public void setData(CircleFilterList content) {
        // Only stores the list; nothing is notified here.
        this.data = content;
    }

    @Override
    public int getContentCount() {
        // Zero until setData has supplied a list.
        return data != null ? data.getFilteredList().size() : 0;
    }

    // 0: title row, 1: content item
    @Override
    public int getContentViewType(int i) {
        MerchantFilterItem item = getFilter(i);
        // The activity's span lookup uses the same null-id test, and the divider decoration keys
        // on the type 0 returned here, so all three agree on which rows are titles.
        if (item.getFilterId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ContentViewHolder(inflater, parent);
        } else if (viewType == 0) {
            return new TitleViewHolder(inflater, parent);
        }
        // Not reached for types from getContentViewType, which yields only 0 or 1.
        return null;
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder baseViewHolder, int i) {
        // The holder's getContentPosition value is compared with the view types 1 and 0 to choose
        // which holder class to cast to.
        int headerOritation = baseViewHolder.getContentPosition();
        MerchantFilterItem item = getFilter(i);
        if (headerOritation == 1) {
            ContentViewHolder viewHolder = (ContentViewHolder) baseViewHolder;
            viewHolder.binding.setCategoryContent(item.getFilterName());

        } else if (headerOritation == 0) {
            TitleViewHolder viewHolder = (TitleViewHolder) baseViewHolder;
            viewHolder.binding.setCategoryTitle(item.getFilterName());
        }
    }

    private class ContentViewHolder extends RefreshAdapter.BaseViewHolder {

        private LifeCategoryContentItemBinding binding;

        ContentViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_life_filter_category_content_list, parent, false);
            setItemView(binding.getRoot());
        }
    }

    private class TitleViewHolder extends RefreshAdapter.BaseViewHolder {

        private LifeCategoryTitleItemBinding binding;

        TitleViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_life_filter_category_title_list, parent, false);
            setItemView(binding.getRoot());
        }

        /**
         * Title rows replace the base holder's click handling with an empty body.
         */
        @Override
        public void onClick(View v) {

        }
    }

}
