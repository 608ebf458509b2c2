/*
 * Binds a screen made of an included toolbar, a tab strip and a view pager. The title and the left
 * and right action items are stored by their setters, each marking a bit in mDirtyFlags and
 * requesting a rebind. executeBindings forwards only the marked values to the toolbar binding and
 * then runs that binding's own pending work at once. The tab strip and pager are exposed as public
 * fields and receive no values from this binding.
 */
package com.wx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridera.R;

public class ReceiveCattleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"},new int[]{1}, new int[]{R.layout.include_toolbar });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public final android.support.design.widget.TabLayout tabLayout;
    public final com.wx.databinding.IncludeToolbarBinding toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.LinearLayout rootLayout;
    private String mTitle;
    private com.wx.basic.ActionItem mLeftItem;
    private com.wx.basic.ActionItem mRightItem;
    /**
     * Dirty bits: 0x1 toolbar change, 0x2 left item, 0x4 right item, 0x8 title, 0x10 everything;
     * -1 marks all bits until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ReceiveCattleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        // The toolbar entry is a binding object, not a view, and has no layout tag to clear.
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The toolbar's own flags are separate from these, so it must be invalidated as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (527 == variableId) {
            setTitle((String) variable);
        } else if (290 == variableId) {
            setRightItem((com.wx.basic.ActionItem) variable);
        } else if (444 == variableId) {
            setLeftItem((com.wx.basic.ActionItem) variable);
        } else {
            // Any other id returns false, meaning this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setLeftItem(@Nullable com.wx.basic.ActionItem LeftItem) {
        this.mLeftItem = LeftItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setRightItem(@Nullable com.wx.basic.ActionItem RightItem) {
        this.mRightItem = RightItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.wx.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.wx.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1, which no mask in executeBindings tests apart from the
            // full-refresh case, so it only leads to a pass with nothing forwarded.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.basic.ActionItem leftItem = null;
        com.wx.basic.ActionItem rightItem = null;
        java.lang.String title = null;

        leftItem = mLeftItem;
        rightItem = mRightItem;
        title = mTitle;


        // Each mask is one setter bit plus 0x10; for example setLeftItem alone gives 0x2, so only
        // the 0x12 test passes and only the navigation item is forwarded.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setActionItem(rightItem);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setNavigationItem(leftItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs every pass so values just forwarded are applied now.
        this.toolbar.executePendingBindings();
    }

    @NonNull
    public static ReceiveCattleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag by raising a RuntimeException.
        if (!"layout/activity_receive_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiveCattleBinding(bindingComponent, view);
    }
}
