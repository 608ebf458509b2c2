/*
 * Fills a record row from a CowRecord: the type, the user type as status, the raw trade date as
 * time, and the cost placed unformatted into the format_cattle string. The record is not observed.
 * setRecord or invalidateAll sets a bit, and executeBindings clears the flags under the lock and
 * rewrites all four text views in one block.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.CowRecord;
import com.pridera.R;

public class FreeRecordListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are needed; all five views are found through binding tags 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView amount;
    private final TextView status;
    private final TextView time;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private CowRecord mRecord;
    // runtime
    private long mDirtyFlags = -1L;
    public FreeRecordListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, because the record is never registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[2];
        this.amount.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // Only id 204 sets the record. Any other id returns false.
            switch (variableId) {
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
     * Nothing observes fields of the record. Changes inside it show only after setRecord is called
     * again or invalidateAll() runs.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a concurrent setRecord from being lost; its
            // bit waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String recordType = null;
        java.lang.String recordCostCow = null;
        java.lang.String recordUserType = null;
        java.lang.String recordTradeDate = null;
        java.lang.String amountText = null;
        com.wx.retrofit.bean.CowRecord record = mRecord;
        // Mask 0x3 means record (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every text stays null, but the amount format string still
                // runs with a null cost.
                if (record != null) {
                    // read record.type
                    recordType = record.getType();
                    // read record.costCow
                    recordCostCow = record.getCostCow();
                    // read record.userType
                    recordUserType = record.getUserType();
                    // read record.tradeDate
                    recordTradeDate = record.getTradeDate();
                }
                // read amount.getResources().getString(R.string.format_cattle, recordCostCow)
                amountText = amount.getResources().getString(R.string.format_cattle, recordCostCow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, recordUserType);
            // The time view shows the trade date string exactly as received, with no format
            // resource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, recordTradeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordType);
        }
    }
    public static FreeRecordListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_free_record_list is accepted; any other view throws
        // RuntimeException.
        if (!"layout/item_free_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeRecordListItemBinding(bindingComponent, view);
    }
}
