package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

/**
 * Binding for layout/fragment_packet_cattle_list. It has only the root RefreshRecyclerView and no
 * bound variables.
 */
public class FragmentPacketCattleListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    public final RefreshRecyclerView recyclerView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentPacketCattleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot holding the root. The include and id tables are null because nothing else is
        // mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.recyclerView = (RefreshRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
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
            // Single bit. It keeps hasPendingBindings true until the first pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, no id is handled and false is returned.
        boolean _done = false;
        return _done;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentPacketCattleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/fragment_packet_cattle_list_0" with a
        // RuntimeException.
        if (!"layout/fragment_packet_cattle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPacketCattleListBinding(bindingComponent, view);
    }
}
