/*
 * Binds a LinearLayout that holds a TabLayout and a ViewPager, and drives the root's visibility
 * from one boolean variable. setVisible stores the flag, marks it dirty and requests a rebind.
 * executeBindings maps true to View.VISIBLE and false to View.GONE and applies the result to the
 * root layout. The tabs and the pager are exposed only for the caller to configure.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.R;

public class FragmentFreeZoneListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tabLayout and viewPager are found by id into slots 1 and 2, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1l;
    /**
     * Defaults to false, so the first pass after construction hides the root with GONE until
     * setVisible(true) is called.
     */
    private boolean visible;

    public FragmentFreeZoneListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit and setVisible uses 0x1. executeBindings acts when
                // either bit is set, through the mask 0x3.
                dirtyFlags = 0x2l;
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
        switch (variableId) {
            case 479:
                // Unboxing the argument throws NullPointerException for null and
                // ClassCastException for a non-Boolean value.
                setVisible((boolean) variable);
                return true;
        }
        return false;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are zeroed under the lock before visible is read, so a concurrent setVisible
        // marks 0x1 again rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean visible = this.visible;
        int rootLayoutAndroidVisibility0Visible8GoneBindingUtilsVisibleAdapterBoolean = 0;
        if ((dirtyFlags & 0x3l) != 0) {
            if ((dirtyFlags & 0x3l) != 0) {
                if (visible) {
                    dirtyFlags |= 0x8l;
                }
                else {
                    dirtyFlags |= 0x4l;
                }
            }
            // Example: after setVisible(true) the bits are 0x1, and 0x3 & 0x1 is nonzero, so the
            // root gets View.VISIBLE (0). A value of false gives View.GONE (8), which hides the
            // root and frees its layout space.
            rootLayoutAndroidVisibility0Visible8GoneBindingUtilsVisibleAdapterBoolean = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.rootLayout.setVisibility(rootLayoutAndroidVisibility0Visible8GoneBindingUtilsVisibleAdapterBoolean);
        }
    }
    public static FragmentFreeZoneListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_free_zone_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFreeZoneListBinding(bindingComponent, view);
    }
}
