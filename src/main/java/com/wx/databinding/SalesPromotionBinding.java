/*
 * Attaches two click listeners, one to the promotion image and one to the close button. Each
 * setter stores its listener, sets a dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock and sets only the listeners whose own bit, or the full-rebind bit
 * 0x4, is set. The image is a public field; the close button is private and is reached only
 * through its listener.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the promotion screen: the promotion picture and its close button.
 */
public class SalesPromotionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by resource id, at index 1. The close button is not listed here,
        // yet it still fills index 2.
        sViewsWithIds.put(com.pridera.R.id.promotionImage, 1);
    }

    /** Bits: 0x1 promotionClickListener, 0x2 closeClickListener, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout mboundView0;

    public final android.widget.ImageView promotionImage;

    private final android.widget.ImageView closeButton;

    private android.view.View.OnClickListener promotionClickListener;

    private android.view.View.OnClickListener closeClickListener;

    public SalesPromotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the image at 1 and the close button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promotionImage = (android.widget.ImageView) bindings[1];
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass sets both listeners, to null if none was
        // given.
        invalidateAll();
    }

    @Override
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
        // Ids 645 and 345 choose the listener. Any other id returns false, and a value that is not
        // a listener throws ClassCastException.
        switch(variableId) {
            case 645 :
                setPromotionClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 345 :
                setCloseClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setPromotionClickListener(android.view.View.OnClickListener promotionClickListener) {
        this.promotionClickListener = promotionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(645);
        super.requestRebind();
    }

    public void setCloseClickListener(android.view.View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only the setters trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the promotion bit 0x1 or the full-rebind bit 0x4. After only
        // setCloseClickListener the flags are 0x2, so this block is skipped and the image keeps
        // its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener removes any earlier listener from the image.
            this.promotionImage.setOnClickListener(promotionClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    public static SalesPromotionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag was replaced, fails this check and
        // throws.
        if (!"layout/activity_sales_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SalesPromotionBinding(bindingComponent, view);
    }
}
