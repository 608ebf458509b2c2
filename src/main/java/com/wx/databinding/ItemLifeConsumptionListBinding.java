/*
 * Binds one EvaluateOrderBean to a row: shop name, amount, pay time and the visibility of the
 * comment button, plus two click listeners. The variables, with ids 444, 465 and 464, each own a
 * dirty bit, and executeBindings redoes only the view groups whose own bit or the full-rebind bit
 * 0x8 is set. itemClickListener is attached to the comment button and detailClickListener to the
 * detail button; this class sets no listener on the root layout.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one consumption record row: the order (shop, amount, time), the comment button (shown while
 * the order is not reviewed) and the detail button. A tap on the row itself is the list's.
 */
public class ItemLifeConsumptionListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 item, 0x2 itemClickListener, 0x4 detailClickListener, 0x8 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView detailButton;

    private final android.widget.TextView shopText;

    private final android.widget.TextView amountText;

    private final android.widget.TextView timeText;

    private final android.widget.TextView commentButton;

    private com.wx.retrofit.bean.EvaluateOrderBean item;

    private android.view.View.OnClickListener itemClickListener;

    private android.view.View.OnClickListener detailClickListener;

    public ItemLifeConsumptionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged views: the root at 0, the detail button at 1, then shop, amount and time
        // texts, and the comment button at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailButton = (android.widget.TextView) bindings[1];
        this.detailButton.setTag(null);
        this.shopText = (android.widget.TextView) bindings[2];
        this.shopText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.commentButton = (android.widget.TextView) bindings[5];
        this.commentButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits in each of the three masks below, so one full rebind rewrites texts,
            // visibility and both listeners.
            mDirtyFlags = 0x8L;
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
            // Ids: 444 is the item, 465 the item click listener, 464 the detail click listener;
            // any other id returns false.
            case 444 :
                setItem((com.wx.retrofit.bean.EvaluateOrderBean) variable);
                return true;
            case 465 :
                setItemClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 464 :
                setDetailClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.wx.retrofit.bean.EvaluateOrderBean item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.EvaluateOrderBean getItem() {
        // Returns the bean as stored, possibly null, even while a rebind to it is still pending.
        return item;
    }

    public void setItemClickListener(android.view.View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }

    public void setDetailClickListener(android.view.View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(464);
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
            // The flags are copied and cleared under the lock so setters called meanwhile are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x9 is the item bit plus full rebind. With a null item all three texts become null
        // and the comment button is hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopText, item == null ? null : item.getAssociatorName());
            // The amount is prefixed with a yen sign by string concatenation; an amount of 12.5
            // shows as "¥12.5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, item == null ? null : "¥" + item.getAmount());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, item == null ? null : item.getPayTime());
            // The button is visible only when an item exists and isNotEvaluated is true; otherwise
            // it is GONE and takes no space in the row.
            this.commentButton.setVisibility(item != null && item.isNotEvaluated() ? View.VISIBLE : View.GONE);
        }
        // Mask 0xa is the itemClickListener bit plus full rebind; a null listener clears the one
        // set before.
        if ((dirtyFlags & 0xaL) != 0) {
            this.commentButton.setOnClickListener(itemClickListener);
        }
        // Mask 0xc pairs the detailClickListener bit with the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailButton.setOnClickListener(detailClickListener);
        }
    }

    public static ItemLifeConsumptionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_life_consumption_list tag.
        if (!"layout/item_life_consumption_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLifeConsumptionListBinding(bindingComponent, view);
    }
}
