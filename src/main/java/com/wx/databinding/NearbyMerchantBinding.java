/*
 * Binds two click listeners: the back listener goes to the ImageView and the action listener to
 * the TextView. The recycler view is exposed by id without any bound values. Setters record a
 * dirty bit and request a rebind. executeBindings() copies and clears the bits and sets only the
 * listeners whose bits are present.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

/**
 * Has no included layouts, so sIncludes is null and hasPendingBindings() checks only its own flags.
 */
public class NearbyMerchantBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 actionClickListener, 0x2 backClickListener, 0x4 rebind everything. The
     * constructor's invalidateAll() replaces the initial -1 with 0x4.
     */
    private     long mDirtyFlags = -1L;

    private final com.wx.widget.MaxHeightPercentLinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Found by id through sViewsWithIds at index 3; nothing is bound to it here.
     */
    public final com.pridera.refresh.RefreshRecyclerView recyclerView;
    private android.view.View.OnClickListener actionClickListener;
    private android.view.View.OnClickListener backClickListener;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    public NearbyMerchantBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.wx.widget.MaxHeightPercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x4 is enough, since both listener masks in executeBindings() include it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (291 == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (182 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionClickListener(android.view.View.OnClickListener ActionClickListener) {
        this.actionClickListener = ActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    public void setBackClickListener(android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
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
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        // 0x6 means backClickListener changed or everything is rebound. A null listener is passed
        // through too, which removes any handler previously set on mboundView1.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView1.setOnClickListener(backClickListener);
        }
        // 0x5 means actionClickListener changed or everything is rebound. The result goes to the
        // TextView mboundView2.
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView2.setOnClickListener(actionClickListener);
        }
    }

    /**
     * Throws RuntimeException unless root carries this layout's tag, then builds the binding over
     * it.
     */
    public static NearbyMerchantBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_nearby_merchant_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.wx.databinding.NearbyMerchantBinding(bindingComponent, root);
    }

}
