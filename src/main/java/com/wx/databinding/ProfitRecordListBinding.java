/*
 * Shows one profit record row: order number, pay date, money, profit date, amount and remark.
 * setItem stores a ProfitRecord, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * for a full refresh. executeBindings reads and clears both bits under the lock. It reads the six
 * item fields, or leaves them null when there is no item, builds four display strings from them
 * and writes all six TextViews. Amount and remark go onto their views unchanged.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.ProfitRecord;
import com.pridera.R;

import java.math.RoundingMode;

public class ProfitRecordListBinding extends android.databinding.ViewDataBinding {
    public final TextView payDateText;
    public final TextView moneyText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView remarkText;

    private ProfitRecord item;
    private final LinearLayout rootLayout;
    private final TextView orderNumberText;

    public ProfitRecordListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The view indexes do not follow field order. 0 is the root, 1 pay date, 2 amount, 3 date,
        // 4 money, 5 order number and 6 remark, and each cast relies on this mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumberText = (TextView) bindings[5];
        this.orderNumberText.setTag(null);
        this.payDateText = (TextView) bindings[1];
        this.payDateText.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 401 is the only id accepted here; any other id returns false without touching the
            // item.
            case 401:
                setItem((ProfitRecord) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(ProfitRecord item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderNumberDesc = null;
        java.lang.String itemOrderNumber = null;
        java.lang.String payDateDesc = null;
        java.lang.String itemPayDate = null;
        java.lang.String moneyDesc = null;
        java.lang.String itemMoney = null;
        ProfitRecord item = this.item;
        java.lang.String itemRemark = null;
        java.lang.CharSequence profitDateText = null;
        java.lang.String itemProfitDate = null;
        java.lang.String itemAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, every getter is skipped, and the null values still pass through
            // the resource formats and formatters below.
            if (item != null) {
                itemOrderNumber = item.getOrderNumber();
                itemMoney = item.getMoney();
                itemAmount = item.getAmount();
                itemRemark = item.getRemark();
                itemPayDate = item.getPayDate();
                itemProfitDate = item.getProfitDate();
            }
            // The order number is inserted into format_order_number using the order number view's
            // resources, so the view's context supplies the localized template.
            orderNumberDesc = orderNumberText.getResources().getString(R.string.format_order_number, itemOrderNumber);
            moneyDesc = TextFormat.formatNumber(itemMoney, "#0.####", RoundingMode.HALF_UP);
            payDateDesc = payDateText.getResources().getString(R.string.format_pay_date, itemPayDate);
            // The profit date goes through formatText, and the date view receives that
            // CharSequence rather than the raw string.
            profitDateText = TextFormat.formatText(itemProfitDate);
            moneyDesc = moneyText.getResources().getString(R.string.format_money, moneyDesc);
        }
        // All six views are rewritten together, since every value above is rebuilt whenever bit
        // 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumberDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payDateText, payDateDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, profitDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, itemRemark);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This -1 lasts only until the constructor body runs invalidateAll, which sets the flags to 2.
     */
    private long mDirtyFlags = -1L;

    public static ProfitRecordListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not item_profit_record_list_0 causes a RuntimeException that names
        // the tag found.
        if (!"layout/item_profit_record_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProfitRecordListBinding(bindingComponent, root);
    }
}
