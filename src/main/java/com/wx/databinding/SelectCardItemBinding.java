/*
 * Binds one BankCard to the label of a checkbox in a list row. A dirty mask records what changed:
 * bit 0x1 for the card and bit 0x2 for a full refresh. Setters and change callbacks OR bits into
 * the mask and request a rebind. executeBindings later takes and clears the mask under the lock,
 * then writes the label only when a relevant bit is set. The card is also observed under local id
 * 0, so its own change notices mark the row dirty without another setCard call.
 */
package com.wx.databinding;

import android.view.View;

public class SelectCardItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.CheckBox checkBox;
    // variables
    private com.wx.retrofit.bean.BankCard card;

    public SelectCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which the card uses at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with just the full-refresh bit, so the first pass writes
        // the label.
        invalidateAll();
    }
    private long dirtyFlags = -1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 56 :
                setCard((com.wx.retrofit.bean.BankCard) variable);
                break;
            default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(com.wx.retrofit.bean.BankCard card) {
        // Registering the new card in slot 0 stops the previously registered card from driving
        // rebinds of this row.
        updateRegistration(0, card);
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCard((com.wx.retrofit.bean.BankCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(com.wx.retrofit.bean.BankCard object, int fieldId) {
        // Only field id 0 dirties the row; any other property id returns false and leaves the mask
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidBankCardDesc = null;
        com.wx.retrofit.bean.BankCard card = this.card;

        // Mask 0x3 covers a card change or a full refresh; with a null card the label is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read card.bankCardDesc
                    androidBankCardDesc = card.getBankCardDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, androidBankCardDesc);
        }
    }
    public static SelectCardItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise binding fails with a RuntimeException
        // carrying the tag it found.
        if (!"layout/item_select_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCardItemBinding(bindingComponent, view);
    }
}
