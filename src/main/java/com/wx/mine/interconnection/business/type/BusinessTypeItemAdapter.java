/*
 * Shows the business types under a chosen category as one flat list, mixing title rows (view type
 * 0) and type cells (view type 1), with multiple selection. Selections are kept in a map from
 * flat-list position to the bean at that position. toggleSelection adds or removes an entry and
 * rebinds the row, and binding reads the map to mark rows. Title rows only pass clicks on when
 * their binding is marked selected, which bindContentHolder sets from the bean's optional flag.
 */
package com.wx.mine.interconnection.business.type;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.BusinessTypeItemBinding;
import com.wx.databinding.BusinessTypeTitleItemBinding;
import com.wx.retrofit.bean.CategoryBean;
import com.wx.retrofit.bean.CategoryListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for business types inside a selected category.
 * Supports multiselection of child business types.
 */

public class BusinessTypeItemAdapter
    extends RefreshAdapter<CategoryListBean, RefreshAdapter.BaseViewHolder> {
  /**
   * Keyed by position, so entries only stay meaningful while the same flat list is shown.
   */
  private Map<Integer,CategoryBean> selectedItems = new HashMap<>();

  public BusinessTypeItemAdapter(Context context) {
    super(context);
  }

  public Map<Integer,CategoryBean> getSelectedItems() {
    return selectedItems;
  }

  /**
   * Keeps the given map itself, so later toggles change the caller's map. A null argument keeps
   * the current map.
   */
  public void setSelectedItems(Map<Integer,CategoryBean> selectedItems) {
    if (selectedItems!=null) {
      this.selectedItems = selectedItems;
    }
  }

  /**
   * Toggles by presence: a missing key adds the bean now at that position, and an existing key
   * removes it.
   */
  public void toggleSelection(int position) {
    CategoryBean categoryBean = selectedItems.get(position);
    if (categoryBean == null) {
      selectedItems.put(position,getItem(position));
    } else {
      selectedItems.remove(position);
    }
    notifyItemChanged(position);
  }

  public CategoryBean getItem(int position) {
    return data.getFlatList().get(position);
  }

  /**
   * New data clears all selections, since the old positions no longer match.
   */
  @Override public void setData(CategoryListBean data) {
    this.data = data;
    selectedItems.clear();
  }

  @Override public int getContentCount() {
    return data != null ? data.getFlatList().size() : 0;
  }

  /**
   * Also used by the grid's span lookup, where type 0 spans the full row.
   */
  @Override public int getContentViewType(int position) {
    return getItem(position).isTitle() ? 0 : 1;
  }

  @Override
  public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
    if (viewType == 1)
      return new TypeItemViewHolder(
          DataBindingUtil.inflate(inflater, R.layout.item_business_type_list, parent, false));
    else if (viewType == 0)
      return new TypeTitleViewHolder(
          DataBindingUtil.inflate(inflater, R.layout.item_business_type_title_list, parent, false));
    else
      return null;
  }

  @Override public void bindContentHolder(BaseViewHolder holder, int position) {
    CategoryBean businessType = getItem(position);
    boolean selected = (selectedItems.get(position) != null);
    switch (holder.getContentPosition()) {
      case 1:
        TypeItemViewHolder itemViewHolder = (TypeItemViewHolder) holder;
        itemViewHolder.binding.setTypeName(businessType.getTypeName());
        itemViewHolder.binding.setSelected(selected);
        // executePendingBindings applies the values now, so a recycled view shows the new state
        // right away.
        itemViewHolder.binding.executePendingBindings();
        break;
      case 0:
        TypeTitleViewHolder titleViewHolder = (TypeTitleViewHolder) holder;
        titleViewHolder.binding.setTitleName(businessType.getTypeName());
        // The optional flag drives the title's selected state, which TypeTitleViewHolder.onClick
        // checks before passing a click on. Whether the title is chosen shows as checked.
        titleViewHolder.binding.setSelected(businessType.isOptional());
        titleViewHolder.binding.setChecked(selected);
        titleViewHolder.binding.executePendingBindings();
        break;
      default:
        break;
    }
  }

  class TypeItemViewHolder extends BaseViewHolder {

    private BusinessTypeItemBinding binding;

    TypeItemViewHolder(ViewDataBinding itemBinding) {
      super(itemBinding.getRoot());
      this.binding = (BusinessTypeItemBinding) itemBinding;
    }
  }

  class TypeTitleViewHolder extends BaseViewHolder {
    private BusinessTypeTitleItemBinding binding;

    public TypeTitleViewHolder(ViewDataBinding itemBinding) {
      super(itemBinding.getRoot());
      this.binding = (BusinessTypeTitleItemBinding) itemBinding;
    }

    /**
     * Clicks on non-optional titles stop here and are not passed to the base holder's click
     * handling.
     */
    @Override public void onClick(View v) {
      if (binding.isSelected()) {
        super.onClick(v);
      }
    }
  }
}
