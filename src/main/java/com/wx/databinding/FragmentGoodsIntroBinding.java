package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public class FragmentGoodsIntroBinding extends android.a.l {
    //@formatter:off
    private static final android.a.l.b_2 sIncludes = null;
    /**
     * This is null because the layout has no id-only views. The single WebView is reached through
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    //@formatter:on
    // views
    public final WebView webView;
    // values
    private long dirtyFlags = -1;

    public FragmentGoodsIntroBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        webView = (WebView) bindings[0];
        webView.setTag(null);

        a(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is all a pass does, since no view is driven by a variable.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentGoodsIntroBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/fragment_goods_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsIntroBinding(bindingComponent, view);
    }
}
