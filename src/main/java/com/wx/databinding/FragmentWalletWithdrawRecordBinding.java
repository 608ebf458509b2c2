/*
 * Binds the fragment_wallet_withdraw_record layout: a root LinearLayout and a RefreshRecyclerView
 * that callers can reach. No variables are declared, so setVariable always returns false and
 * executeBindings only takes and clears the dirty flags under the lock.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class FragmentWalletWithdrawRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    private final LinearLayout contentLayout;

    public final RefreshRecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the list, which is found by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentWalletWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots. The root at 0 gets its tag cleared; the list at 1 does not, because
        // it comes through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             // The single bit 0x1 covers the whole binding. With nothing to write, the next
             // executeBindings only resets it to 0.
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
     * A view whose tag differs from this layout's root tag makes this throw a RuntimeException
     * instead of building a binding over the wrong views.
     */
    public static FragmentWalletWithdrawRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_wallet_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletWithdrawRecordBinding(bindingComponent, view);
    }
}
