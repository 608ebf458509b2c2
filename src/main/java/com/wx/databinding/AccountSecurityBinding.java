/*
 * Binds an account-security layout to six variables: a Sheet whose two integer counts choose the
 * texts of two TextViews, three click listeners for three LinearLayout rows, and an ActionItem
 * plus a title that are passed to an included toolbar binding. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose masks match. setSheet registers the Sheet in
 * observable slot 0, so change reports from the Sheet come back through onFieldChange and set the
 * same bit as assigning a new Sheet. The toolbar binding is invalidated, checked for pending work
 * and executed together with this one.
 */
package com.wx.databinding;

import com.pridera.R;

public class AccountSecurityBinding extends android.databinding.ViewDataBinding {
  /**
   * Holds one include: the toolbar layout, placed at binding index 6 inside the root at index 0.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Null, so no view is looked up by id; every bound view comes from the index array built by
   * mapBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  // 0x1 sheet, 0x2 unbind listener, 0x4 bind listener, 0x8 account, 0x10 title, 0x20 security listener, 0x40 all
  private long mDirtyFlags = -1;
  private final com.wx.databinding.IncludeToolbarBinding toolbarBinding;
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.LinearLayout mboundView1;
  private final android.widget.LinearLayout mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.LinearLayout mboundView4;
  private final android.widget.TextView mboundView5;
  private android.view.View.OnClickListener unbindClickListener;
  private android.view.View.OnClickListener bindClickListener;
  private com.wx.basic.ActionItem account;
  private com.wx.retrofit.bean.Sheet sheet;
  private java.lang.String title;
  private android.view.View.OnClickListener securityClickListener;

  public AccountSecurityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The 1 reserves the single observed-object slot that setSheet fills through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1);
    // Seven entries: indices 0 to 5 are views of this layout and index 6 is the included toolbar
    // binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.toolbarBinding = (com.wx.databinding.IncludeToolbarBinding)bindings[6];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings pass to write every view.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x40 is part of every mask tested in executeBindings,
        // so all of its blocks run.
        mDirtyFlags = 0x40L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are pending while either this binding's own bits or the toolbar's bindings are
    // outstanding.
    if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes each known variable id to its setter. An unknown id returns false and changes
    // nothing, and a value of the wrong type fails at the cast.
    switch(variableId) {
        case 378 :
            setBindClickListener((android.view.View.OnClickListener) variable);
            return true;
        case 459 :
            setSheet((com.wx.retrofit.bean.Sheet) variable);
            return true;
        case 303 :
            setSecurityClickListener((android.view.View.OnClickListener) variable);
            return true;
        case 527 :
            setTitle((java.lang.String) variable);
            return true;
        case 290 :
            setAccount((com.wx.basic.ActionItem) variable);
            return true;
        case 55 :
            setUnbindClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
    return false;
  }

  public void setUnbindClickListener(android.view.View.OnClickListener unbindClickListener) {
    this.unbindClickListener = unbindClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Each setter follows the same order: store the value, mark its bit, notify listeners, then
    // request a rebind.
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  public void setBindClickListener(android.view.View.OnClickListener bindClickListener) {
    this.bindClickListener = bindClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(378);
    super.requestRebind();
  }
  public void setAccount(com.wx.basic.ActionItem account) {
    this.account = account;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }
  public void setSheet(com.wx.retrofit.bean.Sheet sheet) {
    // Registering first makes later change reports from this Sheet arrive at onFieldChange with
    // localFieldId 0.
    updateRegistration(0, sheet);
    this.sheet = sheet;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(459);
    super.requestRebind();
  }
  public com.wx.retrofit.bean.Sheet getSheet() {
    return sheet;
  }
  public void setTitle(java.lang.String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(527);
    super.requestRebind();
  }
  public void setSecurityClickListener(android.view.View.OnClickListener securityClickListener) {
    this.securityClickListener = securityClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(303);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, so every other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeSheet((com.wx.retrofit.bean.Sheet) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSheet(com.wx.retrofit.bean.Sheet Sheet, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the sheet bit; reports under any other id return false and mark
      // nothing.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and the reset happen under one lock, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int SheetAmount = 0;
    java.lang.String mboundView5amount_of_sheetAmount = null;
    java.lang.String mboundView5unbindAmountOfSheet = null;
    android.view.View.OnClickListener unbindClickListener = this.unbindClickListener;
    android.view.View.OnClickListener bindClickListener = this.bindClickListener;
    java.lang.String mboundView3exchangeMboundView3setting = null;
    boolean SheetAmount0 = false;
    com.wx.basic.ActionItem account = this.account;
    int SheetState = 0;
    com.wx.retrofit.bean.Sheet Sheet = this.sheet;
    boolean SheetState0 = false;
    android.view.View.OnClickListener securityClickListener = this.securityClickListener;
    java.lang.String title = this.title;

    if ((dirtyFlags & 0x41L) != 0) {
        // A null Sheet leaves both counts at 0, so the texts fall to the setting and unbind
        // branches.
        if (Sheet != null) {
                // read Sheet.amount
            SheetAmount = Sheet.getBankcardCount();
                // read Sheet.state
            SheetState = Sheet.getPaypwd();
        }
            // read Sheet.amount == 0
        SheetAmount0 = SheetAmount == 0;
            // read Sheet.state == 0
        SheetState0 = SheetState == 0;
        // The derived bits 0x80 to 0x400 exist only in this local copy. 0x200 marks a nonzero card
        // count, so the formatted count string is built only when it will be shown.
        if((dirtyFlags & 0x41L) != 0) {
            if(SheetAmount0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // getPaypwd() == 0 selects R.string.setting for mboundView3; any other value selects
        // R.string.exchange.
        if((dirtyFlags & 0x41L) != 0) {
            if(SheetState0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

            // read Sheet.state == 0 ? @string/setting : @string/exchange
        mboundView3exchangeMboundView3setting = ((SheetState0) ? (mboundView3.getResources().getString(R.string.setting)) : (mboundView3.getResources().getString(R.string.exchange)));
    }
    // For example, a count of 3 sets 0x200, and amount_of_sheet is formatted with 3.
    if ((dirtyFlags & 0x200L) != 0) {
            // read @string/amount_of_sheet with Sheet.amount
        mboundView5amount_of_sheetAmount = mboundView5.getResources().getString(R.string.amount_of_sheet, SheetAmount);
    }
    if ((dirtyFlags & 0x41L) != 0) {
            // read Sheet.amount == 0 ? @string/unbind : @string/amount_of_sheet
        mboundView5unbindAmountOfSheet = ((SheetAmount0) ? (mboundView5.getResources().getString(R.string.unbind)) : (mboundView5amount_of_sheetAmount));
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // A new account (0x8) or a full invalidate passes the item to the toolbar. The title below
        // does the same with bit 0x10.
        this.toolbarBinding.setNavigationItem(account);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.toolbarBinding.setTitle(title);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // Each listener mask pairs that listener's own bit with 0x40: 0x20 for the security row,
        // 0x4 for the bind row and 0x2 for the unbind row.
        this.mboundView1.setOnClickListener(securityClickListener);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        this.mboundView2.setOnClickListener(bindClickListener);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // Both texts are derived from the same Sheet reads, so they share mask 0x41 and update
        // together.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3exchangeMboundView3setting);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5unbindAmountOfSheet);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        this.mboundView4.setOnClickListener(unbindClickListener);
    }
        // Runs on every pass, so the values just set on the toolbar are applied in the same pass.
        this.toolbarBinding.executePendingBindings();
  }
    public static AccountSecurityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal the layout's tag string; otherwise a RuntimeException reports
        // the tag that was found.
        if (!"layout/activity_account_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountSecurityBinding(bindingComponent, view);
    }
  static {
      sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
      sIncludes.setIncludes(0, new String[]{"include_toolbar"},new int[]{6},new int[]{com.pridera.R.layout.include_toolbar});
      sViewsWithIds = null;
  }
}
