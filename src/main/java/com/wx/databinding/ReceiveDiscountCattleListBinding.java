/*
 * Shows one coupon row from a CouponDefine: amount, a colored count of remaining coupons, name,
 * remark and a validity range. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, reads the six item fields and derives the texts. It
 * also sets temporary bits 0x4 and 0x8 for whether the begin time is present, and later reads them
 * to decide whether the end time needs checking. All five TextViews and two visibilities are then
 * written in one pass.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CouponDefine;
import com.pridera.R;

public class ReceiveDiscountCattleListBinding extends android.databinding.ViewDataBinding {
    private final TextView discountText;
    private final TextView surplusText;
    private final TextView noteText;
    private final TextView dateText;
    private final TextView rangeText;

    private CouponDefine item;
    private final LinearLayout rootLayout;

    public ReceiveDiscountCattleListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indexes 1 to 5 map to the discount, surplus, note, date and range views, with the root
        // at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (TextView) bindings[1];
        this.discountText.setTag(null);
        this.surplusText = (TextView) bindings[2];
        this.surplusText.setTag(null);
        this.noteText = (TextView) bindings[3];
        this.noteText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.rangeText = (TextView) bindings[5];
        this.rangeText.setTag(null);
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
            // 417 selects the item; any other id returns false.
            case 417:
                setItem((CouponDefine) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(CouponDefine item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(417);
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
        java.lang.String itemUseEndTime = null;
        java.lang.String itemSurplusCount = null;
        java.lang.CharSequence surplusCountText = null;
        java.lang.String itemRemark = null;
        java.lang.String itemUseBeginTime = null;
        java.lang.String itemAmount = null;
        java.lang.String rangeDesc = null;
        java.lang.String itemName = null;
        java.lang.String itemAmountText = null;
        boolean itemUseBeginTimeMissing = false;
        boolean itemRemarkMissing = false;
        int remarkVisibility = 0;
        boolean itemUseEndTimeMissing = false;
        int rangeVisibility = 0;
        CouponDefine item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemUseEndTime = item.getUseEndDate();
                itemSurplusCount = item.getNoGetQuantity();
                itemRemark = item.getRemark();
                itemUseBeginTime = item.getUseBeginDate();
                itemAmount = item.getAmount();
                itemName = item.getName();
            }
            String surplusCountDesc = surplusText.getResources().getString(R.string.format_surplus_amount_of_sheet, itemSurplusCount);
            // The remark and begin-time checks test only for null, so an empty string still counts
            // as present.
            itemRemarkMissing = itemRemark == null;
            itemUseBeginTimeMissing = itemUseBeginTime == null;
            // The range text is always formatted from both times, even when it will be hidden.
            rangeDesc = rangeText.getResources().getString(R.string.format_from_time_to_time, itemUseBeginTime, itemUseEndTime);
            // A null amount is replaced by the given default before it reaches the discount view.
            itemAmountText = TextFormat.withDefault(itemAmount, "");
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemRemarkMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemUseBeginTimeMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            surplusCountText = TextFormat.colorText(surplusCountDesc, -10066330, 2);
            // The remark is shown on the date view, which is GONE (8) only when the remark is
            // null.
            if (itemRemarkMissing) {
                remarkVisibility = 8 /*GONE*/;
            } else {
                remarkVisibility = 0 /*VISIBLE*/;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            itemUseEndTimeMissing = itemUseEndTime == null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the range is hidden when either end of it is missing
            if (itemUseBeginTimeMissing) {
                itemUseEndTimeMissing = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemUseEndTimeMissing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (itemUseEndTimeMissing) {
                rangeVisibility = 8 /*GONE*/;
            } else {
                rangeVisibility = 0 /*VISIBLE*/;
            }
        }
        // All views are written together whenever bit 0x1 or 0x2 is set, including both
        // visibilities computed above.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, itemAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.surplusText, surplusCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemRemark);
            this.dateText.setVisibility(remarkVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rangeText, rangeDesc);
            this.rangeText.setVisibility(rangeVisibility);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The constructor body's invalidateAll turns this -1 into 2.
     */
    private long mDirtyFlags = -1L;

    public static ReceiveDiscountCattleListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any tag other than item_receive_discount_cattle_list_0 causes a
        // RuntimeException.
        if (!"layout/item_receive_discount_cattle_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ReceiveDiscountCattleListBinding(bindingComponent, root);
    }
}
