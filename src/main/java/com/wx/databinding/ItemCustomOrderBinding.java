/*
 * Fills one custom order row from a CustomOrderItemBean and three click listeners. The item setter
 * and the three listener setters each set one bit. executeBindings then attaches the listeners to
 * the cancel, pay and receipt buttons. When the item bit or the full-rebind bit 0x10 is set, it
 * also writes five texts and the three buttons' visibility from that item. The item's isPending,
 * isWaiting and isClosed results each decide one button.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one custom order row: the order's goods name, specs, count, amount and state, and its cancel,
 * pay and receipt buttons, each shown in the states the order details show it (unpaid; unpaid;
 * shipped).
 */
public class ItemCustomOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 item, 0x2 cancelClickListener, 0x4 payClickListener, 0x8 receiptClickListener, 0x10 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView cancelButton;

    private final android.widget.TextView payButton;

    private final android.widget.TextView receiptButton;

    private final android.widget.TextView nameText;

    private final android.widget.TextView specsText;

    private final android.widget.TextView countText;

    private final android.widget.TextView amountText;

    private final android.widget.TextView stateText;

    private com.wx.retrofit.bean.CustomOrderItemBean item;

    private android.view.View.OnClickListener cancelClickListener;

    private android.view.View.OnClickListener payClickListener;

    private android.view.View.OnClickListener receiptClickListener;

    /**
     * Maps the root and eight views into slots 0 to 8 and clears their tags. It then calls
     * invalidateAll so the first pass writes every text and visibility, hiding all buttons while
     * item is still null.
     */
    public ItemCustomOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.payButton = (android.widget.TextView) bindings[2];
        this.payButton.setTag(null);
        this.receiptButton = (android.widget.TextView) bindings[3];
        this.receiptButton.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.specsText = (android.widget.TextView) bindings[5];
        this.specsText.setTag(null);
        this.countText = (android.widget.TextView) bindings[6];
        this.countText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[7];
        this.amountText.setTag(null);
        this.stateText = (android.widget.TextView) bindings[8];
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 444 :
                setItem((com.wx.retrofit.bean.CustomOrderItemBean) variable);
                return true;
            case 74 :
                setCancelClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 377 :
                setPayClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 633 :
                setReceiptClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 makes the next pass redo every text and all three visibilities, since each of them
     * reads the item.
     */
    public void setItem(com.wx.retrofit.bean.CustomOrderItemBean item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * Returns the last item set, even if no pass has yet shown it.
     */
    public com.wx.retrofit.bean.CustomOrderItemBean getItem() {
        return item;
    }

    public void setCancelClickListener(android.view.View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setPayClickListener(android.view.View.OnClickListener payClickListener) {
        this.payClickListener = payClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    public void setReceiptClickListener(android.view.View.OnClickListener receiptClickListener) {
        this.receiptClickListener = receiptClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(633);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each listener test pairs one bit with 0x10. Setting the pay listener, for instance, sets
        // 0x4 and matches only the 0x14 test.
        if ((dirtyFlags & 0x12L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.payButton.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.receiptButton.setOnClickListener(receiptClickListener);
        }
        // One block covers the whole item, so showing any change in the row means calling setItem
        // again; the bean itself is not observed.
        if ((dirtyFlags & 0x11L) != 0) {
            // Reads the field once into a local so that every view in this pass sees the same
            // item.
            com.wx.retrofit.bean.CustomOrderItemBean item = this.item;
            // Takes the resources from the name view to format the count and the amount through
            // the format_count and format_money strings.
            android.content.res.Resources res = nameText.getResources();
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item == null ? null : item.getProductName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specsText, item == null ? null : item.getProductSpecs());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText,
                    item == null ? null : res.getString(com.pridera.R.string.format_count, item.getProductNum()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText,
                    item == null ? null : res.getString(com.pridera.R.string.format_money, item.getProductAmount()));
            // Is null when either the item or its order status is null, which clears the state
            // text instead of throwing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText,
                    item == null || item.getOrderStatus() == null ? null : item.getOrderStatus().getStatusDesc());
            // A null item hides all three buttons, just as it clears every text above. Otherwise
            // each button shows only when its own predicate is true, so several can show at once
            // if more than one predicate holds.
            this.cancelButton.setVisibility(item != null && item.isPending() ? View.VISIBLE : View.GONE);
            this.payButton.setVisibility(item != null && item.isWaiting() ? View.VISIBLE : View.GONE);
            this.receiptButton.setVisibility(item != null && item.isClosed() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Throws RuntimeException naming the tag found unless the root carries the
     * item_custom_order_list layout tag.
     */
    public static ItemCustomOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomOrderBinding(bindingComponent, view);
    }
}
