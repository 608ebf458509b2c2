package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Holds a single WebView that is also the layout root. It has no variables, so nothing is ever
 * written to the view here.
 */
public class IntroListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final WebView webView;
    private long dirtyFlags = -1;

    public IntroListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One view slot: the root itself at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all the bindings and request a rebind of the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit, and executeBindings only clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns if the variable is processed successfully.
     *
     * @param variableId BR id of the variable.
     * @param variable   Variable that needs to be set to the layout.
     * @return <code>true</code> if variable is set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        switch (variableId) {
        }
        return false;
    }

    /**
     * Called when a variable field changes.
     *
     * @param localFieldId The local field id of the observed variable.
     * @param object       The object where the field was changed.
     * @param fieldId      The BR id of the field that was changed.
     * @return <code>true</code> if the field causes a UI change, <code>false</code>
     * otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Clearing the bits is the whole pass; it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException when the tag is missing or names another layout.
     */
    public static IntroListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must come from the matching layout
        if (!"layout/item_found_intro_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroListItemBinding(bindingComponent, view);
    }
}
