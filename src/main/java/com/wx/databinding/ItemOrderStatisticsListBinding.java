/*
 * Puts one PaymentDetail's type name and display money into two TextViews. setStatistics() stores
 * the detail and requests a rebind, and executeBindings() reads both getters once per pass.
 */
package com.wx.databinding;

import android.view.View;

/**
 * Shows one PaymentDetail as a label and value pair. Bit 0x1 is the statistics variable and 0x2
 * the full rebind from invalidateAll(), so 0x3 covers both.
 */
public class ItemOrderStatisticsListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvLabel;
    private final android.widget.TextView tvValue;
    // variables
    private com.wx.retrofit.bean.PaymentDetail mStatistics;

    public ItemOrderStatisticsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, tvLabel and tvValue.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvLabel = ((android.widget.TextView) bindings[1]);
        this.tvLabel.setTag(null);
        this.tvValue = ((android.widget.TextView) bindings[2]);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1, which is harmless because the mask 0x3 covers both bits.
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
        // Accepts only id 367, the one setStatistics passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 367 :
                setStatistics((com.wx.retrofit.bean.PaymentDetail) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setStatistics(com.wx.retrofit.bean.PaymentDetail Statistics) {
        // The reference is stored as given, so later changes inside the same PaymentDetail appear
        // only after another setStatistics() or invalidateAll().
        this.mStatistics = Statistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(367);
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
            // Snapshot and clear under the lock, so the pass acts on one consistent set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statisticsGetTypeName = null;
        com.wx.retrofit.bean.PaymentDetail statistics = mStatistics;
        java.lang.String statisticsGetDisplayMoney = null;

        // Both masks are 0x3, so any pass caused by the setter or invalidateAll() rewrites both
        // texts together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (statistics != null) {
                    // read statistics.getTypeName()
                    statisticsGetTypeName = statistics.getTypeName();
                    // read statistics.getDisplayMoney()
                    statisticsGetDisplayMoney = statistics.getDisplayMoney();
                }
        }

        if((dirtyFlags & 0x3L) != 0){
            android.databinding.adapters.TextViewBindingAdapter.setText(tvLabel, statisticsGetTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvValue, statisticsGetDisplayMoney);
        }
    }

    public static ItemOrderStatisticsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_order_statistics_list_0" throws a RuntimeException.
        if (!"layout/item_order_statistics_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderStatisticsListBinding(bindingComponent, view);
    }
}
