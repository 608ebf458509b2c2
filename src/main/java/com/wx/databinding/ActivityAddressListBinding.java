/*
 * Binds the address-list activity layout, which has a root LinearLayout, an included toolbar
 * layout with its own binding, and a RefreshRecyclerView. The setters store address,
 * selectedAddress and title, set one dirty bit each and request a rebind. executeBindings then
 * takes and clears those bits and passes only the changed values to the toolbar binding. Pending
 * work counts both this binding's bits and the toolbar's.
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

public class ActivityAddressListBinding extends ViewDataBinding {
    /**
     * There are three binding slots: 0 is the root, 1 is the included toolbar and 2 is the
     * recycler view, which is found by its id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under slot 0, and its binding fills slot 1, which the constructor casts
        // to ToolbarRightTextBinding.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"},
                new int[]{1},
                new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final ToolbarRightTextBinding toolbar;
    private ActionItem address;
    private ActionItem selectedAddress;
    public final RefreshRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private String title;
    /**
     * The bits are 0x1 address, 0x4 selectedAddress, 0x8 title and 0x10 full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1l;

    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // toolbar must be assigned before the invalidateAll call at the end of the constructor,
        // because invalidateAll calls into it.
        this.toolbar = (ToolbarRightTextBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root. setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10l;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An argument of the wrong type fails its cast with ClassCastException. An unknown id
        // returns false.
        switch (variableId) {
            case 444:
                setAddress((com.wx.basic.ActionItem) variable);
                return true;
            case 527:
                setTitle((java.lang.String) variable);
                return true;
            case 290:
                setSelectedAddress((com.wx.basic.ActionItem) variable);
                return true;
            case 9:
                // accepted, but this layout does not use it
                return true;
        }
        return false;
    }
    public void setAddress(ActionItem address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setSelectedAddress(ActionItem selectedAddress) {
        this.selectedAddress = selectedAddress;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8l;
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
        // The flags are taken and zeroed under the lock before the fields are read. A setter that
        // runs meanwhile sets its bit again and gets another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ActionItem address = this.address;
        final ActionItem selectedAddress = this.selectedAddress;
        final java.lang.String title = this.title;
        // Each mask pairs one variable bit with the full-refresh bit 0x10. For example, after only
        // setTitle the bits are 0x8, so 0x14 and 0x11 give zero and only setTitle reaches the
        // toolbar.
        if ((dirtyFlags & 0x14l) != 0) {
            this.toolbar.setActionItem(selectedAddress);
        }
        if ((dirtyFlags & 0x11l) != 0) {
            this.toolbar.setNavigationItem(address);
        }
        if ((dirtyFlags & 0x18l) != 0) {
            this.toolbar.setTitle(title);
        }
        this.toolbar.executePendingBindings();
    }

    public static ActivityAddressListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails equals and throws, with "null" in the message.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }

}
