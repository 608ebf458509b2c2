/*
 * Holds a single WebView that is itself the layout's root. There are no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty flags. Any content in the WebView has
 * to be loaded through the public webView field.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public class FragmentLifeMerchantIntroBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    public FragmentLifeMerchantIntroBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        // The root view is the only tagged view, so it sits in slot 0.
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit keeps hasPendingBindings returning true until executeBindings has
            // run once.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does here; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    public static FragmentLifeMerchantIntroBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_life_merchant_intro_0".equals(view.getTag())) {
            // A root whose tag is not this layout's marker string is rejected with a
            // RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLifeMerchantIntroBinding(bindingComponent, view);
    }
}
