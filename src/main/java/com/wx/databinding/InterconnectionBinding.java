/*
 * Connects the interconnection layout's views to ten bound values. Three toolbar values are passed
 * on to an included toolbar binding, one is a content text, a partner flag picks which buttons
 * show, and five are click listeners. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers by id and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock and pushes only the values whose bit, or the full-rebind bit 0x400, is set. The
 * included toolbar binding is invalidated, checked for pending work and executed together with
 * this one, so the two stay in step.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the interconnection screen: the toolbar, the refreshing page, its text and the partner and
 * business entries. A partner sees the activate and recommend entries, anyone else the apply entry.
 */
public class InterconnectionBinding extends ViewDataBinding {

    /**
     * Describes the one included layout: root view index 0 holds include_toolbar, whose binding is
     * placed in slot 8 of the array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views located by resource id rather than by binding tag; recyclerView is placed in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {8}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 1);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 content, 0x10 partner, 0x20 applyPartnerListener, 0x40 activatePartnerListener, 0x80 recommendPartnerListener, 0x100 recommendBusinessListener, 0x200 applyBusinessListener, 0x400 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    /**
     * Public so callers can reach the refresh layout directly; it is found by id, which is why the
     * constructor leaves its tag alone.
     */
    public final com.pridera.refresh.RefreshLayout recyclerView;

    private final android.widget.TextView contentText;

    private final android.widget.TextView applyPartnerButton;

    private final android.widget.TextView activatePartnerButton;

    private final android.widget.TextView recommendPartnerButton;

    private final android.widget.TextView recommendBusinessButton;

    private final android.widget.TextView applyBusinessButton;

    /**
     * Receives navigationItem, actionItem and title in executeBindings instead of those values
     * being written to views here.
     */
    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private java.lang.CharSequence content;

    private boolean partner;

    private android.view.View.OnClickListener applyPartnerListener;

    private android.view.View.OnClickListener activatePartnerListener;

    private android.view.View.OnClickListener recommendPartnerListener;

    private android.view.View.OnClickListener recommendBusinessListener;

    private android.view.View.OnClickListener applyBusinessListener;

    /**
     * Maps the nine slots, clears the tags on the tag-found views, then calls invalidateAll so the
     * first pass applies every value, including the initial nulls and false.
     */
    public InterconnectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, which is why onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshLayout) bindings[1];
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.applyPartnerButton = (android.widget.TextView) bindings[3];
        this.applyPartnerButton.setTag(null);
        this.activatePartnerButton = (android.widget.TextView) bindings[4];
        this.activatePartnerButton.setTag(null);
        this.recommendPartnerButton = (android.widget.TextView) bindings[5];
        this.recommendPartnerButton.setTag(null);
        this.recommendBusinessButton = (android.widget.TextView) bindings[6];
        this.recommendBusinessButton.setTag(null);
        this.applyBusinessButton = (android.widget.TextView) bindings[7];
        this.applyBusinessButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        // Also invalidates the toolbar binding, so its own bindings are redone and not only the
        // three values this class passes to it.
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            case 610 :
                setContent((java.lang.CharSequence) variable);
                return true;
            case 611 :
                setPartner((Boolean) variable);
                return true;
            case 612 :
                setApplyPartnerListener((android.view.View.OnClickListener) variable);
                return true;
            case 613 :
                setActivatePartnerListener((android.view.View.OnClickListener) variable);
                return true;
            case 614 :
                setRecommendPartnerListener((android.view.View.OnClickListener) variable);
                return true;
            case 615 :
                setRecommendBusinessListener((android.view.View.OnClickListener) variable);
                return true;
            case 616 :
                setApplyBusinessListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * All ten setters share this pattern: store the value, set its bit under the lock, notify with
     * the same id setVariable maps, then request a rebind. Views change only when executeBindings
     * runs. For example, setTitle sets 0x4, so the next pass matches only the 0x404 test and
     * updates the toolbar title alone.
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

    public void setContent(java.lang.CharSequence content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(610);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives three visibilities at once in executeBindings.
     */
    public void setPartner(boolean partner) {
        this.partner = partner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(611);
        super.requestRebind();
    }

    public void setApplyPartnerListener(android.view.View.OnClickListener applyPartnerListener) {
        this.applyPartnerListener = applyPartnerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(612);
        super.requestRebind();
    }

    public void setActivatePartnerListener(android.view.View.OnClickListener activatePartnerListener) {
        this.activatePartnerListener = activatePartnerListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(613);
        super.requestRebind();
    }

    public void setRecommendPartnerListener(android.view.View.OnClickListener recommendPartnerListener) {
        this.recommendPartnerListener = recommendPartnerListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }

    public void setRecommendBusinessListener(android.view.View.OnClickListener recommendBusinessListener) {
        this.recommendBusinessListener = recommendBusinessListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(615);
        super.requestRebind();
    }

    public void setApplyBusinessListener(android.view.View.OnClickListener applyBusinessListener) {
        this.applyBusinessListener = applyBusinessListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(616);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each test pairs one variable's bit with 0x400, so a full rebind applies every value and
        // a single setter applies only its own target.
        if ((dirtyFlags & 0x401L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
        // When partner is true, the apply entry is hidden and activate and recommend are shown;
        // when it is false, the reverse happens. One of the two groups is always visible and the
        // other gone.
        if ((dirtyFlags & 0x410L) != 0) {
            this.applyPartnerButton.setVisibility(partner ? android.view.View.GONE : android.view.View.VISIBLE); this.activatePartnerButton.setVisibility(partner ? android.view.View.VISIBLE : android.view.View.GONE); this.recommendPartnerButton.setVisibility(partner ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The stored listener, null included, is handed to setOnClickListener as it is.
        if ((dirtyFlags & 0x420L) != 0) {
            this.applyPartnerButton.setOnClickListener(applyPartnerListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.activatePartnerButton.setOnClickListener(activatePartnerListener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.recommendPartnerButton.setOnClickListener(recommendPartnerListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.recommendBusinessButton.setOnClickListener(recommendBusinessListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.applyBusinessButton.setOnClickListener(applyBusinessListener);
        }
        // Runs at the end of every pass, even when no toolbar bit was set. Values just forwarded,
        // and any pending toolbar changes of its own, take effect in the same pass.
        this.includeToolbar.executePendingBindings();
    }

    /**
     * Accepts only a root whose tag equals the activity_interconnection layout tag; any other tag,
     * null included, throws RuntimeException showing the tag found.
     */
    public static InterconnectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_interconnection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterconnectionBinding(bindingComponent, view);
    }
}
