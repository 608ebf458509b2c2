/*
 * Binds a partner-payment screen to its data: an amount text, three click targets and an included
 * toolbar whose title and right-hand action come from this binding. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind, and executeBindings later pushes only the
 * views whose bits are set. The amount object is also observed, so its change notifications mark
 * the amount dirty the same way. The bit 0x40, set by invalidateAll, is part of every mask, so a
 * full invalidation refreshes every view and then the toolbar.
 */
package com.wx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridera.R;

public class ActivatePartnerPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"},new int[]{5}, new int[]{R.layout.include_toolbar });
        // No views are looked up by id; every bound view is found through its layout tag.
        sViewsWithIds = null;
    }

    private final com.wx.databinding.IncludeToolbarBinding toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView backButton;
    private final android.widget.TextView payButton;
    private final android.widget.TextView submitButton;
    private final android.widget.TextView amountView;
    private android.view.View.OnClickListener mSubmitListener;
    private com.wx.retrofit.bean.CustomerContactBean mAmountInfo;
    private android.view.View.OnClickListener mBackListener;
    private String mTitle;
    private com.wx.basic.ActionItem mRightItem;
    private android.view.View.OnClickListener mPayListener;
    /**
     * Dirty bits: 0x1 amount, 0x2 submit listener, 0x4 pay listener, 0x8 right item, 0x10 title,
     * 0x20 back listener, 0x40 everything; -1 marks all bits until the constructor's invalidateAll
     * narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivatePartnerPayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed-field slot, used as local field 0 by setAmountInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tags were only needed by mapBindings to find the views, so they are cleared
        // after the views are picked out of the slot array.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.TextView) bindings[3];
        this.backButton.setTag(null);
        this.payButton = (android.widget.TextView) bindings[4];
        this.payButton.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[2];
        this.submitButton.setTag(null);
        this.amountView = (android.widget.TextView) bindings[1];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x40 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setSubmitListener((android.view.View.OnClickListener) variable);
        } else if (8 == variableId) {
            setAmountInfo((com.wx.retrofit.bean.CustomerContactBean) variable);
        } else if (570 == variableId) {
            setBackListener((android.view.View.OnClickListener) variable);
        } else if (527 == variableId) {
            setTitle((String) variable);
        } else if (290 == variableId) {
            setRightItem((com.wx.basic.ActionItem) variable);
        } else if (538 == variableId) {
            setPayListener((android.view.View.OnClickListener) variable);
        } else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubmitListener(@Nullable android.view.View.OnClickListener SubmitListener) {
        this.mSubmitListener = SubmitListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setAmountInfo(@Nullable com.wx.retrofit.bean.CustomerContactBean AmountInfo) {
        // Registers the amount object in observed slot 0, so its later notifications reach
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, AmountInfo);
        this.mAmountInfo = AmountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setBackListener(@Nullable android.view.View.OnClickListener BackListener) {
        this.mBackListener = BackListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setRightItem(@Nullable com.wx.basic.ActionItem RightItem) {
        this.mRightItem = RightItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setPayListener(@Nullable android.view.View.OnClickListener PayListener) {
        this.mPayListener = PayListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    @Nullable
    public com.wx.retrofit.bean.CustomerContactBean getAmountInfo() {
        return mAmountInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot; any other slot is reported as not handled.
                return onChangeAmountInfo((com.wx.retrofit.bean.CustomerContactBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAmountInfo(com.wx.retrofit.bean.CustomerContactBean AmountInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, which marks the amount bit so its text is
            // formatted again; other field ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the same lock means a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String amountInfoMoney = null;
        android.view.View.OnClickListener submitListenerAndroidViewViewOnClickListener = null;
        com.wx.retrofit.bean.CustomerContactBean amountInfo = null;
        android.view.View.OnClickListener backListenerAndroidViewViewOnClickListener = null;
        com.wx.basic.ActionItem rightItem = null;
        java.lang.String amountViewResourcesGetStringRFormatMoneyAmountInfoMoney = null;
        android.view.View.OnClickListener payListenerAndroidViewViewOnClickListener = null;
        java.lang.String title = null;

        submitListenerAndroidViewViewOnClickListener = mSubmitListener;
        amountInfo = mAmountInfo;
        payListenerAndroidViewViewOnClickListener = mPayListener;
        rightItem = mRightItem;
        title = mTitle;
        backListenerAndroidViewViewOnClickListener = mBackListener;


        // Example: after setAmountInfo only, dirtyFlags is 0x1 and 0x1 & 0x41 is nonzero, so the
        // money is read and formatted; a null bean passes a null money to the format string.
        if ((dirtyFlags & 0x41L) != 0) {


            // read amountInfo != null ? amountInfo.money : null
            amountInfoMoney = ((amountInfo) != (null)) ? amountInfo.getMoney() : null;


            // read @string/format_money(amountInfo.money)
            amountViewResourcesGetStringRFormatMoneyAmountInfoMoney = amountView.getResources().getString(R.string.format_money, amountInfoMoney);
        }
        // Each mask pairs one setter bit with 0x40; after setTitle alone (0x10), only the 0x50
        // test passes and the buttons and amount stay untouched.
        if ((dirtyFlags & 0x42L) != 0) {
            this.submitButton.setOnClickListener(submitListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewResourcesGetStringRFormatMoneyAmountInfoMoney);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.backButton.setOnClickListener(backListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.payButton.setOnClickListener(payListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.toolbar.setActionItem(rightItem);
        }
        // Runs on every pass, so values just handed to the toolbar are applied now rather than on
        // a later frame.
        this.toolbar.executePendingBindings();
    }

    @NonNull
    public static ActivatePartnerPayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, raises
        // a RuntimeException instead of building a binding.
        if (!"layout/activity_activate_partner_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivatePartnerPayBinding(bindingComponent, view);
    }
}
