/*
 * Shows a BankCard's owner, bank name and card number, plus a label for its account type, in one
 * row of four text views. The card is observed in slot 0, so a whole-object change notification
 * from it sets the same bit as setItem. Bit layout: 0x1 item, 0x2 full refresh. The account type
 * label is one of two string resources, chosen by comparing the card's objType with the string
 * resource named zero.
 */
package com.wx.databinding;

import android.view.View;

public class BankAccountItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView accountTypeText;
    private final android.widget.TextView bankNameText;
    private final android.widget.TextView cardNumberText;
    private final android.widget.TextView cardOwnerText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.wx.retrofit.bean.BankCard item;
    private long mDirtyFlags = -1L;

    public BankAccountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by updateRegistration(0, item) in setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.accountTypeText = (android.widget.TextView) bindings[2];
        this.accountTypeText.setTag(null);
        this.bankNameText = (android.widget.TextView) bindings[3];
        this.bankNameText.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[4];
        this.cardNumberText.setTag(null);
        this.cardOwnerText = (android.widget.TextView) bindings[1];
        this.cardOwnerText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            case 56 :
                setItem((com.wx.retrofit.bean.BankCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setItem(com.wx.retrofit.bean.BankCard item) {
        // Moves change observation to the new card; the previous card's notifications no longer
        // reach this row.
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
     * Only field id 0 counts as a change. Other property notifications return false and leave the
     * row unchanged.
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
        com.wx.retrofit.bean.BankCard item = this.item;
        java.lang.String itemObjType = null;
        java.lang.String itemBankName = null;
        java.lang.String itemCardNumber = null;
        java.lang.String itemCardOwner = null;
        java.lang.String itemObjTypeItemObjTypeAndroidStringZeroAccountTypeTextAndroidStringPersionalAccountAccountTypeTextAndroidStringCompanyAccount = null;

        // Mask 0x3 means the card was set, notified a change, or everything was invalidated. All
        // four text views are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null card all four strings stay null.
                if (item != null) {
                    // read item.bankName
                    itemBankName = item.getBankName();
                    // read item.cardNumber
                    itemCardNumber = item.getCardNumber();
                    // read item.objType
                    itemObjType = item.getObjType();
                    // read item.cardOwner
                    itemCardOwner = item.getCardOwner();
                }


                // read (item.objType.equals(@string/zero))
                boolean itemObjTypeItemObjTypeAndroidStringZero1 = false;
                // A null objType skips the comparison and leaves the flag false. Example: a null
                // card gives a null objType, the flag is false, and the account type text becomes
                // the company account string. The resources come from accountTypeText's own
                // context.
                if (itemObjType != null) {
                    itemObjTypeItemObjTypeAndroidStringZero1 = itemObjType.equals(accountTypeText.getResources().getString(com.pridera.R.string.zero));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemObjTypeItemObjTypeAndroidStringZero1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.objType.equals(@string/zero)) ? @string/persional_account : @string/company_account
                itemObjTypeItemObjTypeAndroidStringZeroAccountTypeTextAndroidStringPersionalAccountAccountTypeTextAndroidStringCompanyAccount = ((itemObjTypeItemObjTypeAndroidStringZero1) ? (accountTypeText.getResources().getString(com.pridera.R.string.persional_account)) : (accountTypeText.getResources().getString(com.pridera.R.string.company_account)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The three plain fields are passed through as read; only the account type goes
            // through the resource choice above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountTypeText, itemObjTypeItemObjTypeAndroidStringZeroAccountTypeTextAndroidStringPersionalAccountAccountTypeTextAndroidStringCompanyAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, itemBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, itemCardNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardOwnerText, itemCardOwner);
        }
    }
    /**
     * Accepts only a root view tagged as the bank account item layout; any other view fails with a
     * RuntimeException.
     */
    public static BankAccountItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bank_account_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new BankAccountItemBinding(bindingComponent, view);
    }
}
