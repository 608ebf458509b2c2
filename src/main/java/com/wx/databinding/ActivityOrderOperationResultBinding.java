/*
 * Binds an order-operation result screen. Nine setters each store a value or click listener, OR
 * their own bit into a dirty mask and request a rebind. executeBindings later takes that mask and
 * pushes only the affected values into the views and the included toolbar. The OperationType value
 * drives the two texts and the visibility of the pay, confirm, comment, cancel and detail buttons,
 * while typeDesc only matters for the detail button when the type is Comment. The nested toolbar
 * binding's invalidation, pending check and flush are chained into this one's, and a view is
 * attached through bind, which requires the root tag to match the layout.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.mine.order.operation.OperationType;

public class ActivityOrderOperationResultBinding extends ViewDataBinding {
    
    /**
     * Describes the single include: the toolbar layout placed at binding slot 8 under root slot 0,
     * in a table sized for ten slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {8},
            new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no bound expression, so it is resolved by id into slot 9
        // and keeps its tag.
        sViewsWithIds.put(com.pridera.R.id.recyclerView, 9);
    }
    // views
    private final IncludeToolbarBinding includedToolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView typeText;
    private final android.widget.TextView typeSubText;
    private final android.widget.TextView payButton;
    private final android.widget.TextView confirmButton;
    private final android.widget.TextView commentButton;
    private final android.widget.TextView detailButton;
    private final android.widget.TextView cancelButton;
    public final com.pridera.refresh.RefreshRecyclerView recyclerView;
    // variables
    private android.view.View.OnClickListener onOperationClick;
    private android.view.View.OnClickListener onPayClick;
    private android.view.View.OnClickListener onConfirmClick;
    private android.view.View.OnClickListener onCommentClick;
    private com.wx.mine.order.operation.OperationType orderType;
    private java.lang.String typeDesc;
    private com.wx.basic.ActionItem actionInfo;
    private java.lang.String typeSubDesc;
    private android.view.View.OnClickListener onTitleClick;
    /**
     * Mask of pending changes with one bit per variable, as in the mapping at the end. Starting at
     * -1 sets every bit until the constructor's invalidateAll narrows it to the all-bindings bit
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Resolves the ten slots from the inflated root, casts each to its view type, tags the root
     * and finally invalidates everything so the first pass fills every view. The 0 given to super
     * means no observable fields are tracked, matching onFieldChange returning false.
     */
    public ActivityOrderOperationResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Bound views have their layout tags cleared once resolved; the included toolbar and the
        // id-only recycler view are left as they are.
        this.rootLayout.setTag(null);
        this.typeText = (android.widget.TextView) bindings[1];
        this.typeText.setTag(null);
        this.typeSubText = (android.widget.TextView) bindings[2];
        this.typeSubText.setTag(null);
        this.payButton = (android.widget.TextView) bindings[3];
        this.payButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[4];
        this.confirmButton.setTag(null);
        this.commentButton = (android.widget.TextView) bindings[5];
        this.commentButton.setTag(null);
        this.detailButton = (android.widget.TextView) bindings[6];
        this.detailButton.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[7];
        this.cancelButton.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x200 is part of every mask tested in executeBindings, so this forces a full rebind. The
     * toolbar is invalidated too because its bindings are flushed at the end of this binding's
     * pass.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x200L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding has unflushed bits or the included toolbar still has
        // work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 441:
                setOnOperationClick((android.view.View.OnClickListener) variable);
                return true;
            case 558:
                setOnPayClick((android.view.View.OnClickListener) variable);
                return true;
            case 504:
                setOnConfirmClick((android.view.View.OnClickListener) variable);
                return true;
            case 556:
                setOnCommentClick((android.view.View.OnClickListener) variable);
                return true;
            case 358:
                setOrderType((com.wx.mine.order.operation.OperationType) variable);
                return true;
            case 368:
                setTypeDesc((java.lang.String) variable);
                return true;
            case 290:
                setActionInfo((com.wx.basic.ActionItem) variable);
                return true;
            case 527:
                setTypeSubDesc((java.lang.String) variable);
                return true;
            case 110:
                setOnTitleClick((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }
    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify the
     * property id, then schedule a rebind. Because the bit is set before the request, the
     * scheduled pass always sees the change.
     */
    public void setOnOperationClick(android.view.View.OnClickListener onOperationClick) {
        this.onOperationClick = onOperationClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(441);
        super.requestRebind();
    }
    public void setOnPayClick(android.view.View.OnClickListener onPayClick) {
        this.onPayClick = onPayClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(558);
        super.requestRebind();
    }
    public void setOnConfirmClick(android.view.View.OnClickListener onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }
    public void setOnCommentClick(android.view.View.OnClickListener onCommentClick) {
        this.onCommentClick = onCommentClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(556);
        super.requestRebind();
    }
    public void setOrderType(com.wx.mine.order.operation.OperationType orderType) {
        this.orderType = orderType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }
    public void setTypeDesc(java.lang.String typeDesc) {
        this.typeDesc = typeDesc;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(368);
        super.requestRebind();
    }
    public java.lang.String getTypeDesc() {
        return this.typeDesc;
    }
    public void setActionInfo(com.wx.basic.ActionItem actionInfo) {
        this.actionInfo = actionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTypeSubDesc(java.lang.String typeSubDesc) {
        this.typeSubDesc = typeSubDesc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setOnTitleClick(android.view.View.OnClickListener onTitleClick) {
        this.onTitleClick = onTitleClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock gives this pass exactly the changes made so
        // far. A setter that runs afterwards sets a fresh bit and requests another pass, so its
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderTypeTypeDesc = null;
        // Each variable is read once into a local, so all views in this pass see one consistent
        // set of values.
        android.view.View.OnClickListener onOperationClick = this.onOperationClick;
        android.view.View.OnClickListener onPayClick = this.onPayClick;
        boolean typeDescOrder = false;
        android.view.View.OnClickListener onConfirmClick = this.onConfirmClick;
        int orderTypeConfirmVisibility = 0;
        android.view.View.OnClickListener onCommentClick = this.onCommentClick;
        OperationType orderType = this.orderType;
        java.lang.String typeDesc = this.typeDesc;
        java.lang.String orderTypeTypeSubDesc = null;
        ActionItem actionInfo = this.actionInfo;
        java.lang.String typeSubDesc = this.typeSubDesc;
        android.view.View.OnClickListener onTitleClick = this.onTitleClick;
        int orderTypePayVisibility;
        int orderTypeNotPayVisibility;
        boolean orderTypeComment;

        // 0x230 covers orderType (0x10), typeDesc (0x20) and the all bit, which are the inputs of
        // the detail visibility. The inner 0x210 test narrows this to what the texts and the other
        // visibilities depend on.
        if ((dirtyFlags & 0x230L) != 0) {
            if ((dirtyFlags & 0x210L) != 0) {
                // With a null orderType both texts stay null. Since null is not Pay, the cancel
                // button shows, while the Pay and Confirm based visibilities become GONE.
                if (orderType != null) {
                    // read orderType.typeDesc
                    orderTypeTypeDesc = orderType.getTypeDesc();
                    // read orderType.typeSubDesc
                    orderTypeTypeSubDesc = orderType.getTypeSubDesc();
                }
                // The enum is compared by identity. For example, Confirm gives notPay true,
                // confirm true and pay false, which become VISIBLE, VISIBLE and GONE.
                boolean orderTypeNotPay = orderType != OperationType.Pay;
                boolean orderTypeConfirm = orderType == OperationType.Confirm;
                boolean orderTypePay = orderType == OperationType.Pay;
                if ((dirtyFlags & 0x210L) != 0) {
                    // Bits 0x400 and above are set only in the local copy to record which branch
                    // was taken; of these, only 0x800 is read back later.
                    if (orderTypeNotPay) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x210L) != 0) {
                    if (orderTypeConfirm) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x210L) != 0) {
                    if (orderTypePay) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                orderTypeNotPayVisibility = orderTypeNotPay ? View.VISIBLE : View.GONE;
                orderTypeConfirmVisibility = orderTypeConfirm ? View.VISIBLE : View.GONE;
                orderTypePayVisibility = orderTypePay ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only typeDesc changed. These zero placeholders are never applied,
                // because the view updates that use them also require 0x210.
                orderTypePayVisibility = 0;
                orderTypeConfirmVisibility = 0;
                orderTypeTypeDesc = null;
                orderTypeTypeSubDesc = null;
                orderTypeNotPayVisibility = 0;
            }
            // Computed on every pass touching 0x230, including when only typeDesc changed, since
            // the detail button depends on both values.
            orderTypeComment = orderType == OperationType.Comment;
            if ((dirtyFlags & 0x230L) != 0) {
                if (orderTypeComment) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            orderTypePayVisibility = 0;
            orderTypeComment = false;
            orderTypeTypeDesc = null;
            orderTypeTypeSubDesc = null;
            orderTypeNotPayVisibility = 0;
        }
        // 0x800 is set above only when the type is Comment, so typeDesc is compared only then;
        // otherwise typeDescOrder keeps its false default.
        if ((dirtyFlags & 0x800L) != 0) {
            typeDescOrder = "order".equals(typeDesc);
        }
        int detailVisibility;
        // Example: Comment with typeDesc "order" gives VISIBLE. Comment with "Order", with null or
        // with any other text gives GONE, and so does any other type even with "order", because
        // equals is case-sensitive.
        if ((dirtyFlags & 0x230L) != 0) {
            // the detail button only shows for comments on an order
            if (!orderTypeComment) {
                typeDescOrder = false;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                if (typeDescOrder) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            detailVisibility = typeDescOrder ? View.VISIBLE : View.GONE;
        } else {
            // The zero here is never applied, because the detail visibility update below is
            // guarded by the same 0x230 mask.
            detailVisibility = 0;
        }
        // batch bindings
        if ((dirtyFlags & 0x240L) != 0) {
            // The toolbar receives actionInfo and the typeSubDesc variable as its title; this is
            // separate from the orderType sub description shown in typeSubText.
            includedToolbar.setActionItem(actionInfo);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            includedToolbar.setTitle(typeSubDesc);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, orderTypeTypeDesc);
            TextViewBindingAdapter.setText(this.typeSubText, orderTypeTypeSubDesc);
            this.payButton.setVisibility(orderTypePayVisibility);
            this.confirmButton.setVisibility(orderTypePayVisibility);
            this.commentButton.setVisibility(orderTypeConfirmVisibility);
            this.cancelButton.setVisibility(orderTypeNotPayVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.payButton.setOnClickListener(onPayClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.confirmButton.setOnClickListener(onConfirmClick);
        }
        // The selected state depends on no variable, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.confirmButton.setSelected(true);
            this.cancelButton.setSelected(true);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.commentButton.setOnClickListener(onTitleClick);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.detailButton.setOnClickListener(onCommentClick);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.detailButton.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.cancelButton.setOnClickListener(onOperationClick);
        }
        // Flushing the toolbar last applies the action item and title handed to it above within
        // this same pass.
        includedToolbar.executePendingBindings();
    }
    /**
     * Wraps an already inflated view, rejecting any root whose tag differs from the layout tag
     * string. A root with no tag also fails, and the message then shows null.
     */
    public static ActivityOrderOperationResultBinding bind(View view, DataBindingComponent bindingComponent)
        {
        if ("layout/activity_order_operation_result_0".equals(view.getTag())) {
            return new ActivityOrderOperationResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): onOperationClick
        flag 1 (0x2L): onPayClick
        flag 2 (0x4L): onConfirmClick
        flag 3 (0x8L): onCommentClick
        flag 4 (0x10L): orderType
        flag 5 (0x20L): typeDesc
        flag 6 (0x40L): actionInfo
        flag 7 (0x80L): typeSubDesc
        flag 8 (0x100L): onTitleClick
        flag 9 (0x200L): all bindings
        higher flags: branches taken in executeBindings
    */
}
