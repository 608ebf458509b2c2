/*
 * Binds a layout of a toolbar above a refreshable list to three toolbar values: a navigation item,
 * an action item and a title. Each setter records a bit and asks for a rebind; executeBindings
 * forwards only the changed values to the included toolbar binding and then runs it. The list is
 * public and gets no bound values, and no value is observed for inner changes.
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

public class ActivityZeroBuyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root 0, toolbar include 1, and the list 2, found by its id through
        // sViewsWithIds.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final IncludeToolbarBinding includedToolbar;
    private final LinearLayout rootLayout;
    public final RefreshRecyclerView recyclerView;
    /**
     * Bits: 0x1 model, 0x2 secondary model, 0x4 title, 0x8 full refresh; -1 until the
     * constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    private ActionItem model;
    private ActionItem secondaryModel;
    private String title;
    public ActivityZeroBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches all three masks below, so a full refresh rewrites every toolbar
            // value.
            dirtyFlags = 0x8L;
        }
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
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing; the ids match those of the same toolbar
        // values in the other bindings.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 290:
                setSecondaryModel((ActionItem) variable);
                break;
            case 527:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(ActionItem Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setSecondaryModel(ActionItem SecondaryModel) {
        this.secondaryModel = SecondaryModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 4;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a setter running mid-pass leaves its bit for the next
            // pass.
            this.dirtyFlags = 0;
        }
        ActionItem model = this.model;
        ActionItem secondaryModel = this.secondaryModel;
        String title = this.title;
        // Example: setSecondaryModel sets 0x2; 0x2 & 0xa is nonzero while 0x9 and 0xc give zero,
        // so only the action item is passed on.
        if ((dirtyFlags & 0xaL) != 0) {
            {
                this.includedToolbar.setActionItem(secondaryModel);
            }
        }
        // model becomes the navigation item, not the action item.
        if ((dirtyFlags & 0x9L) != 0) {
            {
                this.includedToolbar.setNavigationItem(model);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            {
                this.includedToolbar.setTitle(title);
            }
        }
        // Runs the nested toolbar binding now, so the values passed above show in this same pass.
        includedToolbar.executePendingBindings();
    }

    public static ActivityZeroBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, throws RuntimeException.
        if (!"layout/activity_zero_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZeroBuyBinding(bindingComponent, view);
    }
}
