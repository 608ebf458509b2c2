/*
 * Binds an activity layout to an audit result, a click listener shared by two buttons, and a
 * toolbar action item and title; the last two are passed on to the included toolbar binding. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then updates only the views whose
 * bits are set. Bit 0x10 is the full-refresh bit: invalidateAll sets it and every mask tested in
 * executeBindings includes it, so a full refresh rewrites every view. The audit result is observed
 * in slot 0, so a whole-object change it reports also marks its bit dirty.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.AuditResult;
import com.pridera.R;

public class ActivityApplyBusinessBinding extends ViewDataBinding {
        
    /**
     * Describes the included toolbar: the root at index 0 holds an include_toolbar layout whose
     * binding goes into slot 6 of the 8-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {6},
            new int[] { R.layout.include_toolbar});
        // The WebView has no binding tag, so it is mapped by its id to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 7);
    }
    // views
    public final WebView webView;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     * Bits 0x1, 0x2, 0x4 and 0x8 track the audit result, click listener, handler and title.
     */
    private long mDirtyFlags = -1L;
    
    private AuditResult mApplyBusiness;
    private View.OnClickListener mClickListener;
    private ActionItem mToolbarHandler;
    private String mToolbarTitle;

    /**
     * The toolbar's own pending state is checked in hasPendingBindings and flushed at the end of
     * executeBindings.
     */
    private final IncludeToolbarBinding includedToolbar;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView failureReasonView;
    private final View divider;
    private final TextView leftButton;
    private final TextView rightButton;
    public ActivityApplyBusinessBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setApplyBusiness uses for the audit
        // result.
        super(bindingComponent, root, 1);
        // Fills 8 slots: 0 to 5 are tagged views of this layout, 6 is the included toolbar and 7
        // is the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // The tags were only needed to locate the views, so each is cleared after its view is
        // picked up.
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.failureReasonView = (TextView) bindings[2];
        this.failureReasonView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.leftButton = (TextView) bindings[4];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) bindings[5];
        this.rightButton.setTag(null);
        // The WebView's tag is left alone because the view was found by its id, not by a tag.
        this.webView = (WebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so a full refresh also redraws the included layout.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        switch(variableId) {
            case 29 :
                setApplyBusiness((AuditResult) variable);
                return true;
            case 32 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 290 :
                setHandler((ActionItem) variable);
                return true;
            case 527 :
                setToolbarTitle((java.lang.String) variable);
                return true;
        }
        return variableSet;
    }

    public void setApplyBusiness(AuditResult ApplyBusiness) {
        // Moves observation in slot 0 to the new AuditResult, so its later whole-object changes
        // reach onFieldChange.
        updateRegistration(0, ApplyBusiness);
        this.mApplyBusiness = ApplyBusiness;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public AuditResult getApplyBusiness() {
        return mApplyBusiness;
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setHandler(ActionItem Handler) {
        this.mToolbarHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApplyBusiness((AuditResult) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks bit 0x1. A change to any single property
     * returns false and marks nothing.
     */
    private boolean onChangeApplyBusiness(AuditResult ApplyBusiness, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applyBusinessPayTitleGetText = null;
        int leftButtonViewGONEViewVISIBLE = 0;
        java.lang.String failureReasonViewResourcesGetStringFormatCauseOfFailureApplyBusinessOpinion29 = null;
        java.lang.String applyBusinessOpinion = null;
        AuditResult applyBusiness = mApplyBusiness;
        int failureReasonViewViewGONEViewVISIBLE = 0;
        int applyBusinessIsRejectedViewVISIBLEViewGONE = 0;
        boolean applyBusinessIsPassed = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean applyBusinessIsRejected = false;
        ActionItem handler = mToolbarHandler;
        java.lang.String toolbarTitle = mToolbarTitle;
        boolean applyBusinessIsSupplementRequired = false;

        // 0x11 covers the audit result bit and the full-refresh bit.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null result every read keeps its default: text is null and all flags are
                // false. The result is that both buttons are disabled, the left button shows, the
                // right button is gone and the failure reason is hidden.
                if (applyBusiness != null) {
                    // read applyBusiness.isRejected()
                    applyBusinessIsRejected = applyBusiness.isRejected();
                    // read applyBusiness.opinion
                    applyBusinessOpinion = applyBusiness.getOpinion();
                    // read applyBusiness.passed
                    applyBusinessIsPassed = applyBusiness.isPassed();
                    // read applyBusiness.supplementRequired
                    applyBusinessIsSupplementRequired = applyBusiness.isSupplementRequired();
                    // read applyBusiness.text
                    applyBusinessPayTitleGetText = applyBusiness.getText();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(applyBusinessIsRejected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(applyBusinessIsSupplementRequired) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read applyBusiness.isRejected() ? View.VISIBLE : View.GONE
                applyBusinessIsRejectedViewVISIBLEViewGONE = ((applyBusinessIsRejected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read applyBusiness.isRejected() ? View.GONE : View.VISIBLE
                leftButtonViewGONEViewVISIBLE = ((applyBusinessIsRejected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read failureReasonView.resources.getString(R.string.format_cause_of_failure, applyBusiness.opinion)
                failureReasonViewResourcesGetStringFormatCauseOfFailureApplyBusinessOpinion29 = failureReasonView.getResources().getString(R.string.format_cause_of_failure, applyBusinessOpinion);
            // read applyBusiness.supplementRequired ? View.VISIBLE : View.GONE
            failureReasonViewViewGONEViewVISIBLE = ((applyBusinessIsSupplementRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 is the handler or a full refresh. The value is handed to the toolbar binding, which
        // applies it when its own bindings run.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includedToolbar.setActionItem(handler);
        }
        // 0x18 is the title or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedToolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, applyBusinessPayTitleGetText);
            TextViewBindingAdapter.setText(this.failureReasonView, failureReasonViewResourcesGetStringFormatCauseOfFailureApplyBusinessOpinion29);
            // The failure reason and the divider share one visibility, VISIBLE only when a
            // supplement is required. The reason text is formatted from the opinion either way.
            this.failureReasonView.setVisibility(failureReasonViewViewGONEViewVISIBLE);
            this.divider.setVisibility(failureReasonViewViewGONEViewVISIBLE);
            // The left button is enabled only when the result has passed and is shown unless it is
            // rejected. The right button is enabled and shown only when rejected. For example,
            // rejected true and passed false gives a left button that is gone and disabled and a
            // right button that is visible and enabled.
            this.leftButton.setEnabled(applyBusinessIsPassed);
            this.leftButton.setVisibility(leftButtonViewGONEViewVISIBLE);
            this.rightButton.setEnabled(applyBusinessIsRejected);
            this.rightButton.setVisibility(applyBusinessIsRejectedViewVISIBLEViewGONE);
        }
        // 0x12 is the listener or a full refresh. Both buttons receive the same listener, so the
        // listener has to tell them apart by view.
        if ((dirtyFlags & 0x12L) != 0) {

            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings in the same pass, so its handler and title appear
        // together with this layout's views.
        includedToolbar.executePendingBindings();
    }

    public static ActivityApplyBusinessBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root tag other than this exact layout tag, null included, throws, so the binding is
        // never built over the wrong view tree.
        if (!"layout/activity_apply_business_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityApplyBusinessBinding(bindingComponent, root);
    }
}
