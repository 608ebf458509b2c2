/*
 * Binds a mobile-verification screen with a title text, a send button, a graphics-code image that
 * alternates with a clear button, and an included right-text toolbar. Each setter sets one dirty
 * bit and requests a rebind. executeBindings copies and clears the mask, derives the send button's
 * enabled state and the two opposite visibilities, then forwards navigation item, action item and
 * title to the nested toolbar before flushing it. The two edit fields are only resolved by id and
 * receive no bound values. A root must carry the matching layout tag to be bound.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;

public class ActivityPayPasswordVerifyMobileBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: the right-text toolbar at slot 5 under root slot 0. The two edit fields
        // have ids but no expressions and fill slots 6 and 7 with their tags kept.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_right_text"},
            new int[] {5},
            new int[] {com.pridera.R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.editGraphicsCode, 6);
        sViewsWithIds.put(com.pridera.R.id.editVerificationCode, 7);
    }
    // views
    public final com.wx.widget.CleanEditText graphicsCodeEdit;
    public final com.wx.widget.CleanEditText verificationCodeEdit;
    public final android.widget.ImageView graphicsCodeImage;
    public final android.widget.TextView clearButton;
    private final ToolbarRightTextBinding toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView sendButton;
    public final android.widget.TextView titleText;
    // variables
    private com.wx.basic.ActionItem actionInfo;
    private java.lang.String title;
    private java.lang.String sendText;
    private android.view.View.OnClickListener onIconClick;
    private android.view.View.OnClickListener onSendClick;
    private boolean inputDisabled;
    private com.wx.basic.ActionItem nextAction;
    private java.lang.String hint;
    private boolean showGraphics;
    /**
     * One bit per variable as in the mapping at the end, with 0x200 as the all-bindings bit; the
     * initial -1 is narrowed to 0x200 by the constructor.
     */
    private long dirtyFlags = -1L;
    public ActivityPayPasswordVerifyMobileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: every input is a plain value, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.graphicsCodeEdit = (com.wx.widget.CleanEditText) bindings[6];
        this.verificationCodeEdit = (com.wx.widget.CleanEditText) bindings[7];
        this.graphicsCodeImage = (android.widget.ImageView) bindings[3];
        this.graphicsCodeImage.setTag(null);
        this.clearButton = (android.widget.TextView) bindings[2];
        this.clearButton.setTag(null);
        this.toolbar = (ToolbarRightTextBinding) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton = (android.widget.TextView) bindings[4];
        this.sendButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The toolbar is invalidated along with this binding because its values are set and flushed
     * inside this binding's pass.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the nested toolbar both count, because the toolbar is flushed
        // from this binding's pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 550 and 277 are unboxed to boolean, so a null value throws a NullPointerException.
        // Id 444 feeds actionInfo and id 290 feeds nextAction; unknown ids return false.
        switch(variableId) {
            case 444 :
                setActionInfo((com.wx.basic.ActionItem) variable);
                return true;
            case 325 :
                setTitle((java.lang.String) variable);
                return true;
            case 553 :
                setSendText((java.lang.String) variable);
                return true;
            case 234 :
                setOnIconClick((android.view.View.OnClickListener) variable);
                return true;
            case 344 :
                setOnSendClick((android.view.View.OnClickListener) variable);
                return true;
            case 550 :
                setInputDisabled((boolean) variable);
                return true;
            case 290 :
                setNextAction((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setHint((java.lang.String) variable);
                return true;
            case 277 :
                setShowGraphics((boolean) variable);
                return true;
        }
        return false;
    }
    /**
     * Each setter stores its value, sets its bit under the lock, notifies the property id and then
     * schedules a rebind, so the scheduled pass sees the bit.
     */
    public void setActionInfo(com.wx.basic.ActionItem actionInfo) {
        this.actionInfo = actionInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(325);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return this.title;
    }
    public void setSendText(java.lang.String sendText) {
        this.sendText = sendText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(553);
        super.requestRebind();
    }
    public void setOnIconClick(android.view.View.OnClickListener onIconClick) {
        this.onIconClick = onIconClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    public void setOnSendClick(android.view.View.OnClickListener onSendClick) {
        this.onSendClick = onSendClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    /**
     * The value is stored as given; executeBindings inverts it, so true disables the send button.
     */
    public void setInputDisabled(boolean inputDisabled) {
        this.inputDisabled = inputDisabled;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(550);
        super.requestRebind();
    }
    public void setNextAction(com.wx.basic.ActionItem nextAction) {
        this.nextAction = nextAction;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setHint(java.lang.String hint) {
        this.hint = hint;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setShowGraphics(boolean showGraphics) {
        this.showGraphics = showGraphics;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means a concurrent setter either lands in
        // this pass or schedules its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean inputDisabledBooleanFalse = false;
        ActionItem actionInfo = this.actionInfo;
        java.lang.String title = this.title;
        java.lang.String sendText = this.sendText;
        android.view.View.OnClickListener onIconClick = this.onIconClick;
        android.view.View.OnClickListener onSendClick = this.onSendClick;
        int showGraphicsViewGONEViewVISIBLE = 0;
        boolean inputDisabled = this.inputDisabled;
        ActionItem nextAction = this.nextAction;
        java.lang.String hint = this.hint;
        boolean showGraphics = this.showGraphics;
        int showGraphicsViewVISIBLEViewGONE = 0;

        // 0x220 covers inputDisabled and the all bit; for example, inputDisabled true gives
        // enabled false and false gives true.
        if ((dirtyFlags & 0x220L) != 0) {
                // read inputDisabled ? false : true
                inputDisabledBooleanFalse = !inputDisabled;
        }
        // The two visibilities are always opposite: showGraphics true shows the graphics image and
        // sets the clear button to GONE, and false does the reverse. After any pass touching
        // 0x300, exactly one of the two is visible.
        if ((dirtyFlags & 0x300L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                        if(showGraphics) {
                                // Branch bits exist only in the local mask and are not read again
                                // in this pass.
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
            }
                // read showGraphics ? View.GONE : View.VISIBLE
                showGraphicsViewGONEViewVISIBLE = (showGraphics) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read showGraphics ? View.VISIBLE : View.GONE
                showGraphicsViewVISIBLEViewGONE = (showGraphics) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch bindings
        if ((dirtyFlags & 0x208L) != 0) {
            // Both views share onIconClick, so whichever of them is visible fires the same
            // listener.
            this.graphicsCodeImage.setOnClickListener(onIconClick);
            this.clearButton.setOnClickListener(onIconClick);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.graphicsCodeImage.setVisibility(showGraphicsViewVISIBLEViewGONE);
            this.clearButton.setVisibility(showGraphicsViewGONEViewVISIBLE);
        }
        // The toolbar takes nextAction as its action item, actionInfo as its navigation item and
        // hint as its title, each only when its own bit or the all bit is set.
        if ((dirtyFlags & 0x240L) != 0) {
            this.toolbar.setActionItem(nextAction);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.toolbar.setNavigationItem(actionInfo);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.toolbar.setTitle(hint);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.sendButton.setEnabled(inputDisabledBooleanFalse);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.sendButton.setOnClickListener(onSendClick);
        }
        // Text, listener and enabled state of the send button are updated under separate masks, so
        // changing one leaves the others as they were.
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.sendButton, sendText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Flushing the nested toolbar here applies the three values handed to it above within the
        // same pass.
        toolbar.executePendingBindings();
    }
    /**
     * Wraps an inflated view only when its tag equals this layout's tag string; any other tag, or
     * none, throws with the tag in the message.
     */
    public static ActivityPayPasswordVerifyMobileBinding bind(View view, DataBindingComponent bindingComponent)
        {
        if ("layout/activity_pay_password_verify_mobile_0".equals(view.getTag())) {
            return new ActivityPayPasswordVerifyMobileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): actionInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): sendText
        flag 3 (0x8L): onIconClick
        flag 4 (0x10L): onSendClick
        flag 5 (0x20L): inputDisabled
        flag 6 (0x40L): nextAction
        flag 7 (0x80L): hint
        flag 8 (0x100L): showGraphics
        flag 9 (0x200L): all bindings
        higher flags: branches taken in executeBindings
    flag mapping end*/
}
