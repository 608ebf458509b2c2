/*
 * Exposes a radio group and its three radio buttons for a list item, and binds no values into
 * them. The buttons are found by their ids and are public so other code can wire them up. The
 * dirty flags are set and cleared the same way as in other bindings, but executeBindings writes
 * nothing to the views.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pridera.R;

public class ItemLifeNearbyListBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three buttons by id to slots 1 to 3. The group is found by its tag in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radioChoiceness, 1);
        sViewsWithIds.put(R.id.radioRecommend, 2);
        sViewsWithIds.put(R.id.radioRanking, 3);
    }
    // views
    public final RadioGroup radioGroup;
    public final RadioButton radioChoiceness;
    public final RadioButton radioRecommend;
    public final RadioButton radioRanking;
    private long mDirtyFlags = -1L;
    public ItemLifeNearbyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The buttons keep their tags because they were found by id; only the group's tag is
        // cleared.
        this.radioChoiceness = (RadioButton) bindings[1];
        this.radioGroup = (RadioGroup) bindings[0];
        this.radioGroup.setTag(null);
        this.radioRanking = (RadioButton) bindings[3];
        this.radioRecommend = (RadioButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
            // accepted, but nothing in this layout is bound to it
            case 328 :
                return true;
        }
        // Ids other than 328 return false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is still needed, so hasPendingBindings reports false once a pass has
        // run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemLifeNearbyListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws instead of building the binding.
        if (!"layout/item_life_nearby_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifeNearbyListBinding(bindingComponent, root);
    }
}
