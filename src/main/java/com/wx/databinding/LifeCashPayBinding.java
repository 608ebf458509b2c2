/*
 * Binds a payment screen: an included toolbar, a pay button, and a second button whose label comes
 * from a string resource with part of it coloured. It also exposes an amount field and three radio
 * buttons, but only as fields. Each setter saves a value, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings then clears the bits under the lock and updates just the views whose
 * masks match. The pay settings object is also registered for change events, so a change inside it
 * re-runs the enable check without its setter being called again.
 */
package com.wx.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CattleSettings;
import com.pridera.R;

public class LifeCashPayBinding extends ViewDataBinding  {

    /**
     * Included toolbar binding at index 3; it receives the toolbar action item and title.
     */
    private final IncludeToolbarBinding mIncludedToolbar;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootView;
    /**
     * Indexes 4 to 7 are found through sViewsWithIds, not through binding tags, and this class
     * never writes to these views.
     */
    public final EditText editPayPrice;
    private final TextView mPayButton;
    private final TextView mCattleButton;
    public final RadioButton radioAlipay;
    public final RadioButton radioUnionPay;
    public final RadioButton radioWXPay;
    // variables
    private View.OnClickListener mSubmitListener;
    private CattleSettings mPayInfo;
    private ActionItem mToolbarInfo;
    private View.OnClickListener mCancelListener;
    private String mToolbarTitle;

    public LifeCashPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 is the root, 1 the pay button, 2 the second button, 3 the included
        // toolbar, and 4 to 7 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editPayPrice = (EditText) bindings[4];
        this.mIncludedToolbar = (IncludeToolbarBinding) bindings[3];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mPayButton = (TextView) bindings[1];
        this.mPayButton.setTag(null);
        this.mCattleButton = (TextView) bindings[2];
        this.mCattleButton.setTag(null);
        this.radioAlipay = (RadioButton) bindings[5];
        this.radioUnionPay = (RadioButton) bindings[7];
        this.radioWXPay = (RadioButton) bindings[6];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80 and marks the toolbar dirty too, so the
        // first pass binds everything, including the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        // Ids 80 and 114 are accepted but ignored; unknown ids return false.
        case 80:
        case 114: {
            return true;
        }
        case 377: {
            setSubmitListener((View.OnClickListener) variable);
            return true;
        }
        case 319: {
            setPayInfo((CattleSettings) variable);
            return true;
        }
        case 290: {
            setToolbarInfo((ActionItem) variable);
            return true;
        }
        case 90: {
            setCancelListener((View.OnClickListener) variable);
            return true;
        }
        case 527: {
            setToolbarTitle((String) variable);
            return true;
        }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
    }
    public void setSubmitListener(View.OnClickListener SubmitListener) {
        this.mSubmitListener = SubmitListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    public void setPayInfo(CattleSettings PayInfo) {
        // Registering under local id 0 makes later change notifications from this object arrive in
        // onFieldChange with localFieldId 0. Passing a different object moves the registration to
        // it.
        updateRegistration(0, PayInfo);
        this.mPayInfo = PayInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
    public CattleSettings getPayInfo() {
        return mPayInfo;
    }
    public void setToolbarInfo(ActionItem ToolbarInfo) {
        this.mToolbarInfo = ToolbarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setCancelListener(View.OnClickListener CancelListener) {
        this.mCancelListener = CancelListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setToolbarTitle(String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayInfo((CattleSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayInfo(CattleSettings PayInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1, the same bit setPayInfo sets, so the pay button's
            // enabled state is recomputed on the next pass.
            case 0: {
                synchronized (this) {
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
        String tvPayLabel = null;
        boolean viewPayInfos = false;
        View.OnClickListener SubmitListener = null;
        CattleSettings PayInfo = null;
        ActionItem ToolbarInfo = null;
        Resources resourcesFromCattleSettingslabel = null;
        View.OnClickListener CancelListener = null;
        String ToolbarTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a setter that runs during this pass from losing its
            // bit.
            mDirtyFlags = 0;
        }

        SubmitListener = mSubmitListener;
        PayInfo = mPayInfo;
        ToolbarInfo = mToolbarInfo;
        CancelListener = mCancelListener;
        ToolbarTitle = mToolbarTitle;
        // Each mask pairs a variable bit with the full-refresh bit 0x80: 0x1 pay info, 0x2 submit
        // listener, 0x10 toolbar item, 0x20 cancel listener and 0x40 title. For example,
        // setSubmitListener leaves 0x2, which matches only 0x82, so just the listener is
        // reattached.
        if ((dirtyFlags & 0x81L) != 0) {
            // The pay button is enabled exactly when pay settings are present; a null object
            // disables it.
            viewPayInfos = (PayInfo) != (null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            mIncludedToolbar.setActionItem(ToolbarInfo);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            mIncludedToolbar.setTitle(ToolbarTitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            mPayButton.setEnabled(viewPayInfos);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            mPayButton.setOnClickListener(SubmitListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            mCattleButton.setOnClickListener(CancelListener);
        }
        // The label depends only on a resource, so it is loaded and set on a full refresh and
        // never because of a setter.
        if ((dirtyFlags & 0x80L) != 0) {
                resourcesFromCattleSettingslabel = mCattleButton.getResources();
                tvPayLabel = resourcesFromCattleSettingslabel.getString(R.string.pay_by_cattle);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // colours characters 2 to 5 of the label
            TextViewBindingAdapter.setText(this.mCattleButton, TextFormat.colorText(tvPayLabel, 0xFFFC563C, 2, 5));
        }
        // Flushes the toolbar in the same pass so its action item and title show together with
        // this layout's changes.
        mIncludedToolbar.executePendingBindings();
    }
    // one bit per variable; 0x80 is set by invalidateAll to rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LifeCashPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not carrying this layout's tag; a null tag also throws.
        if (!"layout/activity_life_cash_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LifeCashPayBinding(bindingComponent, view);
    }
    static {
        // Eight binding slots, matching mapBindings; the toolbar include sits under root slot 0
        // and fills index 3.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {3}, new int[] {R.layout.include_toolbar});
        // Maps each view id to its binding index so mapBindings can find these untagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editPayPrice, 4);
        sViewsWithIds.put(R.id.radioAlipay, 5);
        sViewsWithIds.put(R.id.radioWXPay, 6);
        sViewsWithIds.put(R.id.radioUnionPay, 7);
    }
}
