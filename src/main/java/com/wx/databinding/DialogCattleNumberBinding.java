/*
 * Binds a dialog with a number field and two text-view buttons to a confirm listener and a cancel
 * listener. Each setter records a bit and asks for a rebind; executeBindings sets the listener
 * only on the button whose bit, or the full-refresh bit, is set. The edit field is public so its
 * text can be read, and the binding never writes it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class DialogCattleNumberBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The edit field is found by its id into slot 3; slots 0 to 2 hold the root, cancel and
        // confirm views by tag.
        sViewsWithIds.put(R.id.editContent, 3);
    }

    public final EditText amountEdit;

    private final LinearLayout rootLayout;

    private final TextView cancelButton;

    private final TextView confirmButton;
    /**
     * Bits: 0x1 confirm listener, 0x2 cancel listener, 0x4 full refresh; -1 until invalidateAll
     * sets 0x4.
     */
    private long dirtyFlags = -1L;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    public DialogCattleNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.amountEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no included layout, only this binding's bits need resetting.
            dirtyFlags = 0x4L;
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
        // Unknown ids return false; the two ids match those each setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        switch (variableId) {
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

    public void setConfirmListener(View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setCancelListener(View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            dirtyFlags |= 2;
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
            // Cleared under the lock, so a setter during this pass sets a bit for the next one.
            this.dirtyFlags = 0;
        }
        View.OnClickListener confirmListener = this.confirmListener;
        View.OnClickListener cancelListener = this.cancelListener;
        // Cancel uses mask 0x6, its own bit 0x2 plus full refresh 0x4; confirm uses 0x5. A null
        // listener is passed through and replaces the old one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    public static DialogCattleNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, throws RuntimeException.
        if (!"layout/dialog_cattle_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCattleNumberBinding(bindingComponent, view);
    }
}
