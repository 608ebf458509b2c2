/*
 * Wires the article screen layout to its values. The constructor finds six bound objects once. Six
 * setters each store a value, set a dirty bit and schedule a rebind, and executeBindings then
 * pushes only the changed values into the views. Navigation item, action item and title are
 * forwarded to the included toolbar binding. The comment and praise buttons receive their click
 * listeners here. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * toolbar binding, so the two stay in step.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the article screen: the toolbar, the refreshing comment list, the comment input and the
 * comment and praise buttons.
 */
public class FoundDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has one entry per binding slot, six in all. The root in slot 0
        // includes include_toolbar, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {com.pridera.R.layout.include_toolbar});
        // Views with an id are placed by id: the recycler view goes to slot 1 and the comment
        // input to slot 2. Slots 3 and 4 are found through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
        sViewsWithIds.put(com.pridera.R.id.commentInput, 2);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 showPage, 0x10 commentClickListener, 0x20 praiseClickListener, 0x40 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final com.pridera.refresh.RefreshRecyclerView recyclerView;

    public final android.widget.EditText commentInput;

    private final android.widget.TextView commentButton;

    private final android.widget.TextView praiseButton;

    /**
     * This binding owns the toolbar binding, so the toolbar is invalidated, checked and flushed
     * together with it.
     */
    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private com.wx.retrofit.bean.ShowPage showPage;

    private android.view.View.OnClickListener commentClickListener;

    private android.view.View.OnClickListener praiseClickListener;

    public FoundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clearing the tags of the tag-found views after lookup leaves them free for other use.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[1];
        this.commentInput = (android.widget.EditText) bindings[2];
        this.commentButton = (android.widget.TextView) bindings[3];
        this.commentButton.setTag(null);
        this.praiseButton = (android.widget.TextView) bindings[4];
        this.praiseButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[5];
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view, null defaults included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The full-rebind bit 0x40 alone forces every branch in
            // executeBindings, because each mask includes it.
            mDirtyFlags = 0x40L;
        }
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
        // A pending toolbar counts as pending here too, even when this binding has no dirty bits
        // of its own.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its typed setter and returns true, or returns false for an unknown
        // id. A value of the wrong type throws ClassCastException at the cast.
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
            case 624 :
                setShowPage((com.wx.retrofit.bean.ShowPage) variable);
                return true;
            case 494 :
                setCommentClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 625 :
                setPraiseClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the value, sets its bit under the lock, notifies listeners with the same id and
     * schedules a rebind. Each setter below does the same with its own bit.
     */
    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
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

    public void setShowPage(com.wx.retrofit.bean.ShowPage showPage) {
        this.showPage = showPage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(624);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.ShowPage getShowPage() {
        return showPage;
    }

    public void setCommentClickListener(android.view.View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(494);
        super.requestRebind();
    }

    public void setPraiseClickListener(android.view.View.OnClickListener praiseClickListener) {
        this.praiseClickListener = praiseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(625);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask joins a value's own bit with the full-rebind bit. For example, setting only
        // the title leaves 0x4, which passes the 0x44 test but fails 0x41 and 0x42, so only
        // setTitle reaches the toolbar.
        if ((dirtyFlags & 0x41L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.commentButton.setOnClickListener(commentClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.praiseButton.setOnClickListener(praiseClickListener);
        }
        // Flushes the toolbar now, so the values just forwarded appear in this same pass.
        this.includeToolbar.executePendingBindings();
    }

    public static FoundDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_found_details. Any other tag, or no tag at all,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/activity_found_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoundDetailsBinding(bindingComponent, view);
    }
}
