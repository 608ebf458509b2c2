/*
 * Binds a CharSequence title to titleView inside a PercentRelativeLayout that also holds a
 * ViewPager. The ViewPager is found through the id map and exposed as a public field with no
 * binding of its own, so callers set its adapter themselves. setTitle marks bit 0x1 and
 * invalidateAll marks 0x2, and each requests a rebind. executeBindings clears the flags under the
 * lock and sets the title text when either bit was set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.pridera.R;

public class MerchantInfoAlbumBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 2 of the bindings array receives the view with id viewPager. Indexes 0 and 1 are
        // the root and titleView.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    /**
     * This is a CharSequence rather than a String, so styled text passes through setText to the
     * TextView as a CharSequence.
     */
    private CharSequence title;
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.TextView titleView;
    public final android.support.v4.view.ViewPager viewPager;
    private final com.zhy.android.percent.support.PercentRelativeLayout rootLayout;

    public MerchantInfoAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        // Only the root and titleView have their mapping tags cleared; the ViewPager's tag is left
        // alone.
        this.rootLayout = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            case 199 :
                // Id 199 takes any CharSequence, String included. Other types throw
                // ClassCastException, and other ids return false.
                setTitle((java.lang.CharSequence) variable);
                return true;
        }
        return false;
    }

    public void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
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
        java.lang.CharSequence title = this.title;

        // 0x3 is the title bit or the invalidate-all bit, so the first pass after construction
        // sets the text even when the title is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    public static MerchantInfoAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_merchant_info_album_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantInfoAlbumBinding(bindingComponent, view);
    }
}
