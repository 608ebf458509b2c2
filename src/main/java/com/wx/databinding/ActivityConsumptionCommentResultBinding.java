/*
 * Wraps the inflated comment result view tree. It forwards navigation item, action item and title
 * to the included toolbar binding, shows or hides the empty hint from a boolean, and attaches
 * click listeners to two buttons. Each setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings takes and clears the bits, applies each flagged value to its view, and
 * then flushes the toolbar. Only the recycler view is public; the hint and buttons change only
 * through the bound values.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the comment result screen: the toolbar, the list of merchants to try next, a hint shown while
 * the list has no data, and the buttons back to home and to the responses.
 */
public class ActivityConsumptionCommentResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include under the root goes to slot 5, after the views held in slots 0 to 4.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; the hint and both buttons in slots 2 to 4 are
        // found by their binding tags.
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 hasData, 0x10 homeClickListener, 0x20 responseClickListener, 0x40 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final com.pridera.refresh.RefreshRecyclerView recyclerView;

    private final android.widget.TextView emptyText;

    private final android.widget.TextView homeButton;

    private final android.widget.TextView responseButton;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private boolean hasData;

    private android.view.View.OnClickListener homeClickListener;

    private android.view.View.OnClickListener responseClickListener;

    public ActivityConsumptionCommentResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root, list, hint, home button, response button, toolbar binding, in the order
        // the casts below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.emptyText = (android.widget.TextView) bindings[2];
        // Each view found by its tag has that tag cleared once it is mapped, as the root's is.
        this.emptyText.setTag(null);
        this.homeButton = (android.widget.TextView) bindings[3];
        this.homeButton.setTag(null);
        this.responseButton = (android.widget.TextView) bindings[4];
        this.responseButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in all six masks below, so the next pass applies every value; with
            // hasData still false, the hint is shown.
            mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so its own values are redrawn.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 602 to 604 reach the three setters this layout adds to the toolbar values. Unknown
        // ids return false, and a value of the wrong type throws ClassCastException at its cast.
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 602 :
                // The object is cast to Boolean and unboxed to match the primitive parameter of
                // setHasData.
                setHasData((Boolean) variable);
                return true;
            case 603 :
                setHomeClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 604 :
                setResponseClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        // Bits from several setters add up until the one scheduled pass applies them.
        super.requestRebind();
    }

    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(602);
        super.requestRebind();
    }

    public void setHomeClickListener(android.view.View.OnClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(603);
        super.requestRebind();
    }

    public void setResponseClickListener(android.view.View.OnClickListener responseClickListener) {
        this.responseClickListener = responseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(604);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is a value's own bit plus 0x40, the full-rebind bit.
        if ((dirtyFlags & 0x41L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // After only setHasData(true) the flags are 0x8. Only 0x48 matches, so only the hint
        // changes, to GONE; a false value makes it VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {
            this.emptyText.setVisibility(hasData ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The stored listener is passed on as is, null included, and replaces the button's
            // previous one.
            this.homeButton.setOnClickListener(homeClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.responseButton.setOnClickListener(responseClickListener);
        }
        // The toolbar is flushed last, after this layout's own views are updated.
        this.includeToolbar.executePendingBindings();
    }

    public static ActivityConsumptionCommentResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag throws too.
        if (!"layout/activity_consumption_comment_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumptionCommentResultBinding(bindingComponent, view);
    }
}
