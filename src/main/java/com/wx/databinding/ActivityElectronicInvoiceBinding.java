/*
 * Binds the activity_electronic_invoice layout. Three setters (model, secondaryModel, text) each
 * record a dirty bit and request a rebind, and executeBindings forwards whichever changed to the
 * included toolbar binding as its navigation item, action item and title. The TabLayout and
 * ViewPager are only looked up by id and exposed; no bound value touches them, so the caller has
 * to set them up. Pending state and invalidation cover both this binding and the toolbar binding.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityElectronicInvoiceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar include at 1, and the tab layout and pager at 2
        // and 3, found by id.
        sIncludes =  new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
                new int[] {1}, new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // variables
    private ActionItem model;
    /**
     * Dirty bits: model 0x1, secondaryModel 0x2, text 0x4, and 0x8 for full invalidation.
     */
    private ActionItem secondaryModel;
    private String text;

    public ActivityElectronicInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[1];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // The tab layout and pager keep their tags because they were found by id, not by a binding
        // marker.
        this.tabLayout = ((android.support.design.widget.TabLayout) bindings[2]);
        this.viewPager = ((android.support.v4.view.ViewPager) bindings[3]);
        super.setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and appears in all three masks in
                // executeBindings, so every toolbar value is reapplied.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts even when this binding's own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by id and returns false for any id this layout does not use, so the caller
        // can tell the value was ignored.
        if (444 == variableId) {
            setModel((ActionItem) variable);
        }
        else if (290 == variableId) {
            setSecondaryModel((ActionItem) variable);
        }
        else if (527 == variableId) {
            setText((String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable ActionItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setSecondaryModel(@Nullable ActionItem SecondaryModel) {
        this.secondaryModel = SecondaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copies and clears the flags in one locked step, so a concurrent setter's bit survives
        // for the next pass.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActionItem Model = this.model;
        ActionItem SecondaryModel = this.secondaryModel;
        String Text = this.text;
    
        // Each mask is one variable bit plus 0x8. For example, 0xa is secondaryModel (0x2) plus
        // 0x8, so the block runs when that value changed or after invalidateAll.
        if ((mDirtyFlags & 0xaL) != 0) {
                this.toolbarBinding.setActionItem(SecondaryModel);
        }
        if ((mDirtyFlags & 0x9L) != 0) {
                this.toolbarBinding.setNavigationItem(Model);
        }
        if ((mDirtyFlags & 0xcL) != 0) {
                this.toolbarBinding.setTitle(Text);
        }
        // Runs the toolbar's own pending bindings in this pass so the values just pushed take
        // effect.
        this.toolbarBinding.executePendingBindings();
    }
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    private final com.wx.databinding.ToolbarRightTextBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public static ActivityElectronicInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws RuntimeException before any view is cast.
        if (!"layout/activity_electronic_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityElectronicInvoiceBinding(bindingComponent, view);
    }
}
