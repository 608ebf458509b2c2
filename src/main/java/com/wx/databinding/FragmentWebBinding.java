/*
 * Binds the fragment_web layout, a root LinearLayout holding a WebView that callers can reach. No
 * variables are declared, so setVariable refuses every id and executeBindings only clears the
 * flags. The binding serves as typed access to the WebView plus the root-tag check in bind.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pridera.R;

public class FragmentWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    private final LinearLayout contentLayout;

    public final WebView webView;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView is reached through slot 1 by its id, not by a binding tag, so the
        // constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.webView, 1);
    }

    public FragmentWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 for the root layout and 1 for the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             // One bit covers the whole binding. It keeps hasPendingBindings true until the next
             // executeBindings sets it to zero.
             mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch(variableId) {
            default:
            result = false;
        }
        return result;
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
    }
    /**
     * Throws a RuntimeException if the view's tag is not the one this layout's root carries.
     */
    public static FragmentWebBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebBinding(bindingComponent, view);
    }
}
