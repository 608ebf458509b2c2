/*
 * Binds a confirmation dialog to a message string and two click listeners for its cancel and
 * confirm text views. Each setter records a bit and asks for a rebind, and executeBindings writes
 * only the views whose bit, or the full-refresh bit, is set. There is no included layout, no view
 * found by id, and no observed value.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogConfirmBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id, so all four views are found through their tags.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final TextView messageText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Bits: 0x1 message, 0x2 confirm listener, 0x4 cancel listener, 0x8 full refresh; -1 until
     * invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    private String message;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches all three masks below, so every view is rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. The listener ids equal those used by the number dialog, so the
        // same listener values fit either dialog.
        boolean variableSet = true;
        switch (variableId) {
            case 124:
                setMessage((String) variable);
                break;
            case 116:
                setConfirmListener((View.OnClickListener) variable);
                break;
            case 74:
                setCancelListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(String Message) {
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    public void setConfirmListener(View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setCancelListener(View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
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
            // Cleared under the lock, so a setter that runs mid-pass leaves its bit for the next
            // pass.
            this.dirtyFlags = 0;
        }
        String message = this.message;
        View.OnClickListener confirmListener = this.confirmListener;
        View.OnClickListener cancelListener = this.cancelListener;
        // Example: setMessage sets 0x1; 0x1 & 0x9 is nonzero but 0x1 & 0xc and 0x1 & 0xa are zero,
        // so only the text is rewritten and both listeners stay.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Cancel pairs bit 0x4 with 0x8 and confirm pairs bit 0x2 with 0x8; a null listener
            // replaces the previous one.
            this.cancelButton.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    public static DialogConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, throws RuntimeException.
        if (!"layout/dialog_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmBinding(bindingComponent, view);
    }
}
