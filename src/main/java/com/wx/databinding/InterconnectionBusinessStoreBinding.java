/*
 * Binds three variables, store info, business info and a title, onto an included right-text
 * toolbar inside a root LinearLayout. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, pushes only the changed values to the toolbar, and then flushes the toolbar's own
 * pending bindings. invalidateAll marks everything dirty on both this binding and the toolbar, and
 * the constructor calls it so the first pass applies all values.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.pridera.R;

public class InterconnectionBusinessStoreBinding extends ViewDataBinding  {

    /**
     * Child binding for the included toolbar layout, taken by mapBindings from slot 1 and driven
     * here only through its setters.
     */
    private final ToolbarRightTextBinding mIncludedToolbar;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootView;
    // variables
    private ActionItem mStoreInfo;
    private ActionItem mBusinessInfo;
    private String mTitle;

    public InterconnectionBusinessStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: index 0 is the root LinearLayout and index 1 is the included toolbar, as set
        // up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mIncludedToolbar = (ToolbarRightTextBinding) bindings[1];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Field initializers have already run once super returns, so this replaces the all-ones
        // start value with just the 0x200 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than OR-ing, because 0x200 alone is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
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
        // Pending work on the included toolbar also counts, so a flush is still needed when only
        // the child is dirty.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The first group of ids is accepted but ignored, and ids that are not listed return false
        // so the caller knows this layout has no such variable.
        switch(variableId) {
        case 43:
        case 57:
        case 58:
        case 249:
        case 425:
        case 438: {
            return true;
        }
        case 444: {
            setStoreInfo((ActionItem) variable);
            return true;
        }
        case 290: {
            setBusinessInfo((ActionItem) variable);
            return true;
        }
        case 527: {
            setTitle((String) variable);
            return true;
        }
        }
        return false;
    }

    public void setStoreInfo(ActionItem StoreInfo) {
        this.mStoreInfo = StoreInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setBusinessInfo(ActionItem BusinessInfo) {
        this.mBusinessInfo = BusinessInfo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBusinessInfo((RecommendRecordDetailsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other field id reports no change.
     */
    private boolean onChangeBusinessInfo(RecommendRecordDetailsBean BusinessInfo, int fieldId) {
        switch (fieldId) {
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
        ActionItem Store = null;
        String title = null;
        ActionItem business = null;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that races with this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Store = mStoreInfo;
        business = mBusinessInfo;
        title = mTitle;
        // Each mask is one variable's own bit plus 0x200. For example, after setBusinessInfo the
        // flags are 0x80, and 0x80 & 0x280 is non-zero while 0x80 & 0x202 and 0x80 & 0x300 are
        // zero, so only the action item is pushed.
        if ((dirtyFlags & 0x280L) != 0) {
            mIncludedToolbar.setActionItem(business);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            mIncludedToolbar.setNavigationItem(Store);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            mIncludedToolbar.setTitle(title);
        }
        // Runs the toolbar's bindings right away in this pass, so its values update together with
        // this binding.
        mIncludedToolbar.executePendingBindings();
    }
    // one bit per variable; 0x200 is set by invalidateAll to rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static InterconnectionBusinessStoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views carrying this layout's tag are accepted; any other tag, including null,
        // throws.
        if (!"layout/activity_interconnection_business_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterconnectionBusinessStoreBinding(bindingComponent, view);
    }
    static {
        // Root slot 0 includes include_toolbar_right_text, which fills binding index 1; no other
        // view ids are tracked, so the id map is null.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
            new int[] {1}, new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = null;
    }
}
