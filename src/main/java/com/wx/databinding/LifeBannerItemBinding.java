/*
 * Holds view references for a banner list item: a percent-based frame root containing a looping
 * view pager and its indicator. The pager and indicator are public fields so that other code can
 * fill them directly. No variables are declared: setVariable rejects every id, and executeBindings
 * only clears the flags, so a rebind never changes a view.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.widget.LoopViewPager;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;
import com.zhy.android.percent.support.PercentFrameLayout;

public class LifeBannerItemBinding extends android.databinding.ViewDataBinding {
    private long dirtyFlags = -1;
    private final com.zhy.android.percent.support.PercentFrameLayout rootLayout;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final com.wx.widget.LoopViewPager viewPager;
    public final com.wx.widget.ViewPagerIndicator viewPagerIndicator;
    static {
        sIncludes = null;
        // No includes are used. The pager and the indicator are located by view id into slots 1
        // and 2, and the root occupies slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.viewPagerIndicator, 2);
    }

    public LifeBannerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (LoopViewPager) bindings[1];
        // These two views were found by id rather than by tag, so their tags are left unchanged.
        this.viewPagerIndicator = (ViewPagerIndicator) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from this point until the next executeBindings
                // clears the flag.
                dirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static LifeBannerItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_life_banner_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LifeBannerItemBinding(bindingComponent, view);
    }
}
