/*
 * Binds a layout of two texts and two clickable texts to three variables: a cancel listener, a
 * message string and a confirm listener. Setters record a dirty bit and request a rebind.
 * executeBindings() snapshots and clears the bits, derives both texts from the message, and
 * touches only the views whose masks hit. tvMessage shows a formatted resource string built around
 * the message, and tvSubtitle shows the message itself. Both fall back to the R.string.bar text
 * when the message is null.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class ActivityCattleCouponsBinding extends android.databinding.ViewDataBinding {
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view here has an expression, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.TextView tvMessage;
    private final android.widget.TextView tvSubtitle;
    private final android.widget.TextView btnConfirm;
    private final android.widget.TextView btnCancel;
    // variables
    private android.view.View.OnClickListener mClickListener;
    private java.lang.String mMessage;
    private android.view.View.OnClickListener mConfirmClick;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityCattleCouponsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4, one for each bound view; each view's tag is cleared once it is
        // taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[1];
        this.tvMessage.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.btnConfirm = (android.widget.TextView) bindings[3];
        this.btnConfirm.setTag(null);
        this.btnCancel = (android.widget.TextView) bindings[4];
        this.btnCancel.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * 8 is the full-rebind bit. Every mask in executeBindings() contains it, so the next pass rewrites all
     * views.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    // Whether any variable changed since the last binding pass.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Sets a layout variable by its id; returns whether the id belongs to this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 179, 128 and 341 route to the cancel listener, the message and the confirm listener.
        // Any other id returns false and changes nothing.
        if (179 == variableId) {
            setCancelListener((android.view.View.OnClickListener) variable);
        }
        else if (128 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (341 == variableId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1. executeBindings() attaches this listener to btnCancel under mask 0x9.
     */
    public void setCancelListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * Bit 0x2, tested with mask 0xa; a new message rewrites tvMessage and tvSubtitle in the same
     * pass.
     */
    public void setMessage(java.lang.String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Bit 0x4, tested with mask 0xc, which rebinds only btnConfirm's listener.
     */
    public void setConfirmListener(android.view.View.OnClickListener confirmClick) {
        this.mConfirmClick = confirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    // This layout has no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the changed variables to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String messageOrBar = null;
        boolean messageNull = false;
        android.view.View.OnClickListener clickListener = null;
        java.lang.String message = null;
        android.view.View.OnClickListener confirmClick = null;
        java.lang.String congratulateText = null;
        java.lang.String subtitleText = null;

        // The snapshot and clear pair with the setters' locked OR, so a change made while this
        // pass runs is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable: clickListener
        clickListener = mClickListener;
        // variable: message
        message = mMessage;
        // variable: confirmClick
        confirmClick = mConfirmClick;

        if ((dirtyFlags & 0xa) != 0) {

                // read message == null
                messageNull = (message) == (null);
            if ((dirtyFlags & 0xa) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x20;
                        dirtyFlags |= 0x80;
                }
                else {
                        dirtyFlags |= 0x10;
                        dirtyFlags |= 0x40;
                }
            }
        }


        // Example: a null message sets messageOrBar and subtitleText to the R.string.bar text and
        // formats that into tvMessage. A message m gives tvSubtitle m and gives tvMessage the
        // format string filled with m.
        if ((dirtyFlags & 0xa) != 0) {

                // read message == null ? @string/bar : message
                messageOrBar = (messageNull) ? (tvMessage.getResources().getString(R.string.bar)) : (message);
                // read message == null ? @string/bar : message
                subtitleText = (messageNull) ? (tvSubtitle.getResources().getString(R.string.bar)) : (message);
                // read String.format(@string/format_congratulate_get_redpacket, message == null ? @string/bar : message)
                congratulateText = tvMessage.getResources().getString(R.string.format_congratulate_get_redpacket, messageOrBar);
        }
        if ((dirtyFlags & 0xa) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, congratulateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
        }
        // Listeners are attached under their own masks, so setting only the confirm listener
        // leaves btnCancel as it is.
        if ((dirtyFlags & 0xc) != 0) {

            this.btnConfirm.setOnClickListener(confirmClick);
        }
        if ((dirtyFlags & 0x9) != 0) {

            this.btnCancel.setOnClickListener(clickListener);
        }
    }
    /**
     * Throws a RuntimeException unless the root carries the tag layout/activity_cattle_coupons_0.
     */
    public static ActivityCattleCouponsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_cattle_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCattleCouponsBinding(bindingComponent, view);
    }
}
