/*
 * Fills a short coupon row from a CouponDefine. One view shows the uncollected quantity, another
 * shows the name, and a third shows the remark or hides itself. setItem stores the item, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags, reads three item fields
 * and writes all three TextViews plus one visibility. A null item leaves every value null, so the
 * quantity falls back to the default and the remark view is hidden.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CouponDefine;

public class ReceivePacketCattleListBinding extends android.databinding.ViewDataBinding {
    private final TextView discountText;
    private final TextView orderText;
    private final TextView dateText;

    private CouponDefine item;
    private final LinearLayout rootLayout;

    public ReceivePacketCattleListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The views are mapped as the root at 0, then the discount, order and date views at 1 to
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (TextView) bindings[1];
        this.discountText.setTag(null);
        this.orderText = (TextView) bindings[2];
        this.orderText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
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
            // 417 is the item id, the same one the discount coupon row uses; other ids return
            // false.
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
        java.lang.String itemSurplusCount = null;
        java.lang.String itemRemark = null;
        java.lang.String itemAmountText = null;
        java.lang.String itemName = null;
        CouponDefine item = this.item;
        boolean itemRemarkMissing = false;
        int remarkVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemSurplusCount = item.getNoGetQuantity();
                itemRemark = item.getRemark();
                itemName = item.getName();
            }
            // The discount view shows the uncollected quantity, not an amount. When that quantity
            // is null, the default passed to withDefault is used instead.
            itemAmountText = TextFormat.withDefault(itemSurplusCount, "");
            // Only a null remark hides the row's remark view; an empty string keeps it VISIBLE.
            itemRemarkMissing = itemRemark == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemRemarkMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: a remark of null gives GONE (8), so the date view collapses. A remark of
            // "x" gives VISIBLE (0), and "x" is shown.
            if (itemRemarkMissing) {
                remarkVisibility = 8 /*GONE*/;
            } else {
                remarkVisibility = 0 /*VISIBLE*/;
            }
        }
        // The three texts and the visibility are written together after each item change or full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, itemAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemRemark);
            this.dateText.setVisibility(remarkVisibility);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This is overwritten with 2 by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public static ReceivePacketCattleListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged item_receive_packet_cattle_list_0 is accepted; any other tag throws a
        // RuntimeException.
        if (!"layout/item_receive_packet_cattle_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ReceivePacketCattleListBinding(bindingComponent, root);
    }
}
