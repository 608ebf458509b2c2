/*
 * Maps a popup layout of three refreshable lists inside a percent-sized linear layout and exposes
 * the lists as public fields. It has no bindable values: setVariable rejects every id, and the
 * only work executeBindings does is to disable all three lists on a full refresh.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class PopupStoreFilterCategoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final PercentLinearLayout rootLayout;
    public final RefreshRecyclerView categoryListOne;
    public final RefreshRecyclerView categoryListTwo;
    public final RefreshRecyclerView categoryListThree;
    /**
     * Only bit 0x1, the full refresh, is ever used; -1 until the constructor's invalidateAll sets
     * 0x1.
     */
    private long dirtyFlags = -1L;
    public PopupStoreFilterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots by tag: the root in 0 and the three lists in 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryListOne = (RefreshRecyclerView) bindings[1];
        this.categoryListOne.setTag(null);
        this.categoryListTwo = (RefreshRecyclerView) bindings[2];
        this.categoryListTwo.setTag(null);
        this.categoryListThree = (RefreshRecyclerView) bindings[3];
        this.categoryListThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit, so this is the sole way the lists get disabled again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no cases, every id returns false and nothing is stored.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full refresh; since no setter exists, that happens after the constructor
        // or an explicit invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            {
                this.categoryListOne.setEnabled(false);
                this.categoryListTwo.setEnabled(false);
                this.categoryListThree.setEnabled(false);
            }
        }
    }

    public static PopupStoreFilterCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, throws RuntimeException.
        if (!"layout/popup_store_filter_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupStoreFilterCategoryBinding(bindingComponent, view);
    }
}
