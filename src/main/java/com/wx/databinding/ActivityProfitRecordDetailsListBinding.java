/*
 * Wraps the profit record details list layout. Three toolbar values are passed into the include,
 * and the refreshing list is only looked up. There are no typed setters, so values arrive only
 * through setVariable. It stores them and calls markDirty, which sets the bit, notifies and
 * requests a rebind. executeBindings clears the flags under the lock and forwards the marked
 * values. Unlike the other toolbar bindings shown, the include sits in slot 1 and the list in slot
 * 2.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

/**
 * Binds activity_profit_record_details_list: the toolbar include (navigation 444, action 290,
 * title 527) and the list, which is only looked up.
 */
public class ActivityProfitRecordDetailsListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include under view 0 is assigned slot 1 here, so the constructor reads it from
        // bindings[1].
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 2, which the constructor reads for recyclerView; these indices must
        // stay in step with the casts below.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final IncludeToolbarBinding includedToolbar;
    private final LinearLayout rootLayout;
    public final RefreshRecyclerView recyclerView;

    /** Bits: 0x1 navigation item, 0x2 action item, 0x4 title, 0x8 full rebind. */
    private long dirtyFlags = -1L;
    private ActionItem navigationItem;
    private ActionItem actionItem;
    private String title;

    public ActivityProfitRecordDetailsListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        // Runs after includedToolbar is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x8 set; every mask in executeBindings contains it, so the next pass
            // forwards all three values.
            dirtyFlags = 0x8L;
        }
        // The include keeps separate flags, so it is invalidated as well to rebind all of its own
        // views.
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
        // With this binding's own flags clear, the answer depends only on the include.
        return includedToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are cast before they are stored, so a wrong type throws ClassCastException and
        // leaves the old value in place. Unknown ids return false.
        switch (variableId) {
            case 444:
                navigationItem = (ActionItem) variable;
                markDirty(0x1L, 444);
                return true;
            case 290:
                actionItem = (ActionItem) variable;
                markDirty(0x2L, 290);
                return true;
            case 527:
                title = (String) variable;
                markDirty(0x4L, 527);
                return true;
        }
        return false;
    }

    /**
     * Sets the bit under the lock, then notifies with fieldId and requests a rebind outside it.
     * Several calls before the pass merge into one pass.
     */
    private void markDirty(long bit, int fieldId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and zero together under the lock, so a bit set by a concurrent markDirty is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, a title set through setVariable gives flags of 0x4, and of the three masks
        // only 0x4 & 0xc is non-zero, so only the title is forwarded.
        if ((dirtyFlags & 0x9L) != 0) {
            includedToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            includedToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            includedToolbar.setTitle(title);
        }
        // Runs the include's pass within this one, so its views pick up the forwarded values now.
        includedToolbar.executePendingBindings();
    }

    public static ActivityProfitRecordDetailsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException and no binding is made.
        if (!"layout/activity_profit_record_details_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfitRecordDetailsListBinding(bindingComponent, view);
    }
}
