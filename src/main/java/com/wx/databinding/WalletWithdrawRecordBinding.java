/*
 * Fills one withdraw-record row from a WithdrawApply and two click listeners: it sets the status,
 * the apply number, five money texts and the visibility of three layouts and the reduce-reason
 * text. Each money value passes through TextFormat.formatAmount and then the format_money
 * resource. The record is observed at local field 0, so a change it reports with field id 0 sets
 * bit 0x1 just as setRecord() does. executeBindings() snapshots and clears the flags, derives
 * every text and visibility from the record in one block, writes them, then attaches the
 * listeners.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.WithdrawApply;
import com.pridera.R;

/**
 * Binds one withdraw record item to its fourteen views. Dirty bits: 0x1 record, 0x2 clickListener,
 * 0x4 reduceClickListener, 0x8 full refresh. Bits 0x10 to 0x800 are only ever set inside executeBindings().
 */
public class WalletWithdrawRecordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // specLayout is the only view found by id and goes to slot 13; it is not retagged in the
        // constructor.
        sViewsWithIds.put(R.id.lLay_spec, 13);
    }

    /**
     * Starting at -1 marks the binding as dirty until the constructor's invalidateAll() narrows it
     * to 0x8.
     */
    private long dirtyFlags = -1;
    public final LinearLayout specLayout;
    public final LinearLayout amountLayout;
    public final LinearLayout feeLayout;
    public final LinearLayout arrivalLayout;
    private final LinearLayout rootLayout;
    public final TextView feeText;
    public final TextView actualText;
    public final TextView amountText;
    public final TextView balanceText;
    public final TextView reduceReasonText;
    public final TextView statusText;
    public final TextView rateText;
    public final TextView dateText;
    public final TextView orderText;

    private WithdrawApply record;
    private View.OnClickListener clickListener;
    private View.OnClickListener reduceClickListener;

    public WalletWithdrawRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; setRecord() fills that single slot, index
        // 0.
        super(bindingComponent, root, 1);
        // There are fourteen slots: slots 0 to 12 are found by binding tags and slot 13 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.specLayout = (LinearLayout) bindings[13];
        this.amountLayout = (LinearLayout) bindings[7];
        this.amountLayout.setTag(null);
        this.feeLayout = (LinearLayout) bindings[4];
        this.feeLayout.setTag(null);
        this.arrivalLayout = (LinearLayout) bindings[9];
        this.arrivalLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feeText = (TextView) bindings[8];
        this.feeText.setTag(null);
        this.actualText = (TextView) bindings[2];
        this.actualText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.balanceText = (TextView) bindings[5];
        this.balanceText.setTag(null);
        this.reduceReasonText = (TextView) bindings[6];
        this.reduceReasonText.setTag(null);
        this.statusText = (TextView) bindings[11];
        this.statusText.setTag(null);
        this.rateText = (TextView) bindings[10];
        this.rateText.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.orderText = (TextView) bindings[12];
        this.orderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending variable bits fold into the full-refresh
            // bit, which every block in executeBindings() accepts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps each numeric variable id to its setter and returns false for any other id; a value
        // of the wrong type throws ClassCastException.
        switch (variableId) {
            case 577:
                setRecord((WithdrawApply) variable);
                break;
            case 434:
                setClickListener((View.OnClickListener) variable);
                break;
            case 432:
                setReduceClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRecord(WithdrawApply Record) {
        // Observes the new record in local slot 0, replacing whatever was observed there, so that
        // its change notifications reach onFieldChange(). This happens before the field is stored.
        updateRegistration(0, Record);
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(577);
        super.requestRebind();
    }


    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }


    public void setReduceClickListener(View.OnClickListener ReduceClickListener) {
        this.reduceClickListener = ReduceClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the record, is the only observed slot; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRecord((WithdrawApply) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecord(WithdrawApply Record, int fieldId) {
        // Only field id 0 marks the record bit. Any other field id returns false and sets no bit,
        // so no rebind follows.
        switch (fieldId) {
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
        // The flags are copied and cleared under one lock, so a setter or record change during
        // binding marks its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String androidStringFormatActual = null;
        int recordIsPoundageVisibility = 0;
        String androidStringFormatBalance = null;
        int recordIsReduceVisibility = 0;
        WithdrawApply record = this.record;
        int recordHasReduceReasonVisibility = 0;
        int recordIsCommissionVisibility = 0;
        String androidStringFormatAmount = null;
        String androidStringFormatFee = null;
        String recordPayCode = null;
        String recordApplyStatus = null;
        String androidStringFormatRate = null;
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener reduceClickListener = this.reduceClickListener;
        // 0x9 is the record bit 0x1 or the full refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean recordHasReduceReason;
            boolean recordIsCommission;
            boolean recordIsPoundage;
            String recordFinalMoney;
            String recordApplyMoney;
            String recordPoundageFee;
            String recordReduceMoney;
            String recordCommissionFee;
            boolean recordIsReduce;
            // With a null record, every string stays null and every flag is false, so the three
            // layouts and the reduce-reason text become GONE and the status and apply-number texts
            // are set to null.
            if (record != null) {
                recordIsPoundage = record.hasPoundageFee();
                recordIsCommission = record.hasCommissionFee();
                recordFinalMoney = record.getFinalMoney();
                recordPayCode = record.getApplyNo();
                recordApplyStatus = record.getStatusText();
                recordApplyMoney = record.getApplyMoney();
                recordIsReduce = record.hasReduceMoney();
                recordPoundageFee = record.getPoundageFee();
                recordHasReduceReason = record.hasReduceReason();
                recordCommissionFee = record.getCommissionFee();
                recordReduceMoney = record.getReduceMoney();
            } else {
                recordReduceMoney = null;
                recordCommissionFee = null;
                recordPoundageFee = null;
                recordApplyMoney = null;
                recordApplyStatus = null;
                recordPayCode = null;
                recordFinalMoney = null;
                recordIsCommission = false;
                recordIsPoundage = false;
                recordHasReduceReason = false;
                recordIsReduce = false;
            }
            // These branch bits go only into the local copy. The field was already cleared, so
            // they never outlive this call, and no line after these four blocks reads them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (recordIsPoundage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (recordIsCommission) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (recordIsReduce) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (recordHasReduceReason) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A true flag maps to VISIBLE and a false flag to GONE, so a hidden part takes up no
            // space in the row.
            recordIsPoundageVisibility = recordIsPoundage ? android.view.View.VISIBLE : android.view.View.GONE;
            recordIsCommissionVisibility = recordIsCommission ? android.view.View.VISIBLE : android.view.View.GONE;
            // All five amounts are formatted even when their part is hidden; for example, when
            // hasPoundageFee() is false, arrivalLayout is GONE but rateText still receives the
            // formatted poundage fee.
            String formattedFinalMoney = TextFormat.formatAmount(recordFinalMoney);
            String formattedApplyMoney = TextFormat.formatAmount(recordApplyMoney);
            recordIsReduceVisibility = recordIsReduce ? android.view.View.VISIBLE : android.view.View.GONE;
            String formattedPoundageFee = TextFormat.formatAmount(recordPoundageFee);
            recordHasReduceReasonVisibility = recordHasReduceReason ? android.view.View.VISIBLE : android.view.View.GONE;
            String formattedCommissionFee = TextFormat.formatAmount(recordCommissionFee);
            String formattedReduceMoney = TextFormat.formatAmount(recordReduceMoney);
            // amountText shows the final money, actualText the apply money, rateText the poundage
            // fee, feeText the commission fee and balanceText the reduce money, each wrapped by
            // format_money.
            androidStringFormatAmount = amountText.getResources().getString(R.string.format_money, formattedFinalMoney);
            androidStringFormatActual = actualText.getResources().getString(R.string.format_money, formattedApplyMoney);
            androidStringFormatRate = rateText.getResources().getString(R.string.format_money, formattedPoundageFee);
            androidStringFormatFee = feeText.getResources().getString(R.string.format_money, formattedCommissionFee);
            androidStringFormatBalance = balanceText.getResources().getString(R.string.format_money, formattedReduceMoney);
        }

        // amountLayout follows the commission flag, feeLayout the reduce-money flag and
        // arrivalLayout the poundage flag.
        if ((dirtyFlags & 0x9L) != 0) {
            this.amountLayout.setVisibility(recordIsCommissionVisibility);
            this.feeLayout.setVisibility(recordIsReduceVisibility);
            this.arrivalLayout.setVisibility(recordIsPoundageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, androidStringFormatFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actualText, androidStringFormatActual);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, androidStringFormatAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, androidStringFormatBalance);
            this.reduceReasonText.setVisibility(recordHasReduceReasonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordApplyStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, androidStringFormatRate);
            // dateText receives the value from getApplyNo().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, recordPayCode);
        }
        // The reduce-reason label depends on no variable, so it is rebuilt only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reduceReasonText, TextFormat.format((java.lang.CharSequence) (reduceReasonText.getResources().getString(R.string.reduce_reason))));
        }
        // 0xc is reduceClickListener or a full refresh; a null listener is passed through as it
        // is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.reduceReasonText.setOnClickListener(reduceClickListener);
        }
        // 0xa is clickListener or a full refresh; the order text receives it.
        if ((dirtyFlags & 0xaL) != 0) {

            this.orderText.setOnClickListener(clickListener);
        }
    }

    public static WalletWithdrawRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/item_wallet_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletWithdrawRecordBinding(bindingComponent, view);
    }
}
