/*
 * Binds a bank card list screen whose only bound data goes to an included toolbar: dataSource
 * becomes its navigation item, item its action item and keyword its title. Setters mark bits 1, 2
 * and 4 and request a rebind; executeBindings snapshots and clears those bits under the lock,
 * forwards just the changed values, then runs the toolbar's pending bindings. The
 * RefreshRecyclerView is exposed for callers and is not touched by any binding here.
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

public class BankCardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RefreshRecyclerView recyclerView;
    private final IncludeToolbarBinding includeToolbar;
    private final LinearLayout layoutRoot;
    private long dirtyFlags = -1L;
    private ActionItem dataSource;
    private ActionItem item;
    private String keyword;

    public BankCardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No observed fields are reserved; three slots hold the root at 0, the toolbar binding at
        // 1 from sIncludes and the list at 2, found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means everything; masks 9, 10 and 12 each contain it, so all three toolbar
            // values are forwarded on the next pass.
            this.dirtyFlags = 8L;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 444 and 290 expect an ActionItem and 527 a String; a wrong type throws
        // ClassCastException and an unknown id returns false.
        switch (variableId) {
            case 444:
                setDataSource((ActionItem) variable);
                return true;
            case 290:
                setItem((ActionItem) variable);
                return true;
            case 527:
                setKeyword((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Storing the value before setting the bit under the lock means any pass that sees bit 1 also
     * sees the new source.
     */
    public void setDataSource(ActionItem source) {
        this.dataSource = source;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ActionItem dataSource;
        ActionItem item;
        String keyword;
        synchronized (this) {
            // Snapshot and reset happen together under the lock so a concurrent setter's bit is
            // either handled now or left for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dataSource = this.dataSource;
        item = this.item;
        keyword = this.keyword;
        // Example: after setKeyword alone dirtyFlags is 4; 4 & 10 and 4 & 9 are 0 while 4 & 12 is
        // 4, so only the title is forwarded.
        if ((dirtyFlags & 10L) != 0) {
            this.includeToolbar.setActionItem(item);
        }
        if ((dirtyFlags & 9L) != 0) {
            this.includeToolbar.setNavigationItem(dataSource);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.includeToolbar.setTitle(keyword);
        }
        // Applies the forwarded values to the toolbar's views in this same pass.
        this.includeToolbar.executePendingBindings();
    }

    public static BankCardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker, or is null, makes bind throw
        // RuntimeException.
        if ("layout/activity_bank_card_list_0".equals(view.getTag())) {
            return new BankCardListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits inside the root at index 0 and its binding fills slot 1; the
        // list is found by id and stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
