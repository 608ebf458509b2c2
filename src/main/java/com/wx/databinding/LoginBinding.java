/*
 * Binds the login screen: two edit fields, a password toggle image, two underline views whose
 * selected state follows two flags, a login button, register, forgot and agreement texts, and an
 * included toolbar binding. Values arrive through typed setters or through setVariable by numeric
 * id. Each setter stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, writes only the flagged values to the
 * views, and then flushes the toolbar binding. The constructor calls invalidateAll so the first
 * pass applies every value.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class LoginBinding extends ViewDataBinding {
    /**
     * Eleven slots: 0 is the root, 1 to 7 are tagged children, 8 is the included toolbar, and 9
     * and 10 are the two edit fields found by id.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(11);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar"},
                new int[]{8}, new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The edit fields are located by resource id rather than by tag, which is why their tags
        // are not cleared in the constructor.
        VIEWS_WITH_IDS.put(R.id.editMobile, 9);
        VIEWS_WITH_IDS.put(R.id.editPassword, 10);
    }
    public final CleanEditText mobileEdit;
    public final CleanEditText passwordEdit;
    public final ImageView passwordToggle;
    private final com.wx.databinding.IncludeToolbarBinding toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final View mobileLine;
    private final View passwordLine;
    private final Button loginButton;
    private final TextView registerText;
    private final TextView forgotText;
    public final TextView agreementText;
    // values
    private View.OnClickListener registerClick;
    private boolean mobileSelected;
    private boolean loginEnabled;
    private View.OnClickListener passwordToggleClick;
    private View.OnClickListener forgotClick;
    private ActionItem toolbarModel;
    private String toolbarTitle;
    private boolean passwordSelected;
    private View.OnClickListener loginClick;
    private View.OnClickListener agreementClick;

    // dirty flag
    private  long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on that slot layout; a mismatch fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.mobileEdit = (CleanEditText) bindings[9];
        this.passwordEdit = (CleanEditText) bindings[10];
        this.passwordToggle = (ImageView) bindings[2];
        this.passwordToggle.setTag(null);
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileLine = (View) bindings[1];
        this.mobileLine.setTag(null);
        this.passwordLine = (View) bindings[3];
        this.passwordLine.setTag(null);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        this.registerText = (TextView) bindings[6];
        this.registerText.setTag(null);
        this.forgotText = (TextView) bindings[7];
        this.forgotText.setTag(null);
        this.agreementText = (TextView) bindings[5];
        this.agreementText.setTag(null);
        setRootTag(root);
        // Without this first invalidation the views would keep their layout values until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x400 alone satisfies every mask in
                // executeBindings.
                dirtyFlags = 0x400L;
        }
        // Also marks the included toolbar fully dirty so its title and action item are rewritten.
        toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included toolbar too, since executeBindings runs that
        // binding at its end.
        if (toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids leave the value untaken and return false.
        boolean variableSet = true;
            if (198 == variableId) {
                setRegisterClick((View.OnClickListener) variable);
            }
            else if (326 == variableId) {
                // Casting an Object to boolean unboxes a Boolean: null throws NullPointerException
                // and any other type throws ClassCastException; the same holds for the other two
                // boolean ids.
                setMobileSelected((boolean) variable);
            }
            else if (302 == variableId) {
                setLoginEnabled((boolean) variable);
            }
            else if (530 == variableId) {
                setPasswordToggleClick((View.OnClickListener) variable);
            }
            else if (580 == variableId) {
                setForgotClick((View.OnClickListener) variable);
            }
            else if (290 == variableId) {
                setToolbarModel((ActionItem) variable);
            }
            else if (527 == variableId) {
                setToolbarTitle((String) variable);
            }
            else if (374 == variableId) {
                setPasswordSelected((boolean) variable);
            }
            else if (301 == variableId) {
                setLoginClick((View.OnClickListener) variable);
            }
            else if (436 == variableId) {
                setAgreementClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setRegisterClick(View.OnClickListener registerClick) {
        this.registerClick = registerClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setMobileSelected(boolean mobileSelected) {
        this.mobileSelected = mobileSelected;
        synchronized(this) {
            // mobileSelected owns 0x2 and drives only the selected state of the mobile underline
            // view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
        synchronized(this) {
            // loginEnabled owns 0x4, read through mask 0x404 to enable or disable the login
            // button.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }
    public void setPasswordToggleClick(View.OnClickListener passwordToggleClick) {
        this.passwordToggleClick = passwordToggleClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }
    public void setForgotClick(View.OnClickListener forgotClick) {
        this.forgotClick = forgotClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(580);
        super.requestRebind();
    }
    public void setToolbarModel(ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            // setToolbarModel owns 0x20; executeBindings passes the model on as the toolbar's
            // action item.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setPasswordSelected(boolean passwordSelected) {
        this.passwordSelected = passwordSelected;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }
    public void setLoginClick(View.OnClickListener loginClick) {
        this.loginClick = loginClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    public void setAgreementClick(View.OnClickListener agreementClick) {
        this.agreementClick = agreementClick;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(436);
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
            // Snapshot and clear under the lock; a setter racing with this pass adds its bit to
            // the cleared field and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener registerClick = this.registerClick;
        boolean mobileSelected = this.mobileSelected;
        boolean loginEnabled = this.loginEnabled;
        android.view.View.OnClickListener passwordToggleClick = this.passwordToggleClick;
        android.view.View.OnClickListener forgotClick = this.forgotClick;
        com.wx.basic.ActionItem toolbarModel = this.toolbarModel;
        java.lang.String toolbarTitle = this.toolbarTitle;
        boolean passwordSelected = this.passwordSelected;
        android.view.View.OnClickListener loginClick = this.loginClick;
        android.view.View.OnClickListener agreementClick = this.agreementClick;
        // Each test pairs one setter's bit with 0x400. For example, setPasswordSelected(true) sets
        // 0x80, only mask 0x480 matches, and just the password underline becomes selected.
        if ((dirtyFlags & 0x408L) != 0) {
            this.passwordToggle.setOnClickListener(passwordToggleClick);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.toolbar.setActionItem(toolbarModel);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The mobile and password lines use separate bits, so setting one leaves the other's
            // selected state as it was.
            this.mobileLine.setSelected(mobileSelected);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.passwordLine.setSelected(passwordSelected);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The login button takes two values with separate bits, 0x100 for its listener and 0x4
            // for its enabled state, so changing one leaves the other untouched.
            this.loginButton.setOnClickListener(loginClick);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.registerText.setOnClickListener(registerClick);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.forgotText.setOnClickListener(forgotClick);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.agreementText.setOnClickListener(agreementClick);
        }
        // Flushes the toolbar after setActionItem and setTitle above, so the toolbar views change
        // in this same pass.
        toolbar.executePendingBindings();
    }
    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root view's tag is not this layout's tag, including
        // when the tag is null.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
