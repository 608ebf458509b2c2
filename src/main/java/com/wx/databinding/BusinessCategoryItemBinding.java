/*
 * Binds one row of a business-category list: a single TextView shows a category name, and its
 * background and text colour switch between two fixed pairs depending on a selected flag. Each
 * setter stores its value, marks a bit in dirtyFlags and asks the base class for a rebind.
 * executeBindings later reads and clears the bits under the object's lock and touches only the
 * view properties whose bits are set. The constructor calls invalidateAll, so the first pass
 * writes every property.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class BusinessCategoryItemBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings locates the one TextView by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView nameView;
    // variables
    private String categoryName;
    /**
     * Each variable owns a bit in dirtyFlags: 0x1 is categoryName, 0x2 is selected, and 0x4 is the
     * invalidate-all bit that every check in executeBindings includes.
     */
    private boolean selected;

    // runtime
    private long dirtyFlags = -1L;

    public BusinessCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // Without this call the first binding pass would leave the text and colours at their
        // layout defaults until a setter ran.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial -1 with just 0x4, which is enough because each mask
                // below (0x6 and 0x5) contains 0x4.
                dirtyFlags = 0x4L;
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
            // The boolean cast unboxes the argument, so a null or non-Boolean value throws instead
            // of returning false; unknown ids return false so the caller can try another binding.
            case 527 :
                setCategoryName((String) variable);
                break;
            case 463 :
                setSelected((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The view is not touched here; requestRebind schedules executeBindings, so several setter
        // calls in a row collapse into one pass.
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the same lock the setters use, so a setter racing
        // with this pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryName = this.categoryName;
        boolean selected = this.selected;
        int nameViewTextColor = 0;
        int colorValue = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if (selected) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x8L;
            }
        }

        // Example: after setCategoryName only, flags are 0x1, and 0x1 & 0x6 is 0, so colours are
        // skipped while 0x1 & 0x5 is nonzero and the text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            colorValue = selected ? -1 : -657931;
            nameViewTextColor = selected ? -13421773 : -10066330;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(colorValue));
            this.nameView.setTextColor(nameViewTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }
    public static BusinessCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for this layout; any other view, or one with
        // no tag, throws a RuntimeException naming the tag found.
        if (!"layout/item_business_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessCategoryItemBinding(bindingComponent, view);
    }
}
