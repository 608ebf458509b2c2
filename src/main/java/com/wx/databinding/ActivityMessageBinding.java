/*
 * Binds a message screen: an included toolbar that gets a navigation item, an action item and a
 * title, plus a tab layout and a view pager that callers wire themselves. Each of the three
 * setters marks its bit and requests a rebind. executeBindings takes the bits, forwards only the
 * changed values into the toolbar binding, then flushes it. The toolbar binding is invalidated and
 * polled together with this one.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityMessageBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes =
      new android.databinding.ViewDataBinding.IncludedLayouts(4);
    // Four slots. The root at slot 0 hosts the included toolbar, whose binding fills slot 1.
    sIncludes.setIncludes(0,
      new String[] { "include_toolbar_right_text" },
      new int[] { 1 },
      new int[] { R.layout.include_toolbar_right_text });
    sViewsWithIds = new SparseIntArray();
    // The tab layout and view pager are found by id, in slots 2 and 3, and receive no bound
    // values.
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }
  // views
  public final android.support.design.widget.TabLayout tabLayout;
  public final android.support.v4.view.ViewPager viewPager;
  private final LinearLayout llRoot;
  // variables
  private ActionItem mTitleItem;
  private ActionItem mRightItem;
  private String mTitleText;

  // bit flags of the variables still waiting to be bound
  private long mDirtyFlags = -1L;
  /**
   * The included toolbar binding. All three variables reach the screen only through it.
   */
  private final ToolbarRightTextBinding toolbarRightText;

  /**
   * Bits: 0x1 title item, 0x2 right item, 0x4 title text, 0x8 full rebind set by invalidateAll().
   */
  public ActivityMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.toolbarRightText = (ToolbarRightTextBinding) bindings[1];
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
    this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // The toolbar is reset as well, so the next pass reapplies its own values too.
    toolbarRightText.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the toolbar counts, since executeBindings flushes it.
    if (toolbarRightText.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int tag, Object variable) {
    boolean variableSet = true;
    // Each known id goes to its setter, and a wrong type throws ClassCastException. Unknown ids
    // return false.
    switch (tag) {
      case 444:
        {
          setTitleItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 527:
        {
          setTitleText(
            (java.lang.String) variable);
        }
        break;
      case 290:
        {
          setRightItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Forwarded to the toolbar as its navigation item, not as its title.
   */
  public void setTitleItem(com.wx.basic.ActionItem TitleItem) {
    this.mTitleItem = TitleItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(444);
    super.requestRebind();
  }
  /**
   * Forwarded as the toolbar's action item.
   */
  public void setRightItem(com.wx.basic.ActionItem RightItem) {
    this.mRightItem = RightItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }
  /**
   * Forwarded as the toolbar's title.
   */
  public void setTitleText(String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(527);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered (0 is passed to super), so no field change can arrive.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapped out under the lock, so a setter during this pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wx.basic.ActionItem titleItem = null;
    com.wx.basic.ActionItem rightItem = null;
    java.lang.String titleText = null;

    titleItem = mTitleItem;
    rightItem = mRightItem;
    titleText = mTitleText;

    // Each mask pairs one variable with the full-rebind bit. For example, setTitleText alone
    // leaves 0x4, so only the 0xc test passes and only the title is resent.
    if ((dirtyFlags & 0xaL) != 0) {

      this.toolbarRightText.setActionItem(rightItem);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.toolbarRightText.setNavigationItem(titleItem);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.toolbarRightText.setTitle(titleText);
    }
    // Flushes the toolbar on every pass, applying the forwarded values immediately.
    this.toolbarRightText.executePendingBindings();
  }

  public static ActivityMessageBinding bind(android.view.View view,
      android.databinding.DataBindingComponent bindingComponent) {
    // A root view without this layout's tag is rejected with a RuntimeException.
    if (!"layout/activity_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMessageBinding(bindingComponent, view);
  }
}
