/*
 * Keeps the view references for the banner list item: the constructor maps the inflated tree into
 * a three-slot array, holds the root, the looping pager and its indicator, and queues a first
 * rebind. No data reaches these views through the binding. A bind pass only resets the dirty mask,
 * so callers drive the pager and indicator directly through the two public fields.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.home.adapter.IndexAdapter;
import com.wx.widget.LoopViewPager;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemIndexBannerListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block, which sends viewPager's id to slot 1 and viewPagerIndicator's id
     * to slot 2 of the array that mapBindings returns; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final PercentRelativeLayout rootLayout;
    public final LoopViewPager viewPager;
    public final ViewPagerIndicator viewPagerIndicator;

    public ItemIndexBannerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two id-mapped views, so a smaller count would
        // leave no slot for index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (LoopViewPager) bindings[1];
        this.viewPagerIndicator = (ViewPagerIndicator) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit this class ever sets, so hasPendingBindings reports true from
            // construction until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 300 :
            case 348 :
            break;
            default :
            variableSet = false;
                }
        return variableSet;
    }

    public void setBannerTitle(String bannerTitle) {
    }
    public void setFilterHandler(IndexAdapter.IndexItemListener filterHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock is all this pass does, and it turns
            // hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public static ItemIndexBannerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout at inflation; any other tag,
        // including none, throws a RuntimeException that names the tag it found.
        if (!"layout/item_index_banner_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexBannerListBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.viewPagerIndicator, 2);
    }
}
