/*
 * Shows seven detail lines for a record under an included toolbar, and passes the toolbar's
 * navigation item, action item and title on to the child binding. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings copies and clears the bits under the
 * lock, forwards only the changed values and then runs the toolbar's own pending bindings in the
 * same pass. All seven lines are rebuilt together whenever details changes, each from a format
 * string and one field of the record.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the recommended business details screen: the toolbar (its action item edits the record) and
 * the record shown: name, type, categories, login name, contact, mobile and address.
 */
public class RecommendBusinessDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at index 0, which holds the toolbar include at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 details, 0x10 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final IncludeToolbarBinding includeToolbar;

    private final android.widget.TextView[] detailTexts = new android.widget.TextView[7];

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private com.wx.retrofit.bean.RecommendRecordDetailsBean details;

    public RecommendBusinessDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the toolbar at 1 and the seven detail texts at 2 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        // detailTexts[i] comes from bindings[i + 2], so this order decides which text shows which
        // field in executeBindings: index 0 gets the merchant name and index 6 the address.
        for (int i = 0; i < detailTexts.length; i++) {
            this.detailTexts[i] = (android.widget.TextView) bindings[i + 2];
            this.detailTexts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The child is marked fully dirty as well, so its next pass rebinds all its views and not
        // only the values forwarded from here.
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
        // The child's pending work counts as pending here, because executeBindings flushes it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id selects the setter. An unknown id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException from the cast.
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
            case 618 :
                setDetails((com.wx.retrofit.bean.RecommendRecordDetailsBean) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        // The field is written before the lock is taken. The bit set under the lock tells the next
        // executeBindings to forward the value.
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

    public void setDetails(com.wx.retrofit.bean.RecommendRecordDetailsBean details) {
        this.details = details;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(618);
        super.requestRebind();
    }

    /**
     * Returns the record last set, which may be null.
     */
    public com.wx.retrofit.bean.RecommendRecordDetailsBean getDetails() {
        return details;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes made inside a bound object after it is set
        // do not trigger a rebind; only setter calls do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one variable bit with the full-rebind bit 0x10. For example, 0x11
        // matches after setNavigationItem (0x1) or invalidateAll (0x10), but not after setTitle
        // alone (0x4).
        if ((dirtyFlags & 0x11L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // The block runs only for a non-null record. After setDetails(null), the flags 0x8 match
        // 0x18, but the null check skips the block and the texts are not updated.
        if ((dirtyFlags & 0x18L) != 0 && details != null) {
            // values, formats and detailTexts are parallel arrays of length seven, matched by
            // index.
            String[] values = {details.getMerchantName(), details.getAssociatorTypeName(), details.getBusinessTypeNameStr(),
                    details.getAccountName(), details.getPresideName(), details.getPresideMobile(), details.getAddress()};
            int[] formats = {com.pridera.R.string.format_merchant_name_colon, com.pridera.R.string.format_merchant_type_colon,
                    com.pridera.R.string.format_business_type_colon, com.pridera.R.string.format_account_name_colon,
                    com.pridera.R.string.format_contact_colon, com.pridera.R.string.format_contact_mobile_colon,
                    com.pridera.R.string.format_address_colon};
            for (int i = 0; i < detailTexts.length; i++) {
                // A null field is passed as an empty string, so the line shows its label followed
                // by nothing rather than the word null.
                detailTexts[i].setText(detailTexts[i].getResources().getString(formats[i], values[i] == null ? "" : values[i]));
            }
        }
        // Runs the toolbar's bindings now, so its views match this pass instead of waiting for the
        // toolbar's own scheduled rebind.
        this.includeToolbar.executePendingBindings();
    }

    public static RecommendBusinessDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, for example when the view was inflated
        // from another layout.
        if (!"layout/activity_recommend_business_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendBusinessDetailsBinding(bindingComponent, view);
    }
}
