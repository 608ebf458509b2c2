/*
 * Binds a CouponItem to a row of title, amount and description texts. setRecord() marks bit 0x1
 * and invalidateAll() marks 0x2. Under mask 0x3, executeBindings() reads the title, amount and
 * remark, formats the amount, and uses the description instead of the remark when the remark check
 * fails.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CouponItem;
import com.wx.util.Validator;
import com.pridera.R;

public class ItemPacketRecordListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvDesc;
    private final android.widget.TextView tvAmount;
    private final android.widget.TextView tvTitle;
    // variables
    private com.wx.retrofit.bean.CouponItem mRecord;

    public ItemPacketRecordListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, tvDesc, tvAmount and tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvDesc = ((android.widget.TextView) bindings[1]);
        this.tvDesc.setTag(null);
        this.tvAmount = ((android.widget.TextView) bindings[2]);
        this.tvAmount.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[3]);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which mask 0x3 covers, so the whole row is redrawn.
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
        // Only id 370, the one setRecord passes to notifyPropertyChanged, is accepted; a
        // non-CouponItem value throws at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 370 :
                setRecord((com.wx.retrofit.bean.CouponItem) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(com.wx.retrofit.bean.CouponItem Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setRecord() lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItem record = mRecord;
        boolean reffer = false;
        String recordAmount = null;
        String recordRemark = null;
        String recordTitle = null;
        String amountText;

        if ((dirtyFlags & 0x3L) != 0) {
            if (record != null) {
                recordAmount = record.getAmount();
                recordRemark = record.getRemark();
                recordTitle = record.getTitle();
            }
            // The amount goes through TextFormat.formatNumber with pattern "#0.####" before it
            // fills format_cattle.
            String formattedAmount = TextFormat.formatNumber(recordAmount, "#0.####");
            // The remark check picks branch bit 0x8 when it passes and 0x4 when it fails.
            reffer = Validator.isNotBlank(recordRemark);
            if ((dirtyFlags & 0x3L) != 0) {
                if (reffer) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            amountText = tvAmount.getResources().getString(R.string.format_cattle, formattedAmount);
        } else {
            recordTitle = null;
            recordRemark = null;
            amountText = null;
        }
        // getDescription() is called only when bit 0x4 was set and the record exists. If the
        // remark check fails, the description read here replaces the remark on tvDesc.
        String recordDescription = (dirtyFlags & 0x4L) != 0 && record != null ? record.getDescription() : null;
        // show the remark when present, otherwise the description
        if ((dirtyFlags & 0x3L) != 0) {
            if (!reffer) {
                recordRemark = recordDescription;
            }
        } else {
            // Without 0x3 nothing is written to the views, so this default never reaches tvDesc.
            recordRemark = null;
        }
        if((dirtyFlags & 0x3L) != 0){
            // The three texts are set together, only when the record changed or a full rebind is
            // pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDesc, recordRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvAmount, amountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, recordTitle);
        }
    }

    public static ItemPacketRecordListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_packet_record_list_0" throws a RuntimeException.
        if (!"layout/item_packet_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPacketRecordListBinding(bindingComponent, view);
    }
}
