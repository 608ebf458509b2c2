/*
 * Binds the custom category list screen. It holds a selected item, a category and a title for the
 * included toolbar and exposes the recycler view for the caller. Setters record a dirty bit and
 * request a rebind. executeBindings consumes the bits under the lock and forwards only the changed
 * values to the toolbar, then runs the toolbar's bindings immediately.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class CustomCategoryListBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root layout, slot 1 the included toolbar, slot 2 the recycler view found by
     * id.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private ActionItem mSelectedItem;
    private ActionItem mCategory;
    private String mTitle;

    /**
     * Dirty bits are 0x1 selected item, 0x2 category, 0x4 title and 0x8 full rebind; invalidateAll
     * in the constructor overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;
    private final IncludeToolbarBinding mIncludedToolbar;
    private final LinearLayout mRootLayout;
    public final RefreshRecyclerView recyclerView;

    public CustomCategoryListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mIncludedToolbar = (IncludeToolbarBinding) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        // The plain tag is cleared after mapBindings has used it, and setRootTag then attaches
        // this binding to the root.
        this.mRootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated as well, so both bindings rebind fully.
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar makes this binding report pending work as well.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter, where a value of the wrong type fails the cast;
        // unknown ids return false.
        if (444 == variableId) {
            setSelectedItem((ActionItem) variable);
        } else if (290 == variableId) {
            setCategory((ActionItem) variable);
        } else if (527 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedItem(ActionItem SelectedItem) {
        this.mSelectedItem = SelectedItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setCategory(ActionItem Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so changes made during binding are
            // kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItem selectedItem = mSelectedItem;
        ActionItem category = mCategory;
        String title = mTitle;

        // Each mask combines one value's bit with 0x8. Example: after setCategory, dirtyFlags is
        // 0x2, which matches only 0xa, so only the action item is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            mIncludedToolbar.setActionItem(category);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            mIncludedToolbar.setNavigationItem(selectedItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            mIncludedToolbar.setTitle(title);
        }
        // Executes the toolbar's pending bindings at once so it reflects the new values now.
        mIncludedToolbar.executePendingBindings();
    }

    public static CustomCategoryListBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if (!"layout/activity_custom_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCategoryListBinding(component, view);
    }
}
