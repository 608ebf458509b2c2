/*
 * Wraps a layout whose root linear layout holds a search field and a height-limited list, and
 * exposes those two as public fields for callers to drive directly. It declares no variables, so
 * setVariable accepts nothing and executeBindings only clears the pending flag.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.CleanEditText;
import com.wx.widget.MaxHeightRecyclerView;
import com.pridera.R;

public class RecyclerListBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // The search field and the list are found by resource id and placed at binding indexes 1
        // and 2. They carry no bound expressions, so their tags are left as they are.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.searchEdit, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }
    
    // views
    private final LinearLayout rootLayout;
    public final CleanEditText searchEdit;
    public final MaxHeightRecyclerView recyclerView;
    
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    
    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (MaxHeightRecyclerView) bindings[2];
        this.searchEdit = (CleanEditText) bindings[1];
        
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag bit, because there are no variables to mark.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch is empty, so every variable id is rejected with false.
        switch (variableId) {
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags is all this pass does, which is what makes
        // hasPendingBindings report false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
    }
    
    public static RecyclerListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_recycler_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerListBinding(bindingComponent, view);
    }
}
