/*
 * Fills a settlement-record row from a SettlementBean, a type value and three click listeners.
 * Each setter stores its value, sets one dirty bit and requests a rebind: detail 0x1, type 0x2,
 * cancel 0x4, record 0x8, confirm 0x10, and 0x20 for a full refresh. executeBindings snapshots and
 * clears the mask, adds local bits for the branches it takes, then updates only the views whose
 * inputs changed. The type chooses the wording of the number line, and the record's status decides
 * whether the action button is shown.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class SettlementRecordItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView confirmButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView createTimeText;
    private final android.widget.TextView settlementNoText;
    private final android.widget.TextView settlementMoneyText;
    private final android.widget.TextView cancelButton;
    private final android.widget.TextView actionButton;
    // variables
    private android.view.View.OnClickListener onDetailClick;
    private java.lang.Integer type;
    private android.view.View.OnClickListener onCancelClick;
    private com.wx.retrofit.bean.SettlementBean record;
    private android.view.View.OnClickListener onConfirmClick;

    public SettlementRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so edits inside a record appear only after setRecord
        // is called again.
        super(bindingComponent, root, 0);
        // Seven views are looked up by index, and confirmButton sits at index 2 although it is
        // assigned last.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[1];
        this.createTimeText.setTag(null);
        this.settlementNoText = (android.widget.TextView) bindings[3];
        this.settlementNoText.setTag(null);
        this.settlementMoneyText = (android.widget.TextView) bindings[4];
        this.settlementMoneyText.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[5];
        this.cancelButton.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[6];
        this.actionButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // writes every view and listener.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
            case 36 :
                setOnDetailClick((android.view.View.OnClickListener) variable);
                break;
            case 427 :
                setType((java.lang.Integer) variable);
                break;
            case 557 :
                setOnCancelClick((android.view.View.OnClickListener) variable);
                break;
            case 473 :
                setRecord((com.wx.retrofit.bean.SettlementBean) variable);
                break;
            case 434 :
                setOnConfirmClick((android.view.View.OnClickListener) variable);
                break;
            default:
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnDetailClick(android.view.View.OnClickListener onDetailClick) {
        this.onDetailClick = onDetailClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setType(java.lang.Integer type) {
        this.type = type;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(427);
        super.requestRebind();
    }
    public void setOnCancelClick(android.view.View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(557);
        super.requestRebind();
    }
    public void setRecord(com.wx.retrofit.bean.SettlementBean record) {
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }
    public void setOnConfirmClick(android.view.View.OnClickListener onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is observed, so no field change is ever handled here.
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
        android.view.View.OnClickListener onDetailClick = this.onDetailClick;
        java.lang.Integer type = this.type;
        android.view.View.OnClickListener onCancelClick = this.onCancelClick;
        com.wx.retrofit.bean.SettlementBean record = this.record;
        java.lang.String androidSettlementMoneyRecordGetSe = null;
        boolean androidPrivateRecordDealTypeInteger1Boolean = false;
        android.view.View.OnClickListener onConfirmClick = this.onConfirmClick;
        java.lang.String formatSettlementNoRecordSettlementN = null;
        int recordStatus = 0;
        java.lang.String recordSettlementNumber = null;
        boolean recordStatusInteger4 = false;
        java.lang.String recordCreateTime = null;
        java.lang.String formatApplyNoRecordSettlementNu = null;
        java.lang.String androidSettlementMoneyRecordGetMo = null;
        java.lang.String recordCreate = null;
        java.lang.String formatSettlement = null;
        java.lang.String androidPrivateRecordDealTypeIntegerVa = null;
        int recordStatusInteger4Integer8 = 0;

        // Mask 0x2a covers type, record or a full refresh. The type test reruns on a record change
        // because the number text depends on both values.
        if ((dirtyFlags & 0x2aL) != 0) {

                // read type == 1
                androidPrivateRecordDealTypeInteger1Boolean = (type) == (1);
            // Bit 0x80 marks type == 1 and 0x40 marks any other type. These bits exist only in the
            // local mask and choose which number format is built next.
            if((dirtyFlags & 0x2aL) != 0) {
                if(androidPrivateRecordDealTypeInteger1Boolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Only the format for the chosen branch is built; the other one stays null and is not
        // selected. For example, type 1 builds format_settlement_no around the settlement number,
        // and type 3 builds format_apply_no.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (record != null) {
                    // read record.settlementNumber
                    recordSettlementNumber = record.getSettlementNumber();
                }

                if ((dirtyFlags & 0x40L) != 0) {
                    // read @string/format_apply_no
                    formatApplyNoRecordSettlementNu = settlementNoText.getResources().getString(R.string.format_apply_no, recordSettlementNumber);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // read @string/format_settlement_no
                    formatSettlementNoRecordSettlementN = settlementNoText.getResources().getString(R.string.format_settlement_no, recordSettlementNumber);
                }
        }
        // Mask 0x28 covers a record change or a full refresh. With a null record the status stays
        // 0, and money and time reach the formatting calls as null.
        if ((dirtyFlags & 0x28L) != 0) {

                if (record != null) {
                    // read record.status
                    recordStatus = record.getStatus();
                    // read record.settlementMoney
                    androidSettlementMoneyRecordGetSe = record.getSettlementMoney();
                    // read record.createTime
                    recordCreateTime = record.getCreateTime();
                }


                // read record.status == 4
                recordStatusInteger4 = (recordStatus) == (4);
                // read com.wx.basic.TextFormat.formatNumber(record.settlementMoney, "#0.##", java.math.RoundingMode.HALF_UP)
                androidSettlementMoneyRecordGetMo = com.wx.basic.TextFormat.formatNumber(androidSettlementMoneyRecordGetSe, "#0.##", java.math.RoundingMode.HALF_UP);
                // read @string/format_create_date
                recordCreate = createTimeText.getResources().getString(R.string.format_create_date, recordCreateTime);
            // Bits 0x200 and 0x100 hold the status test only in the local mask.
            if((dirtyFlags & 0x28L) != 0) {
                if(recordStatusInteger4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // For example, status 4 makes the action button VISIBLE, while status 0 or 5
                // removes it from the layout with GONE.
                recordStatusInteger4Integer8 = recordStatusInteger4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read @string/format_settlement_money
                formatSettlement = settlementMoneyText.getResources().getString(R.string.format_settlement_money, androidSettlementMoneyRecordGetMo);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                // Selects whichever string the 0xc0 block built for the same type result.
                androidPrivateRecordDealTypeIntegerVa = androidPrivateRecordDealTypeInteger1Boolean ? formatSettlementNoRecordSettlementN : formatApplyNoRecordSettlementNu;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, recordCreate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settlementMoneyText, formatSettlement);
            // The action button's visibility follows the record status, but its click handler
            // comes from onDetailClick under a separate mask.
            this.actionButton.setVisibility(recordStatusInteger4Integer8);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.settlementNoText, androidPrivateRecordDealTypeIntegerVa);
        }
        // Each listener is reapplied only when its own bit or the full-refresh bit is set: 0x24
        // for cancel, 0x21 for detail and 0x30 for confirm.
        if ((dirtyFlags & 0x24L) != 0) {

            this.cancelButton.setOnClickListener(onCancelClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.actionButton.setOnClickListener(onDetailClick);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.confirmButton.setOnClickListener(onConfirmClick);
        }
    }
    public static SettlementRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise binding fails with a RuntimeException.
        if (!"layout/item_settlement_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettlementRecordItemBinding(bindingComponent, view);
    }
}
