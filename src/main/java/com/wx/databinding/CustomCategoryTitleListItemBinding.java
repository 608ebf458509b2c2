/*
 * Shows a category name as a list title by copying getCategoryName from a CustomCategoryBean into
 * a single TextView during executeBindings. setCategory stores the bean without observing it, so
 * the title changes only after another setCategory call or invalidateAll.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.CustomCategoryBean;

/**
 * Shows a CustomCategoryBean's name as a title. Bit 0x1 means the category changed and bit 0x2 forces a
 * refresh.
 */
public class CustomCategoryTitleListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final TextView titleText;
    private CustomCategoryBean category;
    
    public CustomCategoryTitleListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 test, so the first pass writes the title even when no category
            // has been set.
            mDirtyFlags = 1 << 1;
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
        boolean variableSet = true;
        switch(variableId) {
            case 131 :
                // Only id 131 is recognised, and a value that is not a CustomCategoryBean throws
                // ClassCastException.
                setCategory((CustomCategoryBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setCategory(CustomCategoryBean category) {
        // Null is accepted; the next pass then clears the title.
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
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
            // Clears the bits under the lock, so a setCategory call during this pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        
        String categoryCategoryName = null;
        CustomCategoryBean category = this.category;

        if ((dirtyFlags & 0x3) != 0) {

                // A null category leaves the name null, which empties the title.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, categoryCategoryName);
        }
    }
    /**
     * Although it is declared after the methods, this initializer runs before the constructor
     * body, whose invalidateAll overwrites the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
    public static CustomCategoryTitleListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout.
        if (!"layout/item_custom_category_title_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCategoryTitleListItemBinding(bindingComponent, view);
    }
}
