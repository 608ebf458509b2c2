/*
 * Installs five click listeners on the share sheet: one on the root layout and one on each of four
 * text views. Each setter stores a listener and marks one dirty bit. executeBindings() snapshots
 * and clears the bits and re-applies only the listeners whose bit, or the full-rebind bit 0x20, is
 * set. Nothing is observed, so changes reach the views only through the setters or setVariable().
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShareActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 are the share, wechat, moments, qq and empty listeners. 0x20
     * forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ShareActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // With no includes and no id-only views, all five views are found through their layout
        // tags, and each tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textWechat = (TextView) bindings[1];
        this.textWechat.setTag(null);
        this.textMoments = (TextView) bindings[2];
        this.textMoments.setTag(null);
        this.textQq = (TextView) bindings[3];
        this.textQq.setTag(null);
        this.textCopyLink = (TextView) bindings[4];
        this.textCopyLink.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies all five listeners. Any listener not yet set is
        // applied as null.
        invalidateAll();
    }

    /**
     * The full-rebind bit is in every mask of executeBindings(), so each listener is re-applied, null ones
     * included.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing. A value that is not an OnClickListener
        // throws ClassCastException.
        boolean variableSet = true;
        if (107 == variableId) {
            setEmptyClickListener((android.view.View.OnClickListener) variable);
        } else if (573 == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        } else if (579 == variableId) {
            setWechatClickListener((android.view.View.OnClickListener) variable);
        } else if (411 == variableId) {
            setMomentsClickListener((android.view.View.OnClickListener) variable);
        } else if (578 == variableId) {
            setQqClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyClickListener(android.view.View.OnClickListener EmptyClickListener) {
        // Installed on layoutRoot, the root of this layout.
        this.emptyClickListener = EmptyClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Read once per pass in executeBindings(). A null value removes the listener from its view.
     */
    private android.view.View.OnClickListener emptyClickListener;
    private android.view.View.OnClickListener shareClickListener;
    private android.view.View.OnClickListener wechatClickListener;
    private android.view.View.OnClickListener momentsClickListener;
    private android.view.View.OnClickListener qqClickListener;

    public void setShareClickListener(android.view.View.OnClickListener ShareClickListener) {
        this.shareClickListener = ShareClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(573);
        super.requestRebind();
    }

    public void setWechatClickListener(android.view.View.OnClickListener WechatClickListener) {
        this.wechatClickListener = WechatClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(579);
        super.requestRebind();
    }

    public void setMomentsClickListener(android.view.View.OnClickListener MomentsClickListener) {
        this.momentsClickListener = MomentsClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(411);
        super.requestRebind();
    }

    public void setQqClickListener(android.view.View.OnClickListener QqClickListener) {
        this.qqClickListener = QqClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(578);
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
            // Snapshot and clear happen under the lock, so a setter called during the pass marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener wechatClickListener = this.wechatClickListener;
        android.view.View.OnClickListener qqClickListener = this.qqClickListener;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener momentsClickListener = this.momentsClickListener;
        android.view.View.OnClickListener emptyClickListener = this.emptyClickListener;

        // 0x30 pairs the empty-listener bit with the full-rebind bit. Each mask below pairs the
        // full-rebind bit with one listener bit in the same way.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutRoot.setOnClickListener(emptyClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.textWechat.setOnClickListener(wechatClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.textMoments.setOnClickListener(qqClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.textQq.setOnClickListener(momentsClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.textCopyLink.setOnClickListener(shareClickListener);
        }
    }
    private final TextView textWechat;
    private final TextView textMoments;
    private final TextView textQq;
    private final TextView textCopyLink;
    /**
     * @param root The root view to bind
     * @param bindingComponent The dynamic component
     * @return The binding for the root view
     */
    public static ShareActivityBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's root tag, including null, throws before a
        // binding is built.
        if (!"layout/activity_share_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShareActivityBinding(bindingComponent, root);
    }
}
