/*
 * Binds a password-setup screen: a root linear layout with an included right-text toolbar, two
 * password fields found by id, and two indicator views whose selected state follows firstSelected
 * and secondSelected. It also binds a text view that shows a formatted login hint and takes a
 * click listener. Setters store a value, set one flag bit and request a rebind. executeBindings
 * takes and clears the bits, updates only the views whose bits are set, then flushes the toolbar
 * binding. A full rebind (0x40) rewrites everything, including the hint text that no setter
 * touches.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class RegisterPasswordBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The root at index 0 holds the toolbar include at index 4; there are seven binding
        // indexes in all.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar_right_text"},
            new int[] {4},
            new int[] {com.pridera.R.layout.include_toolbar_right_text});
        // The two password fields are found by resource id at indexes 5 and 6 and are exposed
        // publicly for direct use.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.editLoginPassword, 5);
        VIEWS_WITH_IDS.put(R.id.editAffirmativePassword, 6);
    }
    
    // views
    public final CleanEditText affirmativePasswordEdit;
    public final CleanEditText loginPasswordEdit;
    private final ToolbarRightTextBinding includeToolbar;
    private final View passwordTwoIndicator;
    private final LinearLayout rootLayout;
    private final TextView rightText;
    private final View passwordOneIndicator;
    
    // variables
    private com.wx.basic.ActionItem item;
    private com.wx.basic.ActionItem toolbarItem;
    private View.OnClickListener rightTextListener;
    private boolean secondSelected;
    private boolean firstSelected;
    private String toolbarTitle;
    
    /**
     * Bits are 0x1 item, 0x2 firstSelected, 0x4 secondSelected, 0x8 toolbarItem, 0x10
     * toolbarTitle, 0x20 rightTextListener and 0x40 full rebind.
     */
    private long dirtyFlags = -1L;
    
    public RegisterPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.affirmativePasswordEdit = (CleanEditText) bindings[6];
        this.loginPasswordEdit = (CleanEditText) bindings[5];
        this.includeToolbar = (ToolbarRightTextBinding) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordOneIndicator = (View) bindings[1];
        this.passwordOneIndicator.setTag(null);
        this.passwordTwoIndicator = (View) bindings[2];
        this.passwordTwoIndicator.setTag(null);
        this.rightText = (TextView) bindings[3];
        // Bound views have their tag cleared after lookup; the two id-only password fields keep
        // theirs.
        this.rightText.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so the next pass reapplies every
            // value along with the hint text.
            dirtyFlags = 0x40L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        switch (variableId) {
        case 444:
            setItem((com.wx.basic.ActionItem) variable);
            return true;
        case 14:
            // The boolean cast unboxes, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException, both before any flag is set.
            setSecondSelected((boolean) variable);
            return true;
        case 290:
            setToolbarItem((com.wx.basic.ActionItem) variable);
            return true;
        case 527:
            setToolbarTitle((java.lang.String) variable);
            return true;
        case 301:
            setRightTextListener((android.view.View.OnClickListener) variable);
            return true;
        case 304:
            setFirstSelected((boolean) variable);
            return true;
        }
        // Unknown ids return false without touching any state.
        return false;
    }
    
    /**
     * Each setter stores its value, sets its bit under the lock, notifies the property id and
     * schedules a rebind; views change only when that rebind runs.
     */
    public void setItem(com.wx.basic.ActionItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setFirstSelected(boolean firstSelected) {
        this.firstSelected = firstSelected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    public void setSecondSelected(boolean secondSelected) {
        this.secondSelected = secondSelected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setToolbarItem(com.wx.basic.ActionItem toolbarItem) {
        this.toolbarItem = toolbarItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setRightTextListener(View.OnClickListener rightTextListener) {
        this.rightTextListener = rightTextListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(301);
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
            // The flags are snapshotted and reset under the lock, so a setter racing with this
            // pass leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        boolean firstSelected = this.firstSelected;
        boolean secondSelected = this.secondSelected;
        com.wx.basic.ActionItem toolbarItem = this.toolbarItem;
        String toolbarTitle = this.toolbarTitle;
        View.OnClickListener rightTextListener = this.rightTextListener;
    
        if ((dirtyFlags & 0x48L) != 0) {
            this.includeToolbar.setActionItem(toolbarItem);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeToolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: setFirstSelected(true) gives 0x2. Since 0x2 & 0x42 is nonzero, the first
            // indicator becomes selected, while the second is left untouched because 0x2 & 0x44 =
            // 0.
            this.passwordOneIndicator.setSelected(firstSelected);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.passwordTwoIndicator.setSelected(secondSelected);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.rightText.setOnClickListener(rightTextListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The hint text comes from a string resource colored with the primary text color. It
            // is written only on a full rebind, because no setter marks 0x40.
            TextViewBindingAdapter.setText(this.rightText, TextFormat.colorText(rightText.getResources().getString(R.string.already_had_account_and_login), DynamicUtil.getColorFromResource(rightText, R.color.textColorPrimary), 4));
        }
        // The toolbar values passed in above are applied now by flushing the nested binding.
        includeToolbar.executePendingBindings();
    }
    
    public static RegisterPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops this class from binding a different layout; a mismatched or null tag
        // throws.
        if (!"layout/activity_register_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterPasswordBinding(bindingComponent, view);
    }
}
