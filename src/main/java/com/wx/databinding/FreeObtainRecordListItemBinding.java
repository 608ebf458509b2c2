/*
 * Fills an obtain-record row from a CowRecord: the type, the user type, a formatted amount, the
 * trade date inside a format string, and a validity line that is visible only when the record's
 * validity text is not blank. The record is not observed, so only setRecord and invalidateAll
 * trigger work. executeBindings reads and clears the flags under the lock, derives every string in
 * one block, then writes five text views and sets the visibility of the validity view.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CowRecord;
import com.wx.util.Validator;
import com.pridera.R;

/**
 * Binds a CowRecord into the obtain-record item. Dirty bits: 0x1 is the record and 0x2 is the
 * full-refresh bit set by invalidateAll().
 */
public class FreeObtainRecordListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are needed; all six views are found through binding tags 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView amount;
    private final TextView label;
    private final TextView obtainTime;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView5;
    // variables
    private CowRecord mRecord;
    // runtime
    private long mDirtyFlags = -1L;
    public FreeObtainRecordListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which matches setRecord not registering the record.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[2];
        this.amount.setTag(null);
        this.label = (TextView) bindings[4];
        this.label.setTag(null);
        this.obtainTime = (TextView) bindings[3];
        this.obtainTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The root view (slot 0) gets this binding as its tag after the child tags are cleared.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the -1 start value with the full-refresh bit 0x2 so the first executeBindings() binds every view.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 204 is handled. Any other id returns false and leaves the record
                // unchanged.
                case 204 :
                    setRecord((CowRecord) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * There is no updateRegistration(0, ...) call here, and the field-change hook always returns false. Changes
     * inside the same CowRecord therefore reach the views only after setRecord is called again or
     * invalidateAll() runs.
     */
    public void setRecord(CowRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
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
            // Flags are swapped out under the lock, so a setRecord call during this pass is picked
            // up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordType = null;
        java.lang.String recordValidityText = null;
        int recordValidityTextViewGONERecordValidityTextInt8Int0 = 0;
        java.lang.String recordCostCow = null;
        java.lang.String recordUserType = null;
        java.lang.String recordTradeDate = null;
        java.lang.String amountText = null;
        java.lang.String validityText = null;
        java.lang.String obtainTimeText = null;
        com.wx.retrofit.bean.CowRecord record = mRecord;
        boolean recordValidityTextJavaLangObjectNull = false;
        // Mask 0x3 means record (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every read stays null. The result of isNotBlank below then
                // depends on how Validator treats null.
                if (record != null) {
                    // read record.type
                    recordType = record.getType();
                    // read record.validityText
                    recordValidityText = record.getValidityText();
                    // read record.costCow
                    recordCostCow = record.getCostCow();
                    // read record.userType
                    recordUserType = record.getUserType();
                    // read record.tradeDate
                    recordTradeDate = record.getTradeDate();
                }


                // read Validator.isNotBlank(record.validityText)
                recordValidityTextJavaLangObjectNull = Validator.isNotBlank(recordValidityText);
            if((dirtyFlags & 0x3L) != 0) {
                if(recordValidityTextJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read mboundView5.getResources().getString(R.string.format_validity_time, recordValidityText)
                validityText = mboundView5.getResources().getString(R.string.format_validity_time, recordValidityText);
                // read TextFormat.formatNumber(recordCostCow, "#0.####")
                recordCostCow = TextFormat.formatNumber(recordCostCow, "#0.####");
                // read obtainTime.getResources().getString(R.string.format_obtain_time, recordTradeDate)
                obtainTimeText = obtainTime.getResources().getString(R.string.format_obtain_time, recordTradeDate);
            // read Validator.isNotBlank(record.validityText) ? VISIBLE : GONE
            recordValidityTextViewGONERecordValidityTextInt8Int0 = ((recordValidityTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read amount.getResources().getString(R.string.format_cattle, recordCostCow)
                amountText = amount.getResources().getString(R.string.format_cattle, recordCostCow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountText);
            // The label shows the user type as received.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, recordUserType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.obtainTime, obtainTimeText);
            // The first text view shows the record type as received.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, validityText);
            // The visibility is set every time the block runs. A reused row whose new record has
            // blank validity therefore hides the line again.
            this.mboundView5.setVisibility(recordValidityTextViewGONERecordValidityTextInt8Int0);
        }
    }
    public static FreeObtainRecordListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_free_obtain_record_list is accepted; any other view throws.
        if (!"layout/item_free_obtain_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeObtainRecordListItemBinding(bindingComponent, view);
    }
}
