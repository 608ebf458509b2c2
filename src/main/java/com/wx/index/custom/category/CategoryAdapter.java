/*
 * Feeds the category grid from a CustomCategoryListBean. The count, the view type and the binding
 * all index the bean's category list by the same position. Entries whose isTitleType() is true get
 * view type 1 and the title layout; all others get type 0 and the regular item layout. setData
 * replaces the held bean on the first page and appends later pages' categories to it, so the
 * adapter keeps one growing list across paging.
 */
package com.wx.index.custom.category;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.CustomCategoryListItemBinding;
import com.wx.databinding.CustomCategoryTitleListItemBinding;
import com.wx.retrofit.bean.CustomCategoryBean;
import com.wx.retrofit.bean.CustomCategoryListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Adapter of the custom category list.
 */

public class CategoryAdapter extends RefreshAdapter<CustomCategoryListBean, RefreshAdapter.BaseViewHolder> {
    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(CustomCategoryListBean data) {
        // Categories are appended only when loading past firstPage while a bean is already held. A
        // first-page load, or any load with nothing held, replaces the bean, so a refresh drops
        // earlier pages. Example: page 1 brings 8 categories and page 2 brings 4, so the list then
        // holds 12.
        if (currentPage != firstPage && this.data != null) {
            this.data.getCategoryList().addAll(data.getCategoryList());
        } else {
            this.data = data;
        }
    }

    public CustomCategoryBean getItem(int position) {
        return this.data.getCategoryList().get(position);
    }

    @Override
    public int getContentCount() {
        // Returns zero before any data arrives, so the list can render empty without reading a
        // null bean.
        return this.data != null ? this.data.getCategoryList().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        CustomCategoryBean item = this.data.getCategoryList().get(position);
        // Type 1 marks a title row. CustomCategoryListActivity also reads this value to give such
        // rows the full width of the grid.
        return item.isTitleType() ? 1 : 0;
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(
            final ViewGroup parent,
            final int viewType) {

        // These two codes must match the ones returned by getContentViewType; any other code
        // yields no holder.
        if (viewType == 0) {
            CustomCategoryListItemBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.item_custom_category_list, parent, false);
            return new ItemViewHolder(binding);
        } else if (viewType == 1) {
            CustomCategoryTitleListItemBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.item_custom_category_title_list, parent, false);
            return new TitleViewHolder(binding);
        }

        return null;
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        final CustomCategoryBean itemBean = this.data.getCategoryList().get(position);
        int itemType = holder.getContentPosition();
        if (itemType == 0) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.binding.setCategory(itemBean);
        } else if (itemType == 1) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.binding.setCategory(itemBean);
        }
    }

    /**
     * Keeps the binding typed to the item layout. The binding passed in must be of that type, or
     * the cast fails.
     */
    public class ItemViewHolder extends RefreshAdapter.BaseViewHolder {
        private CustomCategoryListItemBinding binding;

        public ItemViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CustomCategoryListItemBinding) binding;
        }
    }

    /**
     * Same as ItemViewHolder, but for the title layout's binding type.
     */
    public class TitleViewHolder extends RefreshAdapter.BaseViewHolder {
        private CustomCategoryTitleListItemBinding binding;

        public TitleViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CustomCategoryTitleListItemBinding) binding;
        }
    }
}
