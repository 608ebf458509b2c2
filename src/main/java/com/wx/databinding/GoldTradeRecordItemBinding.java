/*
 * Shows one TransactionBean in a row of five text views. nameText shows the type, cattleText shows
 * niu through the format_cattle resource, amountText shows the trade date and timeText shows the
 * method. priceText shows the money inside the format_brackets_rmb resource, or nothing when the
 * money is blank. setRecord raises bit 0x1 and invalidateAll raises 0x2. executeBindings acts on
 * either bit and writes all five views together.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.TransactionBean;
import com.wx.util.Validator;
import com.pridera.R;

public class GoldTradeRecordItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView cattleText;
    private final TextView timeText;
    private final TextView priceText;
    private final TextView amountText;
    // variables
    private TransactionBean record;
    /**
     * Bit 0x1 marks a new record and 0x2 marks invalidateAll. Bits 0x4 and 0x8 appear only on the
     * local copy, to record whether the money was blank.
     */
    private long mDirtyFlags = -1L;

    public GoldTradeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root layout and slots 1 to 5 are the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.cattleText = (TextView) bindings[2];
        this.cattleText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the invalidate bit, which the 0x3 mask in executeBindings includes, so every text is
     * rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 533:
                setRecord((TransactionBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same record again still raises the bit and rewrites all five texts.
     */
    public void setRecord(TransactionBean record) {
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(533);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setRecord made during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordType = null;
        boolean recordMoneyNotBlank = false;
        java.lang.String cattleTextandroidTextAndroidStringFormatCattleRecordNiu = null;
        TransactionBean record = this.record;
        java.lang.CharSequence priceTextandroidText = null;
        java.lang.String recordMethod = null;
        java.lang.String priceTextandroidTextAndroidStringFormatBracketsRmbRecordMoney = null;
        java.lang.String recordMoney = null;
        java.lang.String recordNiu = null;
        java.lang.String recordTradeDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record every field stays null, yet format_cattle is still formatted,
                // with null as its argument.
                if (record != null) {
                    // read record.type
                    recordType = record.getType();
                    // read record.niu
                    recordNiu = record.getNiu();
                    // read record.tradeDate
                    recordTradeDate = record.getTradeDate();
                    // read record.method
                    recordMethod = record.getMethod();
                    // read record.money
                    recordMoney = record.getMoney();
                }


                // read @string/format_cattle
                cattleTextandroidTextAndroidStringFormatCattleRecordNiu = cattleText.getResources().getString(R.string.format_cattle, recordNiu);
            // Validator.isNotBlank decides whether the money is shown. The chosen branch is kept
            // as bit 0x8 (present) or 0x4 (blank).
            recordMoneyNotBlank = Validator.isNotBlank(recordMoney);
            if((dirtyFlags & 0x3L) != 0) {
                if(recordMoneyNotBlank) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The bracket format is built only when bit 0x8 was just set. For example, money "12.50"
        // is passed to format_brackets_rmb, while blank or null money skips this step.
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/format_brackets_rmb
                priceTextandroidTextAndroidStringFormatBracketsRmbRecordMoney = priceText.getResources().getString(R.string.format_brackets_rmb, recordMoney);
        }

        // Without the blank check, a blank money value would be formatted and shown inside the
        // brackets.
        if ((dirtyFlags & 0x3L) != 0) {

                // the formatted money, or an empty text when there is none
                priceTextandroidText = recordMoneyNotBlank ? priceTextandroidTextAndroidStringFormatBracketsRmbRecordMoney : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example of the mapping: amountText receives tradeDate and timeText receives method,
            // not the other way around.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, recordTradeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cattleText, cattleTextandroidTextAndroidStringFormatCattleRecordNiu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextandroidText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordMethod);
        }
    }

    /**
     * Rejects any view whose tag is not this layout's tag string, throwing a RuntimeException that
     * includes the tag it found.
     */
    public static GoldTradeRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_gold_trade_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldTradeRecordItemBinding(bindingComponent, view);
    }
}
