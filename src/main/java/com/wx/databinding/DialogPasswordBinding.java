/*
 * Binds a password dialog with one variable, the confirm button's click listener. setListener sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings applies the listener when either bit is
 * set. The password input view and the loading image are exposed publicly, so callers work with
 * them directly.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.PasswordInputView;
import com.pridera.R;

public class DialogPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id: the password input in slot 2 and the loading image in slot 3.
        // The confirm button in slot 1 is found by tag.
        sViewsWithIds.put(R.id.passwordInputView, 2);
        sViewsWithIds.put(R.id.ivLoading, 3);
    }
    private long mDirtyFlags = -1;
    private OnClickListener listener;
    private final LinearLayout rootLayout;
    private final TextView confirmButton;
    public final ImageView loadingImage;
    public final PasswordInputView passwordInput;
    public DialogPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root, at slot 0, and the confirm button have their tags cleared below; the two views
        // found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        this.passwordInput = (PasswordInputView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit 0x2.
            mDirtyFlags = 0x2L;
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
            // Id 198 is the only variable; any other id returns false.
            case 198 :
                setListener((OnClickListener) variable);
                break;
            default:
                variableSet = false;
            }
            return variableSet;
    }
    
    public void setListener(OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change before requesting the rebind; the listener reaches the button only
        // when executeBindings runs.
        notifyPropertyChanged(198);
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
        final OnClickListener listener = this.listener;

        // 0x3 = listener bit 0x1 | full refresh 0x2; a null listener is passed to the button
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(listener);
        }
    }
    public static DialogPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPasswordBinding(bindingComponent, view);
    }
}
