/*
 * Shows a BankCard's owner, bank name, number and status description, and wires a delete button to
 * a click listener. The button's visibility comes from a boolean, inverted: true hides it and
 * false shows it. The card is observed in slot 0, and its whole-object notifications mark it dirty
 * like setItem. Bit layout: 0x1 item, 0x2 listener, 0x4 visible flag, 0x8 full refresh. Each group
 * of views is refreshed only when its own bit or 0x8 is set.
 */
package com.wx.databinding;

import android.view.View;

public class BankCardItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView bankNameText;
    private final android.widget.TextView cardNumberText;
    private final android.widget.TextView cardOwnerText;
    private final android.widget.TextView deleteButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView statusText;
    // variables
    private com.wx.retrofit.bean.BankCard item;
    private android.view.View.OnClickListener clickListener;
    /**
     * Defaults to false, which leaves the delete button shown until setVisible(true) is called.
     */
    private boolean visible;
    private long mDirtyFlags = -1L;

    public BankCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankNameText = (android.widget.TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[3];
        this.cardNumberText.setTag(null);
        this.cardOwnerText = (android.widget.TextView) bindings[1];
        this.cardOwnerText.setTag(null);
        this.deleteButton = (android.widget.TextView) bindings[5];
        this.deleteButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 355 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 56 :
                setItem((com.wx.retrofit.bean.BankCard) variable);
                break;
            case 266 :
                // Unboxes the Boolean, so a null variable for this id throws NullPointerException.
                setVisible(((Boolean) variable).booleanValue());
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }
    /**
     * Note the inversion: passing true hides the delete button (GONE), passing false shows it.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    public void setItem(com.wx.retrofit.bean.BankCard item) {
        // Moves change observation to the new card before storing it.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.wx.retrofit.bean.BankCard) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 marks the card dirty; other field ids return false and trigger no rebind.
     */
    private boolean onChangeItem(com.wx.retrofit.bean.BankCard item, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        int visibleViewGONEViewVISIBLE = 0;
        boolean visible = this.visible;
        com.wx.retrofit.bean.BankCard item = this.item;
        java.lang.String itemBankName = null;
        java.lang.String itemCardNumber = null;
        java.lang.CharSequence itemStatusDesc = null;
        java.lang.String itemCardOwner = null;

        // Mask 0xc: the visible flag changed or everything was invalidated. Example: visible true
        // gives GONE, visible false gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            if((dirtyFlags & 0xcL) != 0) {
                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (visible) ? View.GONE : View.VISIBLE
            visibleViewGONEViewVISIBLE = ((visible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x9: the card was set or changed, or everything was invalidated. A null card leaves
        // all four texts null, which empties them.
        if ((dirtyFlags & 0x9L) != 0) {


                if (item != null) {
                    // read item.bankName
                    itemBankName = item.getBankName();
                    // read item.cardNumber
                    itemCardNumber = item.getCardNumber();
                    // read item.cardOwner
                    itemCardOwner = item.getCardOwner();
                    // read item.statusDesc
                    itemStatusDesc = item.getStatusDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, itemBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, itemCardNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardOwnerText, itemCardOwner);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatusDesc);
        }
        // The listener is rebound for 0x2 or 0x8 only, independent of the card or the visible
        // flag.
        if ((dirtyFlags & 0xaL) != 0) {

            this.deleteButton.setOnClickListener(clickListener);
        }
        // Uses the same 0xc mask as the computation above, so the visibility value is always
        // freshly computed whenever it is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            this.deleteButton.setVisibility(visibleViewGONEViewVISIBLE);
        }
    }
    /**
     * Accepts only a root view tagged as the bank card item layout; any other view fails with a
     * RuntimeException.
     */
    public static BankCardItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bank_card_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new BankCardItemBinding(bindingComponent, view);
    }
}
