/*
 * Shows one TransactionBean as an earning-record row: its type, its amount, its trade date and an
 * optional validity period. setItem stores the bean, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the mask, and when either bit
 * is set it rewrites all four texts. The validity line is removed with GONE when the period fails
 * the not-blank check.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class SilverObtainRecordItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView numberText;
    private final android.widget.TextView cattleText;
    private final android.widget.TextView obtainTimeText;
    private final android.widget.TextView validityTimeText;
    // variables
    private com.wx.retrofit.bean.TransactionBean item;

    public SilverObtainRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so changes inside the bean show only after setItem is
        // called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (android.widget.TextView) bindings[1];
        this.numberText.setTag(null);
        this.cattleText = (android.widget.TextView) bindings[2];
        this.cattleText.setTag(null);
        this.obtainTimeText = (android.widget.TextView) bindings[3];
        this.obtainTimeText.setTag(null);
        this.validityTimeText = (android.widget.TextView) bindings[4];
        this.validityTimeText.setTag(null);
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
        // Only id 533 is accepted; every other id returns false and leaves the mask unchanged.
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
        java.lang.String formatCattle = null;
        java.lang.String objectGetValidPeriod = null;
        boolean validPeriodValidatorIsNotBlankObject = false;
        java.lang.String recordType = null;
        java.lang.String formatValidityTime = null;
        java.lang.String formatObtainTime = null;
        java.lang.String objectGetNiu = null;
        java.lang.String objectGetTradeDate = null;
        java.lang.String formatCattle1 = null;
        int validPeriodValidatorIsNotBlankNumber8 = 0;

        // With a null item every getter result stays null, and each formatting call receives null
        // arguments.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.validPeriod
                    objectGetValidPeriod = item.getValidPeriod();
                    // read item.type
                    recordType = item.getType();
                    // read item.niu
                    objectGetNiu = item.getNiu();
                    // read item.tradeDate
                    objectGetTradeDate = item.getTradeDate();
                }


                // read @string/format_validity_time
                formatValidityTime = validityTimeText.getResources().getString(R.string.format_validity_time, objectGetValidPeriod);
                // read com.wx.util.Validator.isNotBlank(item.validPeriod)
                validPeriodValidatorIsNotBlankObject = com.wx.util.Validator.isNotBlank(objectGetValidPeriod);
                // read com.wx.basic.TextFormat.formatNumber(item.niu, "#0.####")
                formatCattle1 = com.wx.basic.TextFormat.formatNumber(objectGetNiu, "#0.####");
                // read @string/format_obtain_time
                formatObtainTime = obtainTimeText.getResources().getString(R.string.format_obtain_time, objectGetTradeDate);
                // read @string/format_cattle
                formatCattle = cattleText.getResources().getString(R.string.format_cattle, formatCattle1);
            // Bits 0x8 and 0x4 keep the blank test only in the local mask; the views below read
            // the boolean directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(validPeriodValidatorIsNotBlankObject) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A period that passes Validator.isNotBlank keeps the line VISIBLE; otherwise the
                // line is GONE, so a label with an empty value is not shown.
                validPeriodValidatorIsNotBlankNumber8 = validPeriodValidatorIsNotBlankObject ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // numberText shows the record type, and cattleText shows the amount formatted with
            // pattern "#0.####" inside format_cattle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, recordType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cattleText, formatCattle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.obtainTimeText, formatObtainTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validityTimeText, formatValidityTime);
            // Visibility is set after the text, so a hidden view still holds the latest string
            // when it is shown again.
            this.validityTimeText.setVisibility(validPeriodValidatorIsNotBlankNumber8);
        }
    }
    public static SilverObtainRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_silver_obtain_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SilverObtainRecordItemBinding(bindingComponent, view);
    }
}
