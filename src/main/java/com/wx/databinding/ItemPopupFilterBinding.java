/*
 * Binds a title string and a selected flag to a filter row. setTitle() marks bit 0x1 and
 * setSelected() marks 0x2. executeBindings() applies the selected state to the root layout and
 * tvFilter under mask 0x6, and the title to tvFilter under mask 0x5.
 */
package com.wx.databinding;

import android.view.View;

public class ItemPopupFilterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private boolean mSelected;
    /**
     * Null until setTitle() runs, so a full rebind before then writes null text; mSelected
     * likewise starts false.
     */
    private String mTitle;

    public ItemPopupFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvFilter = ((android.widget.TextView) bindings[1]);
        this.tvFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which both masks in executeBindings() include.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 463 here sets the selected state; ItemOrderServiceGoodsListBinding maps the same
            // id to setChecked. A null or non-Boolean value fails at the boolean cast.
            case 463 :
                setSelected((boolean) variable);
                break;
            case 334 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears only in mask 0x6, so the title text is not reapplied.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }


    /**
     * Bit 0x1 appears only in mask 0x5, so the selected state is not pushed again.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(334);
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
        String title = mTitle;
        boolean selected = mSelected;

        if((dirtyFlags & 0x6L) != 0){

                // The root and tvFilter are set in the same step, so after a pass their selected
                // states always match.
                rootLayout.setSelected(selected);
                tvFilter.setSelected(selected);
        }
        // The title is written only on a title change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(tvFilter, title);
        }
    }

    public static ItemPopupFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_popup_filter_0" throws a RuntimeException.
        if (!"layout/item_popup_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopupFilterBinding(bindingComponent, view);
    }
    /**
     * Public and filled from slot 1 in the constructor; it receives both the title and the
     * selected state.
     */
    public final android.widget.TextView tvFilter;
}
