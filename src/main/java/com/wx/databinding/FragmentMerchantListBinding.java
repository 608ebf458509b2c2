/*
 * Binds a page that has a title text and a refreshing list. setTitle is the only setter.
 * executeBindings writes the title into the text when the title bit or the full-rebind bit is set.
 * The list is exposed for setup elsewhere and takes no bound values.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the merchant profit page: its title and the refreshing list.
 */
public class FragmentMerchantListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is placed by id into slot 1, while the title text in slot 2 is found
        // by tag.
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
    }

    /** Bits: 0x1 title, 0x2 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final com.wx.widget.RefreshRecyclerView recyclerView;

    private final android.widget.TextView titleText;

    private java.lang.String title;

    public FragmentMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.wx.widget.RefreshRecyclerView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full pass, which here rewrites only the title.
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
        // Only the title id is handled, and every other id returns false.
        switch(variableId) {
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a setTitle call during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 joins the title bit 0x1 with the full-rebind bit 0x2. After construction the
        // flags are 0x2, so a null title is written once before any setTitle call.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static FragmentMerchantListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for fragment_merchant_list, and throws a RuntimeException
        // otherwise.
        if (!"layout/fragment_merchant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantListBinding(bindingComponent, view);
    }
}
