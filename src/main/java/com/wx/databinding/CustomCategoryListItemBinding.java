/*
 * Fills a category tile's picture and name from a CustomCategoryBean during the pass that
 * setCategory or invalidateAll schedules. The bean is only held, not observed, so changes made
 * inside it after it is set appear only after setCategory is called again or the binding is
 * invalidated.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.CustomCategoryBean;
import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Shows a CustomCategoryBean's picture and name. Bit 0x1 means the category changed and bit 0x2 forces
 * a refresh.
 */
public class CustomCategoryListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final PercentLinearLayout root;
    private final PictureDraweeView categoryPicture;
    private final TextView categoryName;
    private CustomCategoryBean category;
    
    public CustomCategoryListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (PercentLinearLayout) bindings[0];
        this.root.setTag(null);
        this.categoryPicture = (PictureDraweeView) bindings[1];
        this.categoryPicture.setTag(null);
        this.categoryName = (TextView) bindings[2];
        this.categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which passes the 0x3 test in executeBindings, so the first pass runs
            // even without a category.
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
        // Only id 131 is recognised. The value is cast to CustomCategoryBean, so a value of the
        // wrong type throws ClassCastException.
        switch(variableId) {
            case 131 :
                setCategory((CustomCategoryBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setCategory(CustomCategoryBean category) {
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
            // Resets the bits inside the lock, so bits set during this pass schedule a new one.
            mDirtyFlags = 0;
        }
        
        String categoryPictureUrl = null;
        String categoryCategoryName = null;
        CustomCategoryBean category = this.category;

        if ((dirtyFlags & 0x3) != 0) {

                // A null category leaves both values null, so the picture loader receives a null
                // URL and the name text is cleared.
                if (category != null) {
                    // read category.categoryPictureUrl
                    categoryPictureUrl = category.getCategoryPictureUrl();
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3) != 0) {
            PictureDraweeView.loadPictureUrl(this.categoryPicture, categoryPictureUrl);
            TextViewBindingAdapter.setText(this.categoryName, categoryCategoryName);
        }
    }
    /**
     * Runs before the constructor body despite its position; invalidateAll then replaces the value
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
    public static CustomCategoryListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout.
        if (!"layout/item_custom_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCategoryListItemBinding(bindingComponent, view);
    }
}
