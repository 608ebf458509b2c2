/*
 * Binds the activity_exchange_coupons_animation layout, which has no bindable values. The
 * constructor looks up the image view by id and the percent-based root layout, and the binding
 * then only exposes the image view. setVariable accepts nothing and executeBindings only clears
 * the dirty flag, so the views stay as they were inflated.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.R;

public class ActivityExchangeCouponsAnimationBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
            // The layout has no includes, so null is passed to mapBindings.
            includes = null;
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.animation_imageView, 1);
    }

    public ActivityExchangeCouponsAnimationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the image view found by id at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.animationImageView = ((android.widget.ImageView) bindings[1]);
        this.rootLayout = ((com.zhy.android.percent.support.PercentLinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only makes hasPendingBindings report work until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id with false, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; there are no view properties to update.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    public final android.widget.ImageView animationImageView;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public static ActivityExchangeCouponsAnimationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws RuntimeException before the root layout is cast.
        if (!"layout/activity_exchange_coupons_animation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeCouponsAnimationBinding(bindingComponent, view);
    }
}
