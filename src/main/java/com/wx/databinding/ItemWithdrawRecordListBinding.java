/*
 * Shows one withdraw record: the amount and the apply time are formatted, the status description
 * is shown as given, and a listener is bound to the cancel button. The two setters store their
 * values, set bits 0x1 and 0x2 in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the bits, then re-applies the cancel listener and the three
 * texts as separate groups. A full pass is forced by invalidateAll from the constructor, and bind
 * refuses a root whose tag does not name item_withdraw_record_list.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one withdraw record row: the record's amount, time and status, and its cancel button.
 */
public class ItemWithdrawRecordListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 record, 0x2 cancelClickListener, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView cancelButton;

    private final android.widget.TextView moneyText;

    private final android.widget.TextView timeText;

    private final android.widget.TextView statusText;

    private com.wx.retrofit.bean.PageItem record;

    private android.view.View.OnClickListener cancelClickListener;

    public ItemWithdrawRecordListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views are found by binding tag, and the array indices 0 to 4 correspond to the
        // root, the cancel button, the money text, the time text and the status text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[2];
        this.moneyText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x4 alone is enough, because both masks in executeBindings
            // include it.
            mDirtyFlags = 0x4L;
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
        switch(variableId) {
            case 204 :
                setRecord((com.wx.retrofit.bean.PageItem) variable);
                return true;
            case 74 :
                setCancelClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setRecord(com.wx.retrofit.bean.PageItem record) {
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.PageItem getRecord() {
        return record;
    }

    public void setCancelClickListener(android.view.View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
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
            // The snapshot and reset share one lock, so a setter called during the pass is applied
            // on the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener goes on the cancel button, not the row. A record-only change (0x1 & 0x6 =
        // 0) leaves it as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        // For a record change (flags 0x1, 0x1 & 0x5 = 0x1), all three texts are rewritten
        // together, and a null record blanks each of them.
        if ((dirtyFlags & 0x5L) != 0) {
            // The money value is placed into a format string resource, fetched from this view's
            // resources, rather than shown raw.
            this.moneyText.setText(record == null ? null : moneyText.getResources().getString(com.pridera.R.string.format_withdraw_money_colon, record.getMoney()));
            this.timeText.setText(record == null ? null : timeText.getResources().getString(com.pridera.R.string.format_apply_time_colon, record.getApplyTime()));
            // The status text is the record's description as given, with no formatting resource
            // applied.
            this.statusText.setText(record == null ? null : record.getStatusDesc());
        }
    }

    public static ItemWithdrawRecordListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong tag throws a RuntimeException that includes the tag found, so this binding is
        // never built over another layout.
        if (!"layout/item_withdraw_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithdrawRecordListBinding(bindingComponent, view);
    }
}
