/*
 * Binds a layout of a linear container holding a refreshable list, with no variables. It exposes
 * the list and keeps only the dirty bit the base class polls.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class FragmentReceiveCattleBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list is located by its id into slot 1, while slot 0, the root container, comes from
        // its tag.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
    }

    // views
    private final LinearLayout container;

    public final RefreshRecyclerView recyclerView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentReceiveCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled. Only the tag-found root has its tag cleared below, so the list
        // keeps whatever tag it has.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        boolean _done = false;
        return _done;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass has nothing to apply. Clearing the bits is what makes hasPendingBindings
            // return false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentReceiveCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. After the constructor clears that tag,
        // binding the same view again throws.
        if (!"layout/fragment_receive_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceiveCattleBinding(bindingComponent, view);
    }
}
