/*
 * Binds the custom goods list screen. It keeps a selected item, a category and a title for the
 * included toolbar and exposes the recycler view for the caller. Each setter sets its dirty bit
 * and requests a rebind. executeBindings takes the bits under the lock, pushes only the changed
 * values into the toolbar and then runs the toolbar's bindings.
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

public class CustomGoodsListBinding extends ViewDataBinding {

    /**
     * Slots: 0 root layout, 1 included toolbar, 2 recycler view matched by its id.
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
     * Dirty bits are 0x1 selected item, 0x2 category, 0x4 title and 0x8 full rebind; the -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final IncludeToolbarBinding mIncludedToolbar;
    private final LinearLayout mRootLayout;
    public final RefreshRecyclerView recyclerView;

    public CustomGoodsListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mIncludedToolbar = (IncludeToolbarBinding) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has found it, then setRootTag links this
        // binding to the root view.
        this.mRootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the toolbar too makes the next pass rebind it completely.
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
        // Pending toolbar work is reported as pending work for this binding.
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
        // Known ids call their typed setter, whose cast rejects a wrong type; any other id returns
        // false.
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
            // Bits are taken and reset under one lock, so changes made while binding run in the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItem selectedItem = mSelectedItem;
        ActionItem category = mCategory;
        String title = mTitle;

        // Every mask pairs one value's bit with 0x8. Example: setSelectedItem gives 0x1, which
        // matches only 0x9, so only the navigation item is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            mIncludedToolbar.setActionItem(category);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            mIncludedToolbar.setNavigationItem(selectedItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            mIncludedToolbar.setTitle(title);
        }
        // Runs the toolbar's bindings right away so the pushed values show in this pass.
        mIncludedToolbar.executePendingBindings();
    }

    public static CustomGoodsListBinding bind(View view, DataBindingComponent component) {
        // The root must carry this layout's tag; any other tag throws a RuntimeException.
        if (!"layout/activity_custom_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomGoodsListBinding(component, view);
    }
}
