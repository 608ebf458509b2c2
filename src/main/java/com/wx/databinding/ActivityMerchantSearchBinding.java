/*
 * Binds a merchant search screen that has no included layouts. Two action items each drive one
 * view: the clear item drives the cancel text, and the icon item drives the icon image. A null
 * item hides its view as INVISIBLE and clears its text or image and its listener. A present item
 * shows the view with the item's values. Setters mark bit 0x1 or 0x2 and request a rebind, and
 * executeBindings applies only the views whose bits are set.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class ActivityMerchantSearchBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every mapped slot holds a plain view.
    sIncludes =
      null;
    sViewsWithIds = new SparseIntArray();
    // The keyword field and the recycler view are found by id, in slots 3 and 4.
    sViewsWithIds.put(R.id.editKeyWord, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  // views
  public final RefreshRecyclerView recyclerView;
  public final ImageView ivIcon;
  private final LinearLayout llRoot;
  public final TextView tvCancel;
  public final com.wx.widget.CleanEditText etKeyword;
  // variables
  private ActionItem mClearItem;
  private ActionItem mIconItem;

  // bit flags of the variables still waiting to be bound
  private long mDirtyFlags = -1L;

  public ActivityMerchantSearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Slots: 0 root, 1 icon, 2 cancel text, 3 keyword field, 4 recycler view.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.etKeyword = (com.wx.widget.CleanEditText) bindings[3];
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.recyclerView = (RefreshRecyclerView) bindings[4];
    this.tvCancel = (TextView) bindings[2];
    this.tvCancel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x4 is present in both masks tested in executeBindings, 0x5 and 0x6, so it makes the next pass
   * apply both items.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no include, only this binding's own bits decide.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int tag, Object variable) {
    boolean variableSet = true;
    // Known ids go to their setters, and a non-ActionItem value throws ClassCastException. Unknown
    // ids return false.
    switch (tag) {
      case 444:
        {
          setClearItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 290:
        {
          setIconItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1. Drives the cancel text view: its text, listener and visibility.
   */
  public void setClearItem(com.wx.basic.ActionItem ClearItem) {
    this.mClearItem = ClearItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(444);
    super.requestRebind();
  }
  /**
   * Bit 0x2. Drives the icon view: its image, listener and visibility.
   */
  public void setIconItem(com.wx.basic.ActionItem IconItem) {
    this.mIconItem = IconItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared together under the lock, so concurrent setters mark the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wx.basic.ActionItem clearItem = null;
    java.lang.String clearItemText = null;
    int clearItemNullTvCancelAndroidViewInvisibleTvCancelAndroidViewVisible = 0;
    java.lang.Boolean clearItemNull = null;
    com.wx.basic.ActionItem iconItem = null;
    android.graphics.drawable.Drawable iconItemIcon = null;
    boolean iconItemNull = false;
    int iconItemNullIvIconAndroidViewInvisibleIvIconAndroidViewVisible = 0;
    android.view.View.OnClickListener clearItemListener = null;
    android.view.View.OnClickListener iconItemListener = null;

    clearItem = mClearItem;
    iconItem = mIconItem;

    // For example, setClearItem(null) leaves flags 0x1. The text and listener stay null and
    // tvCancel becomes INVISIBLE, still holding its layout space.
    if ((dirtyFlags & 0x5L) != 0) {

        if (clearItem != null) {
          // read clearItem.text
          clearItemText = clearItem.text;
          // read clearItem.listener
          clearItemListener = clearItem.clickListener;
        }

        if(clearItem == null){
            clearItemNull = true;
        } else {
            clearItemNull = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(clearItemNull){
                    dirtyFlags |= 0x40L;
            }
            else{
                    dirtyFlags |= 0x20L;
            }
        }

        clearItemNullTvCancelAndroidViewInvisibleTvCancelAndroidViewVisible = clearItemNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // read iconItem == null
        iconItemNull = iconItem == null;

        if ((dirtyFlags & 0x6L) != 0) {
            if(iconItemNull){
                    dirtyFlags |= 0x10L;
            }
            else{
                    dirtyFlags |= 0x8L;
            }
        }

        // Same null handling as the clear item. A null icon item leaves the image and the listener
        // null, and the view becomes INVISIBLE.
        if (iconItem != null) {
          // read iconItem.listener
          iconItemListener = iconItem.clickListener;
          // read iconItem.icon
          iconItemIcon = iconItem.icon;
        }

        iconItemNullIvIconAndroidViewInvisibleIvIconAndroidViewVisible = iconItemNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
    }
    // Listener, image and visibility are applied together, so the icon view never shows one item's
    // image with another item's listener.
    if ((dirtyFlags & 0x6L) != 0) {

      this.ivIcon.setOnClickListener(iconItemListener);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, iconItemIcon);
      this.ivIcon.setVisibility(iconItemNullIvIconAndroidViewInvisibleIvIconAndroidViewVisible);
    }
    // A null text clears the cancel label, and a null listener removes its click handling.
    if ((dirtyFlags & 0x5L) != 0) {

      this.tvCancel.setOnClickListener(clearItemListener);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, clearItemText);
      this.tvCancel.setVisibility(clearItemNullTvCancelAndroidViewInvisibleTvCancelAndroidViewVisible);
    }
  }

  public static ActivityMerchantSearchBinding bind(android.view.View view,
      android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_merchant_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMerchantSearchBinding(bindingComponent, view);
  }
}
