/*
 * Binds a payment-code screen made of a title, an optional status icon, a text taken from a
 * PaymentCodeBean and an action button. The button's enabled state, visibility and click listener
 * are set separately. Setters store a value, set a dirty bit and request a rebind, and
 * executeBindings takes the mask and touches only the views whose inputs changed. The bean is the
 * only observed value: it is registered as local field 0, so a whole-bean change notification
 * marks its text dirty again. Views are attached through bind, which checks the root's layout tag.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.PaymentCodeBean;

public class ActivityPayCodeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The bar code image has an id but no binding, so it is
        // resolved into slot 6 and keeps its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.img_bar_code, 6);
    }
    // views
    public final android.widget.ImageView barCodeImage;
    public final android.widget.ImageView iconImage;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView statusIcon;
    private final android.widget.TextView amountText;
    private final android.widget.TextView actionButton;
    // variables
    private boolean visible;
    private android.view.View.OnClickListener onClick;
    private boolean enabled;
    private boolean showIcon;
    private com.wx.basic.ActionItem actionInfo;
    private com.wx.retrofit.bean.PaymentCodeBean orderItem;
    private java.lang.String title;
    /**
     * Pending-change mask with one bit per variable, where 0x80 means rebind everything; the
     * initial -1 is replaced by 0x80 in the constructor.
     */
    private long dirtyFlags = -1L;
    public ActivityPayCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 given to super reserves one observable slot, which setOrderItem uses for the bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barCodeImage = (android.widget.ImageView) bindings[6];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.amountText = (android.widget.TextView) bindings[4];
        this.amountText.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x80 appears in every mask tested in executeBindings, so this forces a full pass; no nested
     * binding needs invalidating here.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x80L;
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
        // Ids 271, 255 and 273 are unboxed to boolean, so a null value for them throws a
        // NullPointerException instead of being ignored. Unknown ids return false.
        switch(variableId) {
            case 271 :
                setVisible((boolean) variable);
                return true;
            case 129 :
                setOnClick((android.view.View.OnClickListener) variable);
                return true;
            case 255 :
                setEnabled((boolean) variable);
                return true;
            case 273 :
                setShowIcon((boolean) variable);
                return true;
            case 290 :
                setActionInfo((com.wx.basic.ActionItem) variable);
                return true;
            case 448 :
                setOrderItem((com.wx.retrofit.bean.PaymentCodeBean) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
        }
        return false;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }
    public void setOnClick(android.view.View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    public void setActionInfo(com.wx.basic.ActionItem actionInfo) {
        this.actionInfo = actionInfo;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setOrderItem(com.wx.retrofit.bean.PaymentCodeBean orderItem) {
        // Registering before storing moves the change listener at slot 0 onto the new bean, so
        // later notifications from it reach onFieldChange.
        updateRegistration(0, orderItem);
        this.orderItem = orderItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean registered in setOrderItem; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onOrderItemChanged((com.wx.retrofit.bean.PaymentCodeBean) object, fieldId);
        }
        return false;
    }
    private boolean onOrderItemChanged(com.wx.retrofit.bean.PaymentCodeBean orderItem, int fieldId) {
        // Only id 0 is handled. A notification for any other field id returns false and does not
        // mark the text dirty.
        switch (fieldId) {
            // field id 0 stands for a change of the whole bean
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter running during this pass
        // triggers another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibleViewVISIBLEViewINVISIBLE = 0;
        boolean visible = this.visible;
        android.view.View.OnClickListener actionInfoClickListener = null;
        Drawable actionInfoIcon = null;
        android.view.View.OnClickListener onClick = this.onClick;
        boolean enabled = this.enabled;
        boolean showIcon = this.showIcon;
        ActionItem actionInfo = this.actionInfo;
        PaymentCodeBean orderItem = this.orderItem;
        java.lang.String title = this.title;

        // Hidden maps to INVISIBLE rather than GONE, so the action button keeps its layout space;
        // for example, visible false gives INVISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {
                if ((dirtyFlags & 0x82L) != 0) {
                        if(visible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                visibleViewVISIBLEViewINVISIBLE = (visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        int showIconViewVISIBLEViewGONE;
        // The status icon uses GONE when hidden. When its bits are clean, the zero placeholder is
        // never applied because the update is guarded by the same 0x90 mask.
        if ((dirtyFlags & 0x90L) != 0) {
                    if ((dirtyFlags & 0x90L) != 0) {
                        if(showIcon) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                showIconViewVISIBLEViewGONE = (showIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        } else {
                showIconViewVISIBLEViewGONE = 0;
        }
        // The listener and icon are read only when actionInfo or the all bit changed and
        // actionInfo is non-null. With a null actionInfo both stay null, so the icon image is
        // given a null listener and a null drawable.
        if ((dirtyFlags & 0xa0L) != 0 && actionInfo != null) {
                // read actionInfo.clickListener
                actionInfoClickListener = actionInfo.clickListener;
                // read actionInfo.icon
                actionInfoIcon = actionInfo.icon;
        }
        boolean orderItemNull;
        // Bit 0x1000 records a non-null bean and gates the getter call below, so the formatted id
        // is read only when a bean is present.
        if ((dirtyFlags & 0x81L) != 0) {
                // read orderItem == null
                orderItemNull = (orderItem) == (null);
                if ((dirtyFlags & 0x81L) != 0) {
                        if(orderItemNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
        } else {
                orderItemNull = false;
        }
        // read orderItem.formattedPaymentCodeId
        java.lang.String orderItemFormattedPaymentCodeId = (dirtyFlags & 0x1000L) != 0 && orderItem != null ? orderItem.getFormattedPaymentCodeId() : null;
        // Example: a null bean shows an empty string, and a bean whose getter returns "A" shows
        // "A". When neither the bean nor the all bit changed, this stays null and is not applied.
        java.lang.String orderItemCONSOLETEXTEMPTY = (dirtyFlags & 0x81L) != 0 ? (orderItemNull ? "" : orderItemFormattedPaymentCodeId) : null;
        // batch bindings
        if ((dirtyFlags & 0xa0L) != 0) {
            // Listener and drawable are set together because both come from the same actionInfo
            // read.
            this.iconImage.setOnClickListener(actionInfoClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, actionInfoIcon);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.statusIcon.setVisibility(showIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, orderItemCONSOLETEXTEMPTY);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Enabled state and listener are applied independently, so disabling the button does
            // not remove its listener.
            this.actionButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.actionButton.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.actionButton.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Wraps an inflated view only when its tag equals this layout's tag string; otherwise it
     * throws, including when the tag is null.
     */
    public static ActivityPayCodeBinding bind(View view, DataBindingComponent bindingComponent)
        {
        if ("layout/activity_pay_code_0".equals(view.getTag())) {
            return new ActivityPayCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): orderItem
        flag 1 (0x2L): visible
        flag 2 (0x4L): onClick
        flag 3 (0x8L): enabled
        flag 4 (0x10L): showIcon
        flag 5 (0x20L): actionInfo
        flag 6 (0x40L): title
        flag 7 (0x80L): all bindings
        higher flags: branches taken in executeBindings
    flag mapping end*/
}
