/*
 * Connects a wallet exchange record screen to an included toolbar binding and a floating action
 * button. Two ActionItem values and a title string are not shown by this class: executeBindings
 * forwards them to the toolbar binding, and the click listener goes onto the fab. Each setter
 * marks one dirty bit, and invalidateAll marks the full-rebind bit and also invalidates the
 * toolbar binding. Each pass ends by running the toolbar's pending bindings, so values forwarded
 * in this pass reach the toolbar views at once.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class WalletExchangeRecordBinding extends ViewDataBinding {
    /**
     * Holds the include at binding slot 2 with the include_toolbar layout, which mapBindings turns
     * into an IncludeToolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    public final RefreshRecyclerView recyclerView;
    // variables
    private com.wx.basic.ActionItem record;
    private String toolbarTitle;
    private final android.widget.LinearLayout rootLayout;
    private final IncludeToolbarBinding includedToolbar;
    private final android.support.design.widget.FloatingActionButton fab;
    private android.view.View.OnClickListener fabClickListener;
    private com.wx.basic.ActionItem account;
    public WalletExchangeRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 is the fab, 2 is the toolbar binding and 3 is the recycler
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 is record, 0x2 is account, 0x4 is toolbarTitle, 0x8 is fabClickListener and 0x10 is
     * full rebind.
     */
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Without this the toolbar binding would keep its own clean state and skip a full refresh
        // of its views.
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
        // Pending work in the child counts too, since this pass is what drives the toolbar
        // binding's executePendingBindings.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids from the generated BR class
        switch (variableId) {
            case 444 :
                setRecord((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setToolbarTitle((String) variable);
                return true;
            // Id 50 expects a View.OnClickListener; any other type fails the cast.
            case 50 :
                setFabClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 290 :
                setAccount((com.wx.basic.ActionItem) variable);
                return true;
        }
        return false;
    }

    public void setRecord(com.wx.basic.ActionItem Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setToolbarTitle(String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setFabClickListener(android.view.View.OnClickListener FabClickListener) {
        this.fabClickListener = FabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setAccount(com.wx.basic.ActionItem Account) {
        this.account = Account;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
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
        com.wx.basic.ActionItem record = this.record;
        com.wx.basic.ActionItem account = this.account;
        java.lang.String toolbarTitle = this.toolbarTitle;
        android.view.View.OnClickListener fabFabClickListener = this.fabClickListener;

        // 0x12 fires on an account change or a full rebind, and the account is passed on as the
        // toolbar's action item, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            includedToolbar.setActionItem(account);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The record value becomes the toolbar's navigation item, so setRecord changes the
            // toolbar rather than anything in this layout.
            includedToolbar.setNavigationItem(record);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            includedToolbar.setTitle(toolbarTitle);
        }
        // 0x18 is the listener bit or the full-rebind bit; a null listener clears the fab's click
        // handling.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fab.setOnClickListener(fabFabClickListener);
        }
        // Runs even when no bit was set, so the toolbar applies whatever was forwarded above in
        // this same pass.
        includedToolbar.executePendingBindings();
    }

    public static WalletExchangeRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_wallet_exchange_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletExchangeRecordBinding(bindingComponent, view);
    }

}
