/*
 * Maps the delivery form's root, two editable inputs, the company row, the remark length text and
 * an included toolbar, and holds seven values whose setters each record their own dirty bit.
 * executeBindings swaps the flags to zero under the lock and forwards the three toolbar values
 * into the toolbar binding. It then attaches the company row's listener, writes the remark length
 * as text, and flushes the toolbar binding in the same pass. invalidateAll sets only 0x80, the bit
 * every mask includes, so one pass after construction writes everything. The number and remark
 * inputs are public so callers can read and watch them directly.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the delivery edit screen: the toolbar, the company row, the number and remark inputs and the
 * remark length.
 */
public class EditDeliveryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes include_toolbar into slot 5, the last of the six slots passed to
        // mapBindings.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the two inputs are looked up by id. The company row and the length text are found
        // by their binding tags and land in slots 3 and 4.
        sViewsWithIds.put(com.pridera.R.id.numberEdit, 1);
        sViewsWithIds.put(com.pridera.R.id.remarkEdit, 2);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 company, 0x10 companyClickListener, 0x20 detail, 0x40 remarkLength, 0x80 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.EditText numberEdit;

    public final android.widget.EditText remarkEdit;

    private final android.widget.LinearLayout companyLayout;

    private final android.widget.TextView remarkLengthText;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private com.wx.retrofit.bean.DeliveryCompany company;

    private android.view.View.OnClickListener companyClickListener;

    private com.wx.retrofit.bean.RefundDetail detail;

    private int remarkLength;

    public EditDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberEdit = (android.widget.EditText) bindings[1];
        this.remarkEdit = (android.widget.EditText) bindings[2];
        this.companyLayout = (android.widget.LinearLayout) bindings[3];
        // Each view's binding tag is cleared once the view is mapped.
        this.companyLayout.setTag(null);
        this.remarkLengthText = (android.widget.TextView) bindings[4];
        this.remarkLengthText.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment drops any single pending bits, but 0x80 is in every mask, so no value
            // is skipped.
            mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so its own views are rewritten in full when
        // executeBindings flushes it.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 620 :
                setCompany((com.wx.retrofit.bean.DeliveryCompany) variable);
                return true;
            case 621 :
                setCompanyClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 622 :
                setDetail((com.wx.retrofit.bean.RefundDetail) variable);
                return true;
            case 623 :
                // The Integer is unboxed for setRemarkLength, so a null value throws
                // NullPointerException, and any other non-Integer throws ClassCastException.
                setRemarkLength((Integer) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setCompany(com.wx.retrofit.bean.DeliveryCompany company) {
        this.company = company;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(620);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.DeliveryCompany getCompany() {
        return company;
    }

    public void setCompanyClickListener(android.view.View.OnClickListener companyClickListener) {
        this.companyClickListener = companyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(621);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCompanyClickListener() {
        return companyClickListener;
    }

    public void setDetail(com.wx.retrofit.bean.RefundDetail detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(622);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.RefundDetail getDetail() {
        return detail;
    }

    public void setRemarkLength(int remarkLength) {
        this.remarkLength = remarkLength;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The change is announced under the same id as the setVariable case that routes here.
        notifyPropertyChanged(623);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so edits inside company, detail or the
        // toolbar items never trigger a pass; only these setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock lets a setter that runs after this point
        // set its bit again and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x81 is navigationItem's bit plus the full-rebind bit; the next two masks follow the
        // same pattern for actionItem and title.
        if ((dirtyFlags & 0x81L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // 0x90 is the listener bit 0x10 plus the full-rebind bit. A new company alone sets 0x8,
        // and 0x8 & 0x90 is 0, so the row's listener is left as it is.
        if ((dirtyFlags & 0x90L) != 0) {
            this.companyLayout.setOnClickListener(companyClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // For example, setRemarkLength(12) leaves dirtyFlags at 0x40, 0x40 & 0xc0 is 0x40, and
            // the text becomes "12" through String.valueOf.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkLengthText, java.lang.String.valueOf(remarkLength));
        }
        // Runs the toolbar's pending bindings now, so both layouts update in the same pass.
        this.includeToolbar.executePendingBindings();
    }

    public static EditDeliveryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries activity_edit_delivery's root tag, so this binding cannot
        // be attached to another layout.
        if (!"layout/activity_edit_delivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditDeliveryBinding(bindingComponent, view);
    }
}
