/*
 * Maps the shake dialog's root and its open button, and holds a ShakeResponse and a click listener
 * set by callers. Each setter records its dirty bit and requests a rebind. executeBindings clears
 * the flags under the lock and reattaches the listener to the button when either the listener bit
 * or the full-rebind bit is set. The result is kept for getResult to return.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the shake result dialog: the result it shows and its button.
 */
public class DialogShakePacketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Bits: 0x1 result, 0x2 onClick, 0x4 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView openButton;

    private com.wx.retrofit.bean.ShakeResponse result;

    private android.view.View.OnClickListener onClick;

    public DialogShakePacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the button. sViewsWithIds is null, so both are found by their
        // binding tags rather than by ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openButton = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to locate the button.
        this.openButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Unknown ids return false, and a value of the wrong type throws ClassCastException at
            // the cast.
            case 417 :
                setResult((com.wx.retrofit.bean.ShakeResponse) variable);
                return true;
            case 129 :
                setOnClick((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setResult(com.wx.retrofit.bean.ShakeResponse result) {
        this.result = result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.ShakeResponse getResult() {
        return result;
    }

    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under the same id that setVariable uses for this setter.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs after this point
        // sets its bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 covers the listener bit 0x2 and the full-rebind bit 0x4. A call to setResult alone
        // leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so the button keeps its current listener.
        // A null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.openButton.setOnClickListener(onClick);
        }
    }

    public static DialogShakePacketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/dialog_shake_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShakePacketBinding(bindingComponent, view);
    }
}
