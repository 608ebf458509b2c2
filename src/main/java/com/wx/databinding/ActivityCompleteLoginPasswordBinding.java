/*
 * Binds a password-completion screen whose bound values all go to an included toolbar. Three
 * variables (handler, model and a password string) are stored and flagged in mDirtyFlags, and
 * executeBindings forwards them to the toolbar as its action item, navigation item and title. Bits
 * 0x1, 0x2 and 0x4 belong to model, handler and password, and bit 0x8 marks the full invalidation
 * set by invalidateAll.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class ActivityCompleteLoginPasswordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included toolbar at 1, and the two id-mapped password
        // fields at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_right_text"},
            new int[] {1},
            new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editPassword, 2);
        sViewsWithIds.put(R.id.editAffirmativePassword, 3);
    }
    // views
    public final CleanEditText editAffirmativePassword;
    public final CleanEditText editPassword;
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout rootLayout;
    // variables
    private ActionItem mHandler;
    private ActionItem mModel;
    private String mPassword;
    /**
     * The initial all-ones value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompleteLoginPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editAffirmativePassword = (CleanEditText) bindings[3];
        this.editPassword = (CleanEditText) bindings[2];
        this.includeToolbar = (ToolbarRightTextBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, and the id-mapped edit fields keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 appears in every mask in executeBindings, so setting it alone rebinds all
            // three toolbar values.
            mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any dirty bit or the toolbar still has changes to bind.
        synchronized (this) {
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
        // Ids 444, 290 and 527 reach their setters and any other id returns false. Id 527 carries
        // the string that becomes the toolbar title.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 290:
                setHandler((ActionItem) variable);
                break;
            case 527:
                setPassword((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ActionItem Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setModel(ActionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setPassword(String Password) {
        this.mPassword = Password;
        // The string is sent only to the toolbar title; neither edit field is bound to it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so changes made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem handler = mHandler;
        final ActionItem model = mModel;
        final String password = mPassword;

        // 0xa is 0x8 | 0x2, so it matches a full invalidation or setHandler; likewise 0x9 pairs
        // with setModel and 0xc with setPassword.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeToolbar.setActionItem(handler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeToolbar.setNavigationItem(model);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeToolbar.setTitle(password);
        }
        // Pushes the toolbar's new values into its views in this same pass.
        includeToolbar.executePendingBindings();
    }

    public static ActivityCompleteLoginPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout string, or is null, throws instead of being
        // bound.
        if (!"layout/activity_complete_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteLoginPasswordBinding(bindingComponent, view);
    }
}
