/*
 * Binds a banner row that holds a LoopViewPager and a ViewPagerIndicator inside a
 * PercentFrameLayout, with no bound variables. The pager and the indicator are found by resource
 * id through sViewsWithIds, which the static block fills. They are exposed as public fields so
 * callers can set them up directly. invalidateAll and executeBindings only set and clear the dirty
 * bit, so a rebind changes no view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.widget.LoopViewPager;
import com.wx.widget.ViewPagerIndicator;
import com.pridera.R;
import com.zhy.android.percent.support.PercentFrameLayout;

public class MerchantIndexBannerItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * This map is not null, unlike in the tag-only bindings. It gives the index in the bindings
     * array that each view matched by id takes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final PercentFrameLayout rootLayout;
    public final LoopViewPager viewPager;
    public final ViewPagerIndicator viewPagerIndicator;

    public MerchantIndexBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the tagged root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (LoopViewPager) bindings[1];
        // These two views are matched by id rather than by binding tag, so their tags are left as
        // they are.
        this.viewPagerIndicator = (ViewPagerIndicator) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        switch(variableId) {
            // Every ID returns false because this binding holds no variables.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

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
    }
    static {
        // These indexes must match the casts in the constructor. The static block runs when the
        // class loads, so the map is filled before any constructor reads it.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.viewPagerIndicator, 2);
    }
        public static MerchantIndexBannerItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // Any other root tag, including null, throws before a binding is built.
            if (!"layout/item_merchant_index_banner_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MerchantIndexBannerItemBinding(bindingComponent, view);
        }
}
