/*
 * Binds a layout whose only bound element is a WebView, with no variables and no observed fields.
 * setVariable and onFieldChange always return false, and executeBindings only takes and clears the
 * dirty bits, so the WebView's content must be loaded by the caller.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public class FragmentGoodsIntroBinding extends android.databinding.ViewDataBinding {
    //@formatter:off
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    //@formatter:on
    // views
    public final WebView webView;
    // values
    private long dirtyFlags = -1;

    public FragmentGoodsIntroBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 because there are no observable fields to register.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        webView = (WebView) bindings[0];
        webView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the single pending pass that the constructor requests; the pass writes
            // nothing to the view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws unless the root's tag matches this layout's marker string.
     */
    public static FragmentGoodsIntroBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsIntroBinding(bindingComponent, view);
    }
}
