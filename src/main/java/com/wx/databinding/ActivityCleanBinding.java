/*
 * Binds a layout with two action texts, a collapsible section and two hint texts to two click
 * listeners and two booleans. Each setter ORs one of the bits 0x1 to 0x8 into mDirtyFlags and
 * requests a rebind. executeBindings() snapshots and clears the bits, turns each boolean into view
 * visibilities, and attaches each listener to one action text.
 */
package com.wx.databinding;

import android.view.View;

public class ActivityCleanBinding extends android.databinding.ViewDataBinding {
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view has an expression, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout layoutCollapsed;
    private final android.widget.TextView tvLeftAction;
    private final android.widget.TextView tvRightAction;
    private final android.widget.TextView tvCollapsedHint;
    private final android.widget.TextView tvExpandedHint;
    // variables
    private android.view.View.OnClickListener mFirstClick;
    private android.view.View.OnClickListener mSecondClick;
    /**
     * Defaults to false, so tvExpandedHint is GONE after the first pass until this is set.
     */
    private boolean mExpanded;
    /**
     * Defaults to false, so the first pass shows layoutCollapsed and hides tvCollapsedHint.
     */
    private boolean mCollapsed;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityCleanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, all views with expressions; each view's tag is cleared once it is
        // taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutCollapsed = (android.widget.LinearLayout) bindings[1];
        this.layoutCollapsed.setTag(null);
        this.tvLeftAction = (android.widget.TextView) bindings[2];
        this.tvLeftAction.setTag(null);
        this.tvRightAction = (android.widget.TextView) bindings[3];
        this.tvRightAction.setTag(null);
        this.tvCollapsedHint = (android.widget.TextView) bindings[4];
        this.tvCollapsedHint.setTag(null);
        this.tvExpandedHint = (android.widget.TextView) bindings[5];
        this.tvExpandedHint.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // The four variables use bits 0x1 to 0x8, so 16 (0x10) is the full-rebind bit, and
            // every mask below includes it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
    // Whether any variable changed since the last binding pass.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Sets a layout variable by its id; returns whether the id belongs to this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The boolean variables arrive boxed. The (boolean) cast unboxes them, so a null value
        // throws a NullPointerException and a non-Boolean value throws a ClassCastException.
        if (101 == variableId) {
            setFirstClick((android.view.View.OnClickListener) variable);
        }
        else if (74 == variableId) {
            setSecondClick((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (104 == variableId) {
            setCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1. Mask 0x11 in executeBindings() attaches this listener to tvRightAction.
     */
    public void setFirstClick(android.view.View.OnClickListener firstClick) {
        this.mFirstClick = firstClick;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x2, tested with mask 0x12, which attaches this listener to tvLeftAction.
     */
    public void setSecondClick(android.view.View.OnClickListener secondClick) {
        this.mSecondClick = secondClick;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x4; mask 0x14 recomputes tvExpandedHint's visibility.
     */
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x8; mask 0x18 recomputes the visibilities of layoutCollapsed and tvCollapsedHint.
     */
    public void setCollapsed(boolean collapsed) {
        this.mCollapsed = collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Returns the stored value, which the views show only after the next binding pass.
     */
    public boolean getCollapsed() {
        return mCollapsed;
    }

    // This layout has no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the changed variables to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener firstClick = null;
        boolean expanded = false;
        android.view.View.OnClickListener secondClick = null;
        boolean collapsed = false;
        int collapsedViewGONEViewVISIBLE = 0;
        int collapsedViewVISIBLEViewGONE = 0;
        int expandedViewVISIBLEViewGONE = 0;

        // Taking and zeroing the flags under the same lock as the setters keeps a change made
        // during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable: firstClick
        firstClick = mFirstClick;
        // variable: secondClick
        secondClick = mSecondClick;
        // variable: expanded
        expanded = mExpanded;
        // variable: collapsed
        collapsed = mCollapsed;

        if ((dirtyFlags & 0x14) != 0) {

                if((dirtyFlags & 0x14) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x400;
                    }
                    else {
                            dirtyFlags |= 0x200;
                    }
                }
                // read expanded ? VISIBLE : GONE
                expandedViewVISIBLEViewGONE = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }

        // Example: collapsed true gives layoutCollapsed GONE and tvCollapsedHint VISIBLE; false
        // gives VISIBLE and GONE.
        if ((dirtyFlags & 0x18) != 0) {

            if((dirtyFlags & 0x18) != 0) {
                if(collapsed) {
                        dirtyFlags |= 0x40;
                        dirtyFlags |= 0x100;
                }
                else {
                        dirtyFlags |= 0x20;
                        dirtyFlags |= 0x80;
                }
            }


            // read collapsed ? VISIBLE : GONE
            collapsedViewVISIBLEViewGONE = (collapsed) ? (View.VISIBLE) : (View.GONE);
            // read collapsed ? GONE : VISIBLE
            collapsedViewGONEViewVISIBLE = (collapsed) ? (View.GONE) : (View.VISIBLE);
        }
        // Both views are written together from the same boolean, so after any pass that hits 0x18
        // exactly one of them is VISIBLE.
        if ((dirtyFlags & 0x18) != 0) {

            this.layoutCollapsed.setVisibility(collapsedViewGONEViewVISIBLE);
            this.tvCollapsedHint.setVisibility(collapsedViewVISIBLEViewGONE);
        }
        // Only a changed listener is rewritten. With dirtyFlags 0x2, tvLeftAction is updated and
        // tvRightAction keeps its listener.
        if ((dirtyFlags & 0x12) != 0) {

            this.tvLeftAction.setOnClickListener(secondClick);
        }
        if ((dirtyFlags & 0x11) != 0) {

            this.tvRightAction.setOnClickListener(firstClick);
        }
        if ((dirtyFlags & 0x14) != 0) {

            this.tvExpandedHint.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }
    /**
     * Throws a RuntimeException unless the root carries the tag layout/activity_clean_0.
     */
    public static ActivityCleanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_clean_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCleanBinding(bindingComponent, view);
    }
}
