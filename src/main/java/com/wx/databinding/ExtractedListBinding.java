/*
 * Binds one pickup order row from a PickupOrder bean into five text views. The order serial, pick
 * address, pick code, status text and pick date fill them, three through resource format strings.
 * The bean sits in observable slot 0, so both setExtract and a notified whole-object change set
 * bit 0x1, while invalidateAll sets 0x2. executeBindings refreshes all five views when either bit
 * is set, and an extra local bit decides between a formatted date and an empty one.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pridera.R;

public class ExtractedListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.wx.retrofit.bean.PickupOrder extract;
    // views
    private final android.widget.TextView extractDateText;
    private final android.widget.TextView bankText;
    private final android.widget.TextView orderNumberText;
    private final android.widget.TextView ownerNameText;
    private final android.widget.TextView extractCodeText;
    // 0x1 extract, 0x2 everything
    private long dirtyFlags = -1L;

    public ExtractedListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the bean, and six views are mapped by binding tag,
        // root first.
        super(bindingComponent, root, 1);Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);rootLayout = (android.widget.LinearLayout) bindings[0];rootLayout.setTag(null);extractDateText = (android.widget.TextView) bindings[1];extractDateText.setTag(null);bankText = (android.widget.TextView) bindings[2];bankText.setTag(null);orderNumberText = (android.widget.TextView) bindings[3];orderNumberText.setTag(null);ownerNameText = (android.widget.TextView) bindings[4];ownerNameText.setTag(null);extractCodeText = (android.widget.TextView) bindings[5];extractCodeText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 185 is the only one accepted; the cast fails for a value that is not a
            // PickupOrder.
            case 185 :
                setExtract((com.wx.retrofit.bean.PickupOrder) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setExtract(com.wx.retrofit.bean.PickupOrder extract) {
        // Moves the slot 0 listener to the new bean before storing it, so notifications from the
        // old bean no longer mark this row dirty.
        updateRegistration(0, extract);
        this.extract = extract; 
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExtract((com.wx.retrofit.bean.PickupOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExtract(com.wx.retrofit.bean.PickupOrder extract, int fieldId) {
        // Only field id 0 marks the row dirty; notifications for single properties are ignored and
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean extractPickDateFlag0 = false;
        String extractPickDate = null;
        String extractOrderSn = null;
        String extractPickAddr = null;
        String orderNumberString = null;
        String extractCodeString = null;
        String extractPickCode = null;
        com.wx.retrofit.bean.PickupOrder extract = null;
        String extractDateString = null;
        String extractPickStatusText = null;

            extract = this.extract;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every string null, so the order number and code are formatted
                // with null and the date takes the empty branch.
                if (extract != null) {
                    extractOrderSn = extract.getOrderSn();
                    extractPickAddr = extract.getPickAddr();
                    extractPickCode = extract.getPickCode();
                    extractPickStatusText = extract.getPickStatusText();
                    extractPickDate = extract.getPickDate();
                }
                orderNumberString = this.orderNumberText.getResources().getString(R.string.format_order_number, extractOrderSn);
                extractCodeString = this.extractCodeText.getResources().getString(R.string.format_extract_code, extractPickCode);
                extractPickDateFlag0 = extractPickDate == null;

            // 0x8: no pick date, 0x4: the formatted pick date is needed
            if ((dirtyFlags & 0x3L) != 0) {
                if (extractPickDateFlag0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // 0x4 is set only in this pass and only for a present date, so the date format is
        // evaluated just when it is used. A non-null date gives 0x4 and formatted text; a null
        // date gives 0x8 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
                extractDateString = this.extractDateText.getResources().getString(R.string.format_extract_date, extractPickDate);
        }
        // The else branch runs only when neither 0x1 nor 0x2 is set, and then no view is written
        // anyway.
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing pick date shows an empty text
                if (extractPickDateFlag0) {
                    extractDateString = "";
                }
        }
        else {
                extractDateString = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extractDateText, extractDateString);
            // bankText shows the status text and ownerNameText the pick address, both taken
            // straight from the bean without formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, extractPickStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameText, extractPickAddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extractCodeText, extractCodeString);
        }
    }
    public static ExtractedListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws before any view is looked up unless the root's tag matches this layout.
        if (!"layout/item_extracted_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtractedListBinding(bindingComponent, view);
    }
}
