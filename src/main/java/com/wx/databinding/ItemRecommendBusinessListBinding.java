/*
 * Binds one ApplyRecord to a row of five text views held in a LinearLayout. The constructor takes
 * the views out of the inflated layout, clears their tags and calls invalidateAll, so the first
 * pass writes every view. setBusiness, or setVariable with the accepted id, stores the record and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. Both request a rebind, and executeBindings
 * later takes and clears the flags under the object lock and rewrites all views if either bit is
 * set. The record is not observed, so changes inside it show only after setBusiness or
 * invalidateAll is called again.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class ItemRecommendBusinessListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView typeText;
    private final TextView headText;
    private final TextView associatorText;
    private final TextView applyDateText;
    private final TextView nameText;
    private com.wx.retrofit.bean.ApplyRecord business;
    /**
     * Pending-change bits: 0x1 means the record was replaced and 0x2 means rebind everything.
     * Every read and write happens under synchronized(this), so a setter's bit cannot be lost
     * while executeBindings swaps the value to zero.
     */
    private long mDirtyFlags = -1L;
    
    public ItemRecommendBusinessListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the six tagged views of this layout, so bindings[0] is the root and
        // indices 1 to 5 are the text views in the order they are cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.typeText = (TextView)bindings[1];
        this.typeText.setTag(null);
        this.headText = (TextView)bindings[2];
        this.headText.setTag(null);
        this.associatorText = (TextView)bindings[3];
        this.associatorText.setTag(null);
        this.applyDateText = (TextView)bindings[4];
        this.applyDateText.setTag(null);
        this.nameText = (TextView)bindings[5];
        this.nameText.setTag(null);
        // setRootTag links the root view back to this binding after the child tags have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is folded into 0x2, which
                // every mask in executeBindings also covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 426 :
                setBusiness((com.wx.retrofit.bean.ApplyRecord) variable);
                return true;
        }
        // Unknown ids return false, so the caller can tell the variable was not taken by this
        // layout.
        return false;
    }

    public void setBusiness(com.wx.retrofit.bean.ApplyRecord business) {
        this.business = business;
        synchronized(this) {
            // Example: with the flags at 0 this makes them 0x1, and 0x1 & 0x3 is nonzero, so the
            // next pass rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(426);
        // requestRebind schedules executeBindings instead of running it inside the setter, so
        // several setters in a row cost one pass.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed objects, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // pass sets new bits and requests another pass, instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.ApplyRecord business = this.business;
        java.lang.String businessAssociatorName = null;
        java.lang.String businessApplyStatus = null;
        java.lang.String businessApplyDate = null;
        java.lang.String businessAssLinkman = null;
        java.lang.String businessType = null;
        int businessStatusColor = 0;
        java.lang.String headTextText = null;
        java.lang.String associatorTextText = null;
        java.lang.String applyDateTextText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record every string stays null and the colour stays 0, yet the
                // formats below still run with null arguments.
                if (business != null) {
                    // read business.assLinkman
                    businessAssLinkman = business.getAssLinkman();
                    // read business.applyStatus
                    businessApplyStatus = business.getApplyStatus();
                    // read business.associatorName
                    businessAssociatorName = business.getAssociatorName();
                    // read business.applyDate
                    businessApplyDate = business.getApplyDate();
                    // read business.statusColor
                    businessStatusColor = business.getStatusColor();
                    // read business.type
                    businessType = business.getType();
                }
                // Each string resource is formatted with one value: headText gets the linkman,
                // applyDateText gets the apply date and associatorText gets the record's type.
                headTextText = headText.getResources().getString(R.string.format_head_colon, businessAssLinkman);
                applyDateTextText = applyDateText.getResources().getString(R.string.format_apply_date_colon, businessApplyDate);
                associatorTextText = associatorText.getResources().getString(R.string.format_associator_type_colon, businessType);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.applyDateText, applyDateTextText);
            TextViewBindingAdapter.setText(this.associatorText, associatorTextText);
            TextViewBindingAdapter.setText(this.headText, headTextText);
            // nameText shows the apply status, and typeText shows the associator name.
            TextViewBindingAdapter.setText(this.nameText, businessApplyStatus);
            TextViewBindingAdapter.setText(this.typeText, businessAssociatorName);
            // The colour comes straight from getStatusColor. With a null record it stays 0, which
            // as an ARGB value is fully transparent.
            this.nameText.setTextColor(businessStatusColor);
        }
    }
    public static ItemRecommendBusinessListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other root, including one
        // with a null tag, throws before a binding is built.
        if (!"layout/item_recommend_business_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendBusinessListBinding(bindingComponent, view);
    }
}
