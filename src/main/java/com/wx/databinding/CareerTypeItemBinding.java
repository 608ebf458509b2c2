/*
 * Binds one row of a career-type list: a TextView inside a root LinearLayout shows a career-type
 * name. setCareerTypeName stores the name, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings copies and clears the bits under the lock and writes the text when
 * either bit is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CareerTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * The only view this binding writes to; the root layout is kept so its tag can be cleared.
     */
    private final TextView careerTypeView;
    // variables
    private String careerTypeName;

    // runtime
    private long dirtyFlags = -1L;

    public CareerTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: 0 the root layout and 1 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.careerTypeView = (TextView) bindings[1];
        this.careerTypeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the text even if no name is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 527 is recognised; other ids return false, and a non-String value throws a
            // ClassCastException.
            case 527 :
                setCareerTypeName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCareerTypeName(String careerTypeName) {
        this.careerTypeName = careerTypeName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // Clearing the stored flags here means a name set during this pass marks 0x1 again and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String careerTypeName = this.careerTypeName;
        // Example: after setCareerTypeName, flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is rewritten; a null name is passed through to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.careerTypeView, careerTypeName);
        }
    }
    public static CareerTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_career_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CareerTypeItemBinding(bindingComponent, view);
    }
}
