/*
 * Binds the fragment_wallet_transaction_list layout, whose root is a RefreshRecyclerView that
 * callers can reach as recyclerView. No variables are declared, so setVariable rejects every id
 * and executeBindings only clears the dirty flags. The binding gives typed access to the list and
 * checks the root tag in bind.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class FragmentWalletTransactionListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public final RefreshRecyclerView recyclerView;

    public FragmentWalletTransactionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the root list at index 0, whose binding tag is cleared once the view
        // is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             // 0x1 is the only flag and stands for the whole binding. hasPendingBindings reports
             // true until executeBindings resets it.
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
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Rejects, with a RuntimeException, any view whose tag is not this layout's root tag.
     */
    public static FragmentWalletTransactionListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_wallet_transaction_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletTransactionListBinding(bindingComponent, view);
    }
}
