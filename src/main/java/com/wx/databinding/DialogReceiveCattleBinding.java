/*
 * Binds a two-button dialog with a text entry field, using two click listeners: cancel on bit 0x1
 * and confirm on bit 0x2. Each setter stores its listener, sets its bit, reports the change and
 * requests a rebind. invalidateAll sets 0x4, so the next pass reapplies both listeners.
 * executeBindings clears the flags and attaches each listener only when its own bit or the
 * full-refresh bit is set. The edit field is exposed publicly so callers can read what was typed.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class DialogReceiveCattleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit field is found by id, in slot 3; the root and the two buttons are found by
        // tag.
        sViewsWithIds.put(R.id.editContent, 3);
    }
    private long mDirtyFlags = -1;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    private final LinearLayout rootLayout;
    private final TextView confirmButton;
    private final TextView cancelButton;
    public final EditText editContent;
    public DialogReceiveCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 slots are: root 0, confirm button 1, cancel button 2, edit field 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editContent = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit 0x4.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 74 sets the confirm listener and id 116 sets the cancel listener; any other id
            // returns false.
            case 74 :
                setConfirmListener((OnClickListener) variable);
                break;
            case 116 :
                setCancelListener((OnClickListener) variable);
                break;
            default:
                variableSet = false;
            }
            return variableSet;
    }
    
    /**
     * The cancel listener owns bit 0x1.
     */
    public void setCancelListener(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * The confirm listener owns bit 0x2.
     */
    public void setConfirmListener(OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The snapshot and clear happen under the setters' lock, so a listener set during this
        // pass is still applied on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnClickListener cancelListener = this.cancelListener;
        final OnClickListener confirmListener = this.confirmListener;

        // 0x6 = confirm bit 0x2 | full refresh 0x4. Setting only the cancel listener (flags 0x1)
        // skips this line and leaves the confirm button's listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(confirmListener);
        }
        // 0x5 = cancel bit 0x1 | full refresh 0x4; a null listener is passed to the button
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
        }
    }
    public static DialogReceiveCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag throws a RuntimeException that names
        // the tag it found.
        if (!"layout/dialog_receive_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReceiveCattleBinding(bindingComponent, view);
    }
}
