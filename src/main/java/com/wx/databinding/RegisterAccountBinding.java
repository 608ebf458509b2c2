/*
 * Binds a registration form: a root linear layout with an included right-text toolbar, editable
 * fields and a region text found by id, a pair of visibility toggles, selectable option and
 * divider views, a submit button and two formatted text links. Fifteen setters each store a value,
 * set their own bit in dirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, then writes a view only if one of its bits or the full-rebind bit 0x10000 is set. Toolbar
 * title, action item and navigation item go through the nested toolbar binding, which is
 * invalidated and flushed together with this one.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class RegisterAccountBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The root at index 0 holds one include, the toolbar, placed at binding index 11; 17 is
        // the total count of binding indexes, 0 through 16.
        INCLUDES = new IncludedLayouts(17);
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar_right_text"},
            new int[] {11},
            new int[] {com.pridera.R.layout.include_toolbar_right_text});
        // Five views found only by resource id fill indexes 12 to 16. They have no bound values,
        // so the constructor does not clear their tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvRegion, 12);
        VIEWS_WITH_IDS.put(R.id.editMobile, 13);
        VIEWS_WITH_IDS.put(R.id.editGraphicsCode, 14);
        VIEWS_WITH_IDS.put(R.id.editVerificationCode, 15);
        VIEWS_WITH_IDS.put(R.id.editRecommend, 16);
    }
    
    // views
    private final LinearLayout rootLayout;
    /**
     * This is the nested binding for the included toolbar. It keeps its own flags, so this class
     * forwards invalidateAll, pending checks and executes to it.
     */
    private final ToolbarRightTextBinding includeToolbar;
    private final TextView sendCodeButton;
    private final TextView agreementLink;
    private final TextView submitButton;
    public final CleanEditText mobileEdit;
    private final TextView loginHint;
    public final CleanEditText graphicsCodeEdit;
    private final View otherOption;
    public final TextView visibilityText;
    public final CleanEditText verificationCodeEdit;
    public final TextView regionText;
    private final View divider;
    public final CleanEditText recommendEdit;
    private final View registerOption;
    public final ImageView visibilityIcon;
    private final View agreeOption;
    
    // variables
    private com.wx.basic.ActionItem toolbarItem;
    private boolean submitEnabled;
    private boolean otherSelected;
    private View.OnClickListener clearListener;
    private boolean clearVisible;
    private String toolbarTitle;
    private View.OnClickListener agreementListener;
    private String buttonText;
    private View.OnClickListener submitListener;
    private boolean agreeSelected;
    private View.OnClickListener sendCodeListener;
    private View.OnClickListener loginListener;
    private boolean registerSelected;
    private boolean dividerSelected;
    private com.wx.basic.ActionItem item;
    
    /**
     * Each setter owns one bit between 0x1 and 0x8000, and 0x10000 marks a full rebind. The
     * constructor's invalidateAll overwrites the -1 start value with 0x10000 alone.
     */
    private long dirtyFlags = -1L;
    
    public RegisterAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 17-slot array by binding index. Each cast below must match the view type the
        // layout puts at that index, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS);
        this.graphicsCodeEdit = (CleanEditText) bindings[14];
        this.mobileEdit = (CleanEditText) bindings[13];
        this.recommendEdit = (CleanEditText) bindings[16];
        this.verificationCodeEdit = (CleanEditText) bindings[15];
        this.visibilityIcon = (ImageView) bindings[2];
        // Bound views have their tag cleared once found; the id-only views at indexes 12 to 16
        // keep theirs.
        this.visibilityIcon.setTag(null);
        this.visibilityText = (TextView) bindings[3];
        this.visibilityText.setTag(null);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.loginHint = (TextView) bindings[10];
        this.loginHint.setTag(null);
        this.registerOption = (View) bindings[4];
        this.registerOption.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        this.agreeOption = (View) bindings[6];
        this.agreeOption.setTag(null);
        this.otherOption = (View) bindings[7];
        this.otherOption.setTag(null);
        this.agreementLink = (TextView) bindings[8];
        this.agreementLink.setTag(null);
        this.sendCodeButton = (TextView) bindings[9];
        this.sendCodeButton.setTag(null);
        this.regionText = (TextView) bindings[12];
        
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10000 is set, yet it is part of every mask in executeBindings, so all views
            // are rewritten. It is also the only bit that reapplies the two formatted link texts.
            dirtyFlags = 0x10000L;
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
        case 290:
            setToolbarItem((com.wx.basic.ActionItem) variable);
            return true;
        case 551:
            // The boolean cast unboxes, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException; in both cases no flag is set.
            setSubmitEnabled((boolean) variable);
            return true;
        case 423:
            setOtherSelected((boolean) variable);
            return true;
        case 234:
            setClearListener((android.view.View.OnClickListener) variable);
            return true;
        case 277:
            setClearVisible((boolean) variable);
            return true;
        case 527:
            setToolbarTitle((java.lang.String) variable);
            return true;
        case 20:
            setAgreementListener((android.view.View.OnClickListener) variable);
            return true;
        case 553:
            setButtonText((java.lang.String) variable);
            return true;
        case 344:
            setSubmitListener((android.view.View.OnClickListener) variable);
            return true;
        case 552:
            setAgreeSelected((boolean) variable);
            return true;
        case 339:
            setSendCodeListener((android.view.View.OnClickListener) variable);
            return true;
        case 301:
            setLoginListener((android.view.View.OnClickListener) variable);
            return true;
        case 235:
            setRegisterSelected((boolean) variable);
            return true;
        // This id is reported as handled but changes no field and schedules no rebind.
        case 236:
            return true;
        case 326:
            setDividerSelected((boolean) variable);
            return true;
        }
        // Any id not listed is declined with false and leaves all state unchanged.
        return false;
    }
    
    /**
     * Every setter follows the same order. It stores the field, then sets its bit under the lock
     * so the write can't interleave with executeBindings clearing the flags, then notifies
     * listeners of the property id and schedules a rebind. The value reaches the views only when
     * that rebind runs.
     */
    public void setItem(com.wx.basic.ActionItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(553);
        super.requestRebind();
    }
    public void setSendCodeListener(android.view.View.OnClickListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }
    public void setClearListener(android.view.View.OnClickListener clearListener) {
        this.clearListener = clearListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    public void setAgreeSelected(boolean agreeSelected) {
        this.agreeSelected = agreeSelected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }
    public void setSubmitListener(android.view.View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    public void setDividerSelected(boolean dividerSelected) {
        this.dividerSelected = dividerSelected;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    public void setAgreementListener(android.view.View.OnClickListener agreementListener) {
        this.agreementListener = agreementListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(551);
        super.requestRebind();
    }
    public void setRegisterSelected(boolean registerSelected) {
        this.registerSelected = registerSelected;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public void setToolbarItem(com.wx.basic.ActionItem toolbarItem) {
        this.toolbarItem = toolbarItem;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setOtherSelected(boolean otherSelected) {
        this.otherSelected = otherSelected;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(423);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setClearVisible(boolean clearVisible) {
        this.clearVisible = clearVisible;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    public void setLoginListener(android.view.View.OnClickListener loginListener) {
        this.loginListener = loginListener;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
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
        // The flags are copied and zeroed in one locked step. A setter called after this point
        // sets its bit afresh and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one set of values.
        com.wx.basic.ActionItem item = this.item;
        String buttonText = this.buttonText;
        android.view.View.OnClickListener sendCodeListener = this.sendCodeListener;
        android.view.View.OnClickListener clearListener = this.clearListener;
        boolean agreeSelected = this.agreeSelected;
        android.view.View.OnClickListener submitListener = this.submitListener;
        boolean dividerSelected = this.dividerSelected;
        android.view.View.OnClickListener agreementListener = this.agreementListener;
        boolean submitEnabled = this.submitEnabled;
        boolean registerSelected = this.registerSelected;
        com.wx.basic.ActionItem toolbarItem = this.toolbarItem;
        boolean otherSelected = this.otherSelected;
        String toolbarTitle = this.toolbarTitle;
        boolean clearVisible = this.clearVisible;
        android.view.View.OnClickListener loginListener = this.loginListener;
    
        if ((dirtyFlags & 0x14000L) != 0) {
            if ((dirtyFlags & 0x14000L) != 0) {
                if (clearVisible) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x10008 is the clearListener bit 0x8 plus the full-rebind bit. The same listener goes on
        // both the icon and the text, so a tap on either runs it.
        if ((dirtyFlags & 0x10008L) != 0) {
            this.visibilityIcon.setOnClickListener(clearListener);
            this.visibilityText.setOnClickListener(clearListener);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // Exactly one of the pair is shown. clearVisible true makes the icon VISIBLE and the
            // text GONE, and false does the reverse; GONE also removes the hidden view from
            // layout.
            this.visibilityIcon.setVisibility(((clearVisible) ? (View.VISIBLE) : (View.GONE)));
            this.visibilityText.setVisibility(((clearVisible) ? (View.GONE) : (View.VISIBLE)));
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            // Toolbar values are handed to the nested binding, which applies them when it is
            // flushed at the end of this pass.
            this.includeToolbar.setActionItem(toolbarItem);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.includeToolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // Example: setDividerSelected(true) marks 0x40, 0x40 & 0x10040 is nonzero, and the
            // next pass calls setSelected(true) on the divider.
            this.divider.setSelected(dividerSelected);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.loginHint.setOnClickListener(loginListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Runs only under the full-rebind bit, because no setter sets 0x10000. The login hint
            // and the agreement link get their text from string resources, colored with the
            // primary text color through TextFormat.
            TextViewBindingAdapter.setText(this.loginHint, TextFormat.colorText(loginHint.getResources().getString(R.string.already_had_account_and_login), DynamicUtil.getColorFromResource(loginHint, R.color.textColorPrimary), 4));
            TextViewBindingAdapter.setText(this.agreementLink, TextFormat.highlightLink(agreementLink.getResources().getString(R.string.read_and_agree_register_agreement), DynamicUtil.getColorFromResource(agreementLink, R.color.textColorPrimary), 5));
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.registerOption.setSelected(registerSelected);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            // With mask 0x10200, this runs after setSubmitEnabled (0x200) or a full rebind, and
            // enables or disables the button to match.
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // Example: after only setButtonText the flags are 0x2. Among all the masks in this
            // pass, only 0x10002 contains 0x2, so this is the only view write that runs before the
            // toolbar flush.
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.agreeOption.setSelected(agreeSelected);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.otherOption.setSelected(otherSelected);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.agreementLink.setOnClickListener(agreementListener);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            this.sendCodeButton.setOnClickListener(sendCodeListener);
        }
        // The toolbar binding is flushed on every pass, even when no toolbar bit changed, so any
        // of its pending work finishes here.
        includeToolbar.executePendingBindings();
    }
    
    public static RegisterAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's tag string, including a null tag, is rejected with
        // a RuntimeException.
        if (!"layout/activity_register_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterAccountBinding(bindingComponent, view);
    }
}
