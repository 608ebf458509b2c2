/*
 * Binds the crowd-buy screen. It keeps a selected item, a category and a title, forwards them to
 * the included toolbar binding, and exposes the refreshable recycler view for the caller to fill.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and pushes only the changed values into the
 * toolbar. invalidateAll sets a separate bit that every mask in executeBindings matches, so the
 * first pass after construction pushes all three values.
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

public class CrowdBuyBinding extends ViewDataBinding {

    /**
     * Three binding slots: 0 is the root layout, 1 the included toolbar and 2 the recycler view
     * located by its id.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private ActionItem mSelectedItem;
    private ActionItem mCategory;
    private String mTitle;

    /**
     * Dirty bits are 0x1 selected item, 0x2 category, 0x8 title and 0x10 full rebind; the
     * constructor replaces the initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final IncludeToolbarBinding mIncludedToolbar;
    private final LinearLayout mRootLayout;
    public final RefreshRecyclerView recyclerView;

    public CrowdBuyBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mIncludedToolbar = (IncludeToolbarBinding) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then records this
        // binding on the root view.
        this.mRootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so its own bindings are all redone along with this one.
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
        // Pending work in the included toolbar also counts as pending for this binding.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller this layout does not use that variable.
        if (444 == variableId) {
            setSelectedItem((ActionItem) variable);
        } else if (290 == variableId) {
            setCategory((ActionItem) variable);
        } else if (381 == variableId) {
            // accepted, but not bound in this layout
        } else if (527 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedItem(ActionItem SelectedItem) {
        this.mSelectedItem = SelectedItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setCategory(ActionItem Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock means a setter running during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItem selectedItem = mSelectedItem;
        ActionItem category = mCategory;
        String title = mTitle;

        // Example: after only setTitle, dirtyFlags is 0x8; 0x8 & 0x12 and 0x8 & 0x11 are zero, so
        // only the title reaches the toolbar, while 0x10 from invalidateAll matches all three
        // masks.
        if ((dirtyFlags & 0x12L) != 0) {
            mIncludedToolbar.setActionItem(category);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            mIncludedToolbar.setNavigationItem(selectedItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mIncludedToolbar.setTitle(title);
        }
        // Runs the toolbar's bindings now so it shows the pushed values in this same pass.
        mIncludedToolbar.executePendingBindings();
    }

    public static CrowdBuyBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted; any other tag, including none,
        // throws.
        if (!"layout/activity_crowd_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrowdBuyBinding(component, view);
    }
}
