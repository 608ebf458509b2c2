/*
 * Binds a trade record row from a TransactionBean: its type, its getNiu() value and its valid
 * period fill a title, a count and a date text view. The bean is not observed, and onFieldChange
 * always returns false. Changes inside it appear only after setTradeRecord is called again or the
 * binding is invalidated. setTradeRecord marks bit 0x1 and invalidateAll bit 0x2, and
 * executeBindings rewrites all three views when either is set. The count is placed into the
 * format_cattle string resource before it is shown.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.TransactionBean;
import com.pridera.R;

public class TradeRecordListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView tvTitle;
    private final TextView tvCount;
    private final TextView tvDate;
    // variables
    private TransactionBean tradeRecord;
    private long dirtyFlags = -1L;

    public TradeRecordListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so nothing inside the bean is watched for changes.
        super(bindingComponent, root, 0);
        // Slot order in the bindings array: root 0, title 1, count 2, date 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit, covered by the 0x3 mask in executeBindings; the int literal widens
            // to the long field.
            dirtyFlags = 0x2;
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
        // Only id 533 is accepted; any other id returns false.
        switch (variableId) {
                case 533 :
                {
                    setTradeRecord((TransactionBean) variable);
                }
                break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setTradeRecord(TransactionBean tradeRecord) {
        this.tradeRecord = tradeRecord;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Notifies callbacks registered on this binding for id 533, then schedules
        // executeBindings.
        notifyPropertyChanged(533);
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
            dirtyFlags = this.dirtyFlags;
            // Locked snapshot and clear, so a setter that runs during this pass keeps its bit for
            // the next one.
            this.dirtyFlags = 0;
        }
        // fields
        TransactionBean tradeRecord = this.tradeRecord;
        java.lang.String TransactionBeanType = null;
        java.lang.String TransactionBeanValue = null;
        java.lang.String TransactionBeanValidPeriod = null;
        String formatCommoditiesTradeCount0 = null;



        if ((dirtyFlags & 0x3L) != 0) {

                // With a null tradeRecord all three values stay null.
                if (tradeRecord != null) {
                    // read tradeRecord.type
                    TransactionBeanType = tradeRecord.getType();
                    // read tradeRecord.niu
                    TransactionBeanValue = tradeRecord.getNiu();
                    // read tradeRecord.validPeriod
                    TransactionBeanValidPeriod = tradeRecord.getValidPeriod();
                }

                android.content.res.Resources tvCountR = tvCount.getResources();

                // The count text is built even when the record is null; format_cattle then
                // receives a null argument, and its result is still written to tvCount.
                formatCommoditiesTradeCount0 = tvCountR.getString(R.string.format_cattle, TransactionBeanValue);
        }

        // Example: setTradeRecord gives the snapshot 0x1. Since 0x1 & 0x3 is non-zero, title,
        // count and date are all written in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, TransactionBeanType);
            TextViewBindingAdapter.setText(this.tvCount, formatCommoditiesTradeCount0);
            TextViewBindingAdapter.setText(this.tvDate, TransactionBeanValidPeriod);
        }
    }


    public static TradeRecordListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise the bind fails with a
        // RuntimeException naming the tag found.
        if (!"layout/item_trade_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeRecordListItemBinding(bindingComponent, view);
    }
}
