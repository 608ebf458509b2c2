/*
 * Puts a merchant row's data onto its views: a pay icon, a check mark and an included pay-list
 * layout whose binding receives the merchant, the info click listener and a collapsed flag. Each
 * setter stores its value, sets its own dirty bit, notifies its property id and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and applies only the values whose
 * bits are set. The included binding is invalidated, polled and flushed together with this one, so
 * callers can treat both as one unit.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.merchant.info.MerchantInfoAdapter;
import com.wx.retrofit.bean.ShopStreetMerchantBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class ActivityMerchantInfoBinding extends android.databinding.ViewDataBinding {

  /**
   * Six binding slots. Slot 3, the frame container, hosts the included pay-list layout, whose
   * binding lands in slot 4.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(3,
        new String[] { "item_merchant_info_pay_list" },
        new int[] { 4 },
        new int[] { R.layout.item_merchant_info_pay_list });
    sViewsWithIds = new SparseIntArray();
    // The recycler view is found by its id rather than by a tag, and takes slot 5.
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  public final ImageView ivIcon;
  public final RefreshRecyclerView recyclerView;
  // variables
  private ShopStreetMerchantBean mMerchant;
  private ActionItem mPayItem;
  private boolean mSelected;
  private boolean mExpanded;
  private MerchantInfoAdapter.OnInfoClickListener mMerchantInfo;
  private android.view.View.OnClickListener mItemClickListener;

  // bit flags of the variables still waiting to be bound
  private long mDirtyFlags = -1L;
  /**
   * Binding of the included pay-list layout. Every pass of executeBindings forwards the dirty
   * values into it and then flushes it.
   */
  private final com.wx.databinding.MerchantInfoPayItemBinding payListBinding;
  private final ImageView ivCheck;
  private final LinearLayout llPay;
  private final FrameLayout flContainer;

  /**
   * mDirtyFlags starts at -1L, so every bit is set until invalidateAll() at the end narrows it to the single
   * full-rebind bit 0x80.
   */
  public ActivityMerchantInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Slots as filled here: 0 root linear layout, 1 icon, 2 check mark, 3 container, 4 included
    // binding, 5 recycler view.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    this.llPay = (LinearLayout) bindings[0];
    this.llPay.setTag(null);
    this.ivCheck = (ImageView) bindings[2];
    this.ivCheck.setTag(null);
    this.flContainer = (FrameLayout) bindings[3];
    this.flContainer.setTag(null);
    this.payListBinding = (com.wx.databinding.MerchantInfoPayItemBinding) bindings[4];
    this.recyclerView = (RefreshRecyclerView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x80 is part of every mask tested in executeBindings(), so this one bit makes the next pass reapply every
   * value. The included pay list is reset too, before requestRebind().
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    payListBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are read under the same lock the setters use, so a bit set by any setter is seen
    // here.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending changes inside the included layout count too, since this binding is the one that
    // flushes it.
    if (payListBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int tag, Object variable) {
    boolean variableSet = true;
    // Each known id goes to its typed setter. A value of the wrong type throws ClassCastException,
    // and a null for either boolean id throws NullPointerException on unboxing. Unknown ids return
    // false.
    switch (tag) {
      case 109:
        {
          setItemClickListener(
            (android.view.View.OnClickListener) variable);
        }
        break;
      case 353:
        {
          setMerchantInfo(
            (com.wx.merchant.info.MerchantInfoAdapter.OnInfoClickListener) variable);
        }
        break;
      case 316:
        {
          setMerchant(
            (com.wx.retrofit.bean.ShopStreetMerchantBean) variable);
        }
        break;
      case 290:
        {
          setPayItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 256:
        {
          setSelected(
            (boolean) variable);
        }
        break;
      case 483:
        {
          setExpanded(
            (boolean) variable);
        }
        break;
      case 527:
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * All setters follow one order: store the value, OR in the bit, notify observers of the id, then
   * request a rebind. The value is written outside the lock, and executeBindings reads it only
   * after taking the bits.
   */
  public void setMerchantInfo(com.wx.merchant.info.MerchantInfoAdapter.OnInfoClickListener MerchantInfo) {
    this.mMerchantInfo = MerchantInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(353);
    super.requestRebind();
  }
  /**
   * Bit 0x2. The merchant reaches the pay list through its setInfoBean.
   */
  public void setMerchant(com.wx.retrofit.bean.ShopStreetMerchantBean Merchant) {
    this.mMerchant = Merchant;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(316);
    super.requestRebind();
  }
  public com.wx.retrofit.bean.ShopStreetMerchantBean getMerchant() {
    return mMerchant;
  }
  /**
   * Bit 0x4. The pay list gets the inverse, so setExpanded(true) ends as setCollapsed(false).
   */
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(483);
    super.requestRebind();
  }
  /**
   * Bit 0x8. Drives both the icon image and the icon's click listener.
   */
  public void setPayItem(com.wx.basic.ActionItem PayItem) {
    this.mPayItem = PayItem;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }
  /**
   * Bit 0x10. Only the check mark's selected state follows it.
   */
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(256);
    super.requestRebind();
  }
  /**
   * Bit 0x20. Becomes the check mark's click listener.
   */
  public void setItemClickListener(android.view.View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observed fields (it passes 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared in one locked step. A setter that runs while the views are
      // being updated leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expandedInverse = false;
    boolean selected = false;
    com.wx.merchant.info.MerchantInfoAdapter.OnInfoClickListener merchantInfo = null;
    android.graphics.drawable.Drawable payItemIcon = null;
    com.wx.retrofit.bean.ShopStreetMerchantBean merchant = null;
    boolean expanded = false;
    com.wx.basic.ActionItem payItem = null;
    android.view.View.OnClickListener itemClickListener = null;
    android.view.View.OnClickListener payItemListener = null;

    merchantInfo = mMerchantInfo;
    merchant = mMerchant;
    expanded = mExpanded;
    payItem = mPayItem;
    selected = mSelected;
    itemClickListener = mItemClickListener;

    // Each test pairs one variable's bit with the full-rebind bit. For example, after setSelected
    // alone the flags are 0x10, so only the 0x90 test passes and only ivCheck changes.
    if ((dirtyFlags & 0x84L) != 0) {

        expandedInverse = !expanded;
    }
    if ((dirtyFlags & 0x88L) != 0) {

        // A null pay item leaves the listener and the icon null, so both are cleared on the icon
        // view below.
        if (payItem != null) {
          // read payItem.listener
          payItemListener = payItem.clickListener;
          // read payItem.icon
          payItemIcon = payItem.icon;
        }
    }
    if ((dirtyFlags & 0x88L) != 0) {

      this.ivIcon.setOnClickListener(payItemListener);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, payItemIcon);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      this.ivCheck.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x90L) != 0) {

      this.ivCheck.setSelected(selected);
    }
    if ((dirtyFlags & 0x84L) != 0) {

        this.payListBinding.setCollapsed(expandedInverse);
    }
    if ((dirtyFlags & 0x82L) != 0) {

        this.payListBinding.setInfoBean(merchant);
    }
    if ((dirtyFlags & 0x81L) != 0) {

        this.payListBinding.setMerchantInfo(merchantInfo);
    }
    // Runs on every pass, even when nothing here changed, so the include's own pending changes are
    // applied now as well.
    this.payListBinding.executePendingBindings();
  }

  public static ActivityMerchantInfoBinding bind(android.view.View view,
      android.databinding.DataBindingComponent bindingComponent) {
    // A root view that lacks this layout's tag is rejected with a RuntimeException before any
    // mapping is done.
    if (!"layout/activity_merchant_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMerchantInfoBinding(bindingComponent, view);
  }
}
