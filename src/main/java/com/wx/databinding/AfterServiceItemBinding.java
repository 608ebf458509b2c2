/*
 * Binds one RefundAppeal item and five click listeners onto a row holding two text views and six
 * buttons. Each setter stores its value, ORs its own bit into mDirtyFlags, reports the change
 * through notifyPropertyChanged and asks for a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose bits are set. The item's six show flags each
 * choose VISIBLE or GONE for one button, and its type and status descriptions fill the two text
 * views. Bit 0x40, set by invalidateAll, forces every view to refresh in the next pass.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class AfterServiceItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that mapBindings must find by resource id rather than by binding tag. Here
     * only the RecyclerView is listed, placed in slot 9 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    private final android.widget.TextView appealButton;
    private final android.widget.TextView applyDeliveryButton;
    private final android.widget.TextView cancelAppealButton;
    private final android.widget.TextView cancelApplyButton;
    /**
     * Public so callers can attach an adapter and fill the list. No variable of this binding ever
     * touches it.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView statusDescText;
    // variables
    private com.wx.retrofit.bean.RefundAppeal item;
    private android.view.View.OnClickListener appealListener;
    private android.view.View.OnClickListener cancelAppealListener;
    private android.view.View.OnClickListener cancelApplyListener;
    private android.view.View.OnClickListener confirmListener;
    private android.view.View.OnClickListener deliveryListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bit layout: 0x1
     * item, 0x2 cancel-appeal listener, 0x4 confirm listener, 0x8 cancel-apply listener, 0x10
     * delivery listener, 0x20 appeal listener, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TextView typeDescText;
    private final android.widget.TextView confirmButton;
    private final android.widget.TextView editDeliveryButton;

    public AfterServiceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 8 come from binding tags in the layout, and 9 is the RecyclerView
        // located through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appealButton = (android.widget.TextView) bindings[3];
        // Clears the binding tag that mapBindings used to locate this view. The RecyclerView below
        // skips this step because it was found by id.
        this.appealButton.setTag(null);
        this.applyDeliveryButton = (android.widget.TextView) bindings[6];
        this.applyDeliveryButton.setTag(null);
        this.cancelAppealButton = (android.widget.TextView) bindings[4];
        this.cancelAppealButton.setTag(null);
        this.cancelApplyButton = (android.widget.TextView) bindings[5];
        this.cancelApplyButton.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusDescText = (android.widget.TextView) bindings[2];
        this.statusDescText.setTag(null);
        this.typeDescText = (android.widget.TextView) bindings[1];
        this.typeDescText.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[8];
        this.confirmButton.setTag(null);
        this.editDeliveryButton = (android.widget.TextView) bindings[7];
        this.editDeliveryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Ensures the first executeBindings pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 alone is enough: every check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags. There are no included layouts, so no child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 19 :
                setItem((com.wx.retrofit.bean.RefundAppeal) variable);
                break;
            case 27 :
                setAppealListener((android.view.View.OnClickListener) variable);
                break;
            case 73 :
                setCancelAppealListener((android.view.View.OnClickListener) variable);
                break;
            case 74 :
                setCancelApplyListener((android.view.View.OnClickListener) variable);
                break;
            case 116 :
                setConfirmListener((android.view.View.OnClickListener) variable);
                break;
            case 167 :
                setDeliveryListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * The item is not registered for change observation (onFieldChange always returns false).
     * Edits to its fields therefore only reach the views after setItem or invalidateAll is called
     * again.
     */
    public void setItem(com.wx.retrofit.bean.RefundAppeal item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed. requestRebind then schedules
        // executeBindings, so several setter calls in a row share one pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only together with 0x40 (mask 0x60), so a new appeal listener rebinds the
     * appeal button alone.
     */
    public void setAppealListener(android.view.View.OnClickListener appealListener) {
        this.appealListener = appealListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setCancelAppealListener(android.view.View.OnClickListener cancelAppealListener) {
        this.cancelAppealListener = cancelAppealListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setCancelApplyListener(android.view.View.OnClickListener cancelApplyListener) {
        this.cancelApplyListener = cancelApplyListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setConfirmListener(android.view.View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * One listener serves two buttons; both apply-delivery and edit-delivery get it under mask
     * 0x50.
     */
    public void setDeliveryListener(android.view.View.OnClickListener deliveryListener) {
        this.deliveryListener = deliveryListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(167);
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
            // Copies and clears the flags under the lock. A setter running during this pass then
            // sets bits for the next pass instead of having them wiped afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatusDesc = null;
        int itemShowApplyDeliveryViewVISIBLEViewGONE = 0;
        int itemShowConfirmViewVISIBLEViewGONE = 0;
        com.wx.retrofit.bean.RefundAppeal item = this.item;
        int itemShowCancelApplyViewVISIBLEViewGONE = 0;
        java.lang.String itemTypeDesc = null;
        android.view.View.OnClickListener appealListener = this.appealListener;
        int itemShowAppealViewVISIBLEViewGONE = 0;
        boolean itemShowCancelAppeal = false;
        android.view.View.OnClickListener cancelAppealListener = this.cancelAppealListener;
        int itemShowCancelAppealViewVISIBLEViewGONE = 0;
        int itemShowEditDeliveryViewVISIBLEViewGONE = 0;
        boolean itemShowAppeal = false;
        boolean itemShowApplyDelivery = false;
        boolean itemShowEditDelivery = false;
        android.view.View.OnClickListener deliveryListener = this.deliveryListener;
        android.view.View.OnClickListener cancelApplyListener = this.cancelApplyListener;
        android.view.View.OnClickListener confirmListener = this.confirmListener;
        boolean itemShowCancelApply = false;
        boolean itemShowConfirm = false;

        // Mask 0x41 means either setItem was called or everything was invalidated; only then are
        // the item's values read again.
        if ((dirtyFlags & 0x41L) != 0) {


                // With a null item the text values stay null and every show flag stays false, so
                // all six buttons end up GONE.
                if (item != null) {
                    // read item.typeDesc
                    itemTypeDesc = item.getTypeDesc();
                    // read item.showConfirm
                    itemShowConfirm = item.showConfirm();
                    // read item.showCancelAppeal
                    itemShowCancelAppeal = item.showCancelAppeal();
                    // read item.showCancelApply
                    itemShowCancelApply = item.showCancelApply();
                    // read item.showAppeal
                    itemShowAppeal = item.showAppeal();
                    // read item.statusDesc
                    itemStatusDesc = item.getStatusDesc();
                    // read item.showEditDelivery
                    itemShowEditDelivery = item.showEditDelivery();
                    // read item.showApplyDelivery
                    itemShowApplyDelivery = item.showApplyDelivery();
                }


                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowConfirm) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowCancelAppeal) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowCancelApply) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowAppeal) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowEditDelivery) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(itemShowApplyDelivery) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read item.showConfirm ? View.VISIBLE : View.GONE
                itemShowConfirmViewVISIBLEViewGONE = ((itemShowConfirm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showAppeal ? View.VISIBLE : View.GONE
                itemShowAppealViewVISIBLEViewGONE = ((itemShowAppeal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showEditDelivery ? View.VISIBLE : View.GONE
                itemShowEditDeliveryViewVISIBLEViewGONE = ((itemShowEditDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showCancelApply ? View.VISIBLE : View.GONE
                itemShowCancelApplyViewVISIBLEViewGONE = ((itemShowCancelApply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showApplyDelivery ? View.VISIBLE : View.GONE
                itemShowApplyDeliveryViewVISIBLEViewGONE = ((itemShowApplyDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showCancelAppeal ? View.VISIBLE : View.GONE
                itemShowCancelAppealViewVISIBLEViewGONE = ((itemShowCancelAppeal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // Example: if item.showAppeal() returns true the appeal button becomes VISIBLE,
            // otherwise it becomes GONE and takes no space in the row.
            this.appealButton.setVisibility(itemShowAppealViewVISIBLEViewGONE);

            this.applyDeliveryButton.setVisibility(itemShowApplyDeliveryViewVISIBLEViewGONE);

            this.cancelAppealButton.setVisibility(itemShowCancelAppealViewVISIBLEViewGONE);

            this.cancelApplyButton.setVisibility(itemShowCancelApplyViewVISIBLEViewGONE);

            // Both text views go through the library's TextViewBindingAdapter rather than
            // TextView.setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescText, itemStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeDescText, itemTypeDesc);

            this.confirmButton.setVisibility(itemShowConfirmViewVISIBLEViewGONE);

            this.editDeliveryButton.setVisibility(itemShowEditDeliveryViewVISIBLEViewGONE);
        }
        // Example: setAppealListener sets 0x20, and 0x20 & 0x60 is nonzero, so this block runs.
        // The other listener blocks stay skipped unless their own bits or 0x40 are set.
        if ((dirtyFlags & 0x60L) != 0) {

                this.appealButton.setOnClickListener(appealListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                this.cancelAppealButton.setOnClickListener(cancelAppealListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.cancelApplyButton.setOnClickListener(cancelApplyListener);
        }
        // Whenever the delivery listener changes, both delivery buttons are updated together so
        // they always share the same handler.
        if ((dirtyFlags & 0x50L) != 0) {

                this.applyDeliveryButton.setOnClickListener(deliveryListener);
                this.editDeliveryButton.setOnClickListener(deliveryListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.confirmButton.setOnClickListener(confirmListener);
        }
    }
    /**
     * Accepts only a root view whose tag marks it as inflated from the after-service item layout.
     * Any other view fails with a RuntimeException before a binding is built.
     */
    public static AfterServiceItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_after_service_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new AfterServiceItemBinding(bindingComponent, view);
    }
}
