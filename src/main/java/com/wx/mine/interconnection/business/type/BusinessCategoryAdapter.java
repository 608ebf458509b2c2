/*
 * Shows the root category list with one highlighted entry. setSelected records the chosen index
 * and rebinds the previous and new rows. bindContentHolder compares each position with that index
 * to set the row's selected state.
 */
package com.wx.mine.interconnection.business.type;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.BusinessCategoryItemBinding;
import com.wx.retrofit.bean.IdNameBean;
import com.wx.retrofit.bean.IdNameListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * Adapter for the category list.
 *
 */

public class BusinessCategoryAdapter extends RefreshAdapter<IdNameListBean, BusinessCategoryAdapter.CategoryViewHolder> {
  /**
   * -1 means nothing is selected, so no row matches in bindContentHolder.
   */
  private int selectedIndex = -1;

  public BusinessCategoryAdapter(Context context) {
    super(context);
  }

  /**
   * Example: with row 2 selected, selecting 5 rebinds rows 2 and 5. Selecting 2 again rebinds row
   * 2 twice, and it stays selected.
   */
  public void setSelected(int position) {
    int oldIndex = selectedIndex;
    this.selectedIndex = position;
    if (oldIndex != -1) {
      notifyItemChanged(oldIndex);
    }
    notifyItemChanged(selectedIndex);
  }

  public IdNameBean getCategory(int position) {
    return data.getList().get(position);
  }

  /**
   * Replacing the data keeps selectedIndex, so the index then points at whatever sits at that
   * position in the new list.
   */
  @Override public void setData(IdNameListBean data) {
    this.data = data;
  }

  @Override public int getContentCount() {
    return data != null ? data.getList().size() : 0;
  }

  @Override public CategoryViewHolder createContentHolder(ViewGroup parent, int viewType) {
    return new CategoryViewHolder(
        DataBindingUtil.inflate(inflater, R.layout.item_business_category_list, parent, false));
  }

  @Override public void bindContentHolder(CategoryViewHolder holder, int position) {
    holder.binding.setCategoryName(getCategory(position).getItemName());
    holder.binding.setSelected(selectedIndex == position);
  }

  class CategoryViewHolder extends RefreshAdapter.BaseViewHolder {
    private BusinessCategoryItemBinding binding;

    CategoryViewHolder(ViewDataBinding itemBinding) {
      super(itemBinding.getRoot());
      this.binding = (BusinessCategoryItemBinding) itemBinding;
    }
  }
}
