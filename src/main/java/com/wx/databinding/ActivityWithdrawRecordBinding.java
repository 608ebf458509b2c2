/*
 * Binds a layout with a toolbar, a floating add button and a refreshable list to three toolbar
 * values and one click listener. Each setter marks a bit in dirtyFlags and asks for a rebind;
 * executeBindings takes the bits and passes only the changed values to the included toolbar
 * binding and the button. The list is a public field and gets no bound values. No value is
 * observed, so onFieldChange ignores every change.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class ActivityWithdrawRecordBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, add button 1, toolbar include 2, and the list 3, which sViewsWithIds
        // finds by its id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{2}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final IncludeToolbarBinding includedToolbar;

    private final LinearLayout rootLayout;
    private final FloatingActionButton addButton;
    public final RefreshRecyclerView recyclerView;
    /**
     * Bits: 0x1 model, 0x2 secondary model, 0x4 title, 0x8 click listener, 0x10 full refresh; -1
     * until the constructor's invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1L;
    private ActionItem model;
    private ActionItem secondaryModel;
    private String title;
    private View.OnClickListener clickListener;
    public ActivityWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no bound value is watched for inner changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (FloatingActionButton) bindings[1];
        this.addButton.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings, so it forces all four writes.
            dirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        // The toolbar's own views are refreshed by its binding, so it is invalidated too.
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
        // Unknown ids return false; id 50 is the add button's listener, and the other three feed
        // the toolbar.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 50:
                setClickListener((View.OnClickListener) variable);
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

    /**
     * This model becomes the toolbar's navigation item, not its action item.
     */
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

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(50);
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
            // Taken and cleared under the lock, so setters during this pass leave bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItem model = this.model;
        ActionItem secondaryModel = this.secondaryModel;
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Each mask pairs one variable's bit with 0x10. Example: setTitle sets 0x4, so only the
        // 0x14 test passes and only the title is passed on.
        if ((dirtyFlags & 0x12L) != 0) {
            {
                this.includedToolbar.setActionItem(secondaryModel);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            {
                this.includedToolbar.setNavigationItem(model);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            {
                this.includedToolbar.setTitle(title);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.addButton.setOnClickListener(clickListener);
        }
        // Runs the nested toolbar binding now, so the values passed above show in this pass.
        includedToolbar.executePendingBindings();
    }

    public static ActivityWithdrawRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including one with a null tag, throws
        // RuntimeException.
        if (!"layout/activity_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawRecordBinding(bindingComponent, view);
    }
}
