/*
 * Binds one more-item entry: a MoreItemBean supplies the icon drawable and the title, which fill
 * the image view and the text view. setItemBean sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and writes both values when bit 0x1
 * or the full-refresh bit 0x2 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.retrofit.bean.MoreItemBean;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MoreItemBinding extends ViewDataBinding {
  
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final PercentLinearLayout rootLayout;
  private final ImageView iconView;
  private final TextView labelView;
  // variables
  private MoreItemBean itemBean;
  
  public MoreItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Maps 3 view slots: the root at 0, the icon at 1 and the label at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (PercentLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Bit 0x2 alone is enough for a full refresh, since executeBindings tests only mask 0x3.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles a single variable id; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // itemBean
      case 329 :
        setItemBean((MoreItemBean) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  public void setItemBean(MoreItemBean itemBean) {
    this.itemBean = itemBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  
  /**
   * The bean is not observed, so changes inside it show only after setItemBean or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // holder
    java.lang.String itemBeanGetTitle = null;
    com.wx.retrofit.bean.MoreItemBean itemBean = this.itemBean;
    Drawable itemBeanGetIcon = null;
    
    // A null bean leaves both locals null, so the icon and label are cleared rather than left
    // showing the previous item.
    if ((dirtyFlags & 0x3L) != 0 && itemBean != null) {
      itemBeanGetTitle = itemBean.getTitle();
      itemBeanGetIcon = itemBean.getIcon();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, itemBeanGetIcon);
      TextViewBindingAdapter.setText(this.labelView, itemBeanGetTitle);
    }
  }
  
  /**
   * Only a root tagged with this layout's marker is accepted; any other tag throws a
   * RuntimeException that names the tag found.
   */
  public static MoreItemBinding bind(View view, DataBindingComponent component) {
    if (!"layout/item_more_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MoreItemBinding(component, view);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemBean
      flag 1 (0x2L): null
  flag mapping end*/
}
