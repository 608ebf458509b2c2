/*
 * Shows one TransactionBean as a spending-record row. setItem stores the bean, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock, and when either bit is set it rewrites all four texts from the bean's getters.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class SilverUseRecordItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView numberText;
    private final android.widget.TextView cattleText;
    private final android.widget.TextView typeText;
    private final android.widget.TextView dateText;
    // variables
    private com.wx.retrofit.bean.TransactionBean item;

    public SilverUseRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so edits inside the bean show only after setItem is
        // called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (android.widget.TextView) bindings[1];
        this.numberText.setTag(null);
        this.cattleText = (android.widget.TextView) bindings[2];
        this.cattleText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[3];
        this.typeText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-refresh bit, so the first pass fills every
        // text.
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
        // Only id 533 is accepted; any other id returns false.
        switch (variableId) {
            case 533 :
                setItem((com.wx.retrofit.bean.TransactionBean) variable);
                break;
            default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.wx.retrofit.bean.TransactionBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(533);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.wx.retrofit.bean.TransactionBean item = this.item;
        java.lang.String formatCattle1 = null;
        java.lang.String recordOrderSn = null;
        java.lang.String formatCattle = null;
        java.lang.String recordType = null;
        java.lang.String recordNiu = null;
        java.lang.String recordTradeDate = null;

        // With a null item every value stays null. The amount is first formatted with pattern
        // "#0.####" and then placed inside format_cattle.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.type
                    recordType = item.getType();
                    // read item.orderSn
                    recordOrderSn = item.getOrderSn();
                    // read item.niu
                    recordNiu = item.getNiu();
                    // read item.tradeDate
                    recordTradeDate = item.getTradeDate();
                }


                // read com.wx.basic.TextFormat.formatNumber(item.niu, "#0.####")
                formatCattle1 = com.wx.basic.TextFormat.formatNumber(recordNiu, "#0.####");
                // read @string/format_cattle
                formatCattle = cattleText.getResources().getString(R.string.format_cattle, formatCattle1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views and values are mapped as follows: numberText gets the type, cattleText the
            // amount, typeText the order number and dateText the trade date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, recordType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cattleText, formatCattle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, recordOrderSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, recordTradeDate);
        }
    }
    public static SilverUseRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_silver_use_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SilverUseRecordItemBinding(bindingComponent, view);
    }
}
