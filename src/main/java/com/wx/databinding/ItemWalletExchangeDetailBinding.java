/*
 * Binds one MoneyRecord row: the formatted amount goes to tvAmount, and the show time, wrapped in
 * the format_exchange_time string, goes to tvTime. The record is observed: setRecord registers it
 * in local field slot 0, and a whole-object change it reports marks the same 0x1 bit the setter
 * uses. As a result the row refreshes without setRecord being called again. executeBindings
 * snapshots the bits, derives a null check and writes both views whenever the record bit or the
 * full-refresh bit 0x2 is set. A null record shows the R.string.bar text in place of the time.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.MoneyRecord;
import com.pridera.R;

public class ItemWalletExchangeDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView tvTime;
    public final TextView tvAmount;
    // variables
    private MoneyRecord record;
    private long dirtyFlags = -1L;

    public ItemWalletExchangeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, which setRecord fills through
        // updateRegistration(0, record).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot order in the bindings array: root 0, amount 1, time 2.
        this.tvTime = (TextView) bindings[2];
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
        // Only id 565 is accepted; any other id returns false.
        switch (variableId) {
            case 565 :
            {
                setRecord((MoneyRecord) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setRecord(MoneyRecord record) {
        // Moves the observer in slot 0 from any previous record to this one before the field is
        // replaced, so an old record's changes no longer mark this binding dirty.
        updateRegistration(0, record);
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, which triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onRecordChanged((MoneyRecord) object, fieldId);
        }
        return false;
    }
    private boolean onRecordChanged(MoneyRecord record, int fieldId) {
        // Only field id 0, which data binding uses for a change of the whole object, marks the
        // record bit. A change reported for a single property id returns false and does not
        // refresh the row.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under one lock, so a change arriving during this pass
            // is kept for the next one.
            this.dirtyFlags = 0;
        }
        // fields
        MoneyRecord record = this.record;
        java.lang.String recordShowTime = null;
        java.lang.String recordMoney = null;
        String exchangeTimeText = null;
        boolean recordNull = false;



        // This runs on a record change or a full refresh. For a non-null record it sets the local
        // bit 0x4, which gates reading the show time below. The amount is formatted here as well,
        // and TextFormat.formatAmount receives null when there is no record.
        if ((dirtyFlags & 0x3L) != 0) {

                // read record == null
                recordNull = (record) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(recordNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // read TextFormat.formatAmount(record != null ? record.money : null)
            recordMoney = TextFormat.formatAmount(record != null ? record.getMoney() : null);
        }

        // the show time is only read when a record is set
        if ((dirtyFlags & 0x4L) != 0 && record != null) {
            recordShowTime = record.getShowTime();
        }

        // Example: when record is null, recordNull is true and the format argument is the
        // R.string.bar text. When a record is present, the argument is its getShowTime() value. In
        // both cases it is passed to format_exchange_time.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String timeText = recordNull ? tvTime.getResources().getString(R.string.bar) : recordShowTime;
                exchangeTimeText = tvTime.getResources().getString(R.string.format_exchange_time, timeText);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, exchangeTimeText);
            TextViewBindingAdapter.setText(this.tvAmount, recordMoney);
        }
    }


    public static ItemWalletExchangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; anything else throws with the tag that was
        // found.
        if (!"layout/item_wallet_exchange_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletExchangeDetailBinding(bindingComponent, view);
    }
}
