/*
 * Binds a layout of two refresh lists under an included right-text toolbar. Two action items and a
 * title are forwarded to the toolbar binding, and both lists are disabled whenever a full rebind
 * runs. Setters store a value, set a dirty bit under the lock and request a rebind.
 * executeBindings takes and clears the bits, forwards only the changed values, then flushes the
 * toolbar.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class BusinessTypeListBinding extends android.databinding.ViewDataBinding {
    /**
     * Four slots; the root includes the toolbar layout into slot 3, and no views are found by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = null;
    }
    // views
    public final com.pridera.refresh.RefreshRecyclerView listOne;
    public final com.pridera.refresh.RefreshRecyclerView listTwo;
    private final android.widget.LinearLayout rootLayout;
    private final ToolbarRightTextBinding includedToolbar;
    // variables
    private ActionItem presenter;
    private ActionItem modelPresenter;
    private String title;

    public BusinessTypeListBinding(DataBindingComponent boss, View root) {
        super(boss, root, 0);
        // Slots 1 and 2 are the two lists, found by tag; the casts depend on that order.
        final Object[] bindings = mapBindings(boss, root, 4, sIncludes, sViewsWithIds);
        this.includedToolbar = (ToolbarRightTextBinding) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listOne = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.listOne.setTag(null);
        this.listTwo = (com.pridera.refresh.RefreshRecyclerView) bindings[2];
        this.listTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in every mask of executeBindings(), so setting it forces a full rebind, which includes
     * disabling both lists. The constructor calls this.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it is invalidated on its own.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
        switch (variableId) {
            case 290:
                setModelPresenter((ActionItem) variable);
                return true;
            case 444:
                setPresenter((ActionItem) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Bits: presenter 0x1, model presenter 0x2, title 0x4, with 0x8 set only by invalidateAll.
     * Each setter stores its value before setting its bit.
     */
    public void setPresenter(ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setModelPresenter(ActionItem modelPresenter) {
        this.modelPresenter = modelPresenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Copying and clearing in one locked step keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ActionItem presenter = this.presenter;
        final ActionItem modelPresenter = this.modelPresenter;
        final String title = this.title;
        // modelPresenter goes to setActionItem and presenter goes to setNavigationItem. After only
        // setPresenter the flags are 0x1, so 0x1 & 0x9 forwards it, while 0x1 & 0xa and 0x1 & 0xc
        // are zero.
        if ((dirtyFlags & 0xaL) != 0) {
            includedToolbar.setActionItem(modelPresenter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            includedToolbar.setNavigationItem(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            includedToolbar.setTitle(title);
        }
        // No setter bit reaches this block; only invalidateAll does.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listOne.setEnabled(false);
            this.listTwo.setEnabled(false);
        }
        // Flushed after the toolbar's variables are set, so they apply in this same pass.
        this.includedToolbar.executePendingBindings();
    }
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * Throws unless the view's tag names this layout, so another layout's views are never cast.
     */
    public static BusinessTypeListBinding bind(View view, DataBindingComponent bindings) {
        final Object tag = view.getTag();
        if (!"layout/activity_business_type_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BusinessTypeListBinding(bindings, view);
    }
}
