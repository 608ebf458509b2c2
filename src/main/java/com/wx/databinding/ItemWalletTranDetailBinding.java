/*
 * Binds a wallet transaction row: a WalletRecord's type, creation time and signed money go
 * straight into three text views with no formatting. The record is observed through local field
 * slot 0, so a whole-object change notification from it marks bit 0x1 just as setRecord does.
 * invalidateAll sets bit 0x2, and executeBindings rewrites all three views whenever either bit is
 * set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.WalletRecord;

public class ItemWalletTranDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvAmount;
    // variables
    private WalletRecord record;
    private long dirtyFlags = -1L;

    public ItemWalletTranDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot, filled by updateRegistration(0, record) in setRecord.
        super(bindingComponent, root, 1);
        // Slot order in the bindings array: root 0, amount 1, title 2, time 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        boolean set = true;
        // Only id 569 is accepted; any other id returns false.
        switch (variableId) {
            case 569 :
            {
                setRecord((WalletRecord) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setRecord(WalletRecord record) {
        // Moves the slot-0 observer from the previous record to the new one, so only the current
        // record can mark this row dirty.
        updateRegistration(0, record);
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(569);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onRecordChanged((WalletRecord) object, fieldId);
        }
        return false;
    }
    private boolean onRecordChanged(WalletRecord record, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change, sets the record bit; a per-property change
            // id returns false.
            case 0: {
                synchronized (this) {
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
            // Locked snapshot and clear, so a setter that runs meanwhile keeps its bit for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // fields
        WalletRecord record = this.record;
        java.lang.String recordSignedMoney = null;
        java.lang.String recordCreationTime = null;
        java.lang.String recordType = null;



        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves all three strings null, and they are still written below.
                // Setting null therefore replaces the old texts instead of keeping them.
                if (record != null) {
                    // read record.signedMoney
                    recordSignedMoney = record.getSignedMoney();
                    // read record.creationTime
                    recordCreationTime = record.getCreationTime();
                    // read record.type
                    recordType = record.getType();
                }
        }

        // Example: a record notification gives the snapshot 0x1. Since 0x1 & 0x3 is non-zero, all
        // three getters are read and all three views are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, recordType);
            TextViewBindingAdapter.setText(this.tvTime, recordCreationTime);
            TextViewBindingAdapter.setText(this.tvAmount, recordSignedMoney);
        }
    }


    public static ItemWalletTranDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag throws and reports the tag
        // found.
        if (!"layout/item_wallet_tran_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletTranDetailBinding(bindingComponent, view);
    }
}
