/*
 * Binds a category name and a selected flag to one text view that is itself the root. The flag
 * picks one of two fixed text colours and also sets the view's selected state. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings updates the text and the colour state
 * separately, according to which bits are set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemClassificationCategoryListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView nameText;
    // variables
    private String categoryName;
    private boolean selected;
    /**
     * Bit layout: 0x1 categoryName, 0x2 selected, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemClassificationCategoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, because the root text view is the only bound view and sits at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // binding variable ids
        switch(variableId) {
            // Both binding ids are also used by other row bindings in this package; unknown ids
            // return false.
            case 527 :
                setCategoryName((String) variable);
                return true;
            case 463 :
                setSelected((boolean) variable);
                return true;
        }
        return false;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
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
            mDirtyFlags = 0;
        }
        int nameTextAndroidColorSelectedBooleanWhiteColorFF3F251FColorGreyColor = 0;
        String categoryNameString = this.categoryName;
        boolean selectedBoolean = this.selected;


        // 0x6 is selected or full rebind, so a name change alone leaves the colour untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // Selected picks the first constant, unselected the second; both are fixed
                    // ARGB values rather than colour resources.
                    nameTextAndroidColorSelectedBooleanWhiteColorFF3F251FColorGreyColor = selectedBoolean ? 0xFF333333 : 0xFF666666;
        }
        // 0x5 is name or full rebind; a null name clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryNameString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nameText.setTextColor(nameTextAndroidColorSelectedBooleanWhiteColorFF3F251FColorGreyColor);
            // Setting the view's selected state as well lets state-based resources on the text
            // view react to the same flag.
            this.nameText.setSelected(selectedBoolean);
        }
    }
    public static ItemClassificationCategoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from this layout.
        if (!"layout/item_classification_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassificationCategoryListBinding(bindingComponent, view);
    }
}
