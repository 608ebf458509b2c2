/*
 * Binds an account-completion screen: it maps the inflated view tree into typed fields, keeps
 * thirteen variables set directly or by numeric id through setVariable, and pushes them into the
 * views and into an included toolbar binding. Each setter records its change as one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose masks intersect them. invalidateAll sets bit
 * 0x4000, which every mask in executeBindings contains, so the constructor's call forces one full
 * pass. The included toolbar binding is invalidated, queried and flushed together with this one.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class ActivityCompleteAccountBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 binding slots the constructor reads. Slot 0 is the root, and its
        // included toolbar layout is recorded as landing in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_right_text"},
            new int[] {9},
            new int[] {R.layout.include_toolbar_right_text});
        // Views located by their resource id fill slots 10 to 13, so mapBindings can place them in
        // the same array as the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRegion, 10);
        sViewsWithIds.put(R.id.editMobile, 11);
        sViewsWithIds.put(R.id.editGraphicsCode, 12);
        sViewsWithIds.put(R.id.editVerificationCode, 13);
    }
    // views
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout rootLayout;
    private final View dividerLine;
    private final View viewLine;
    private final TextView tvSubmit;
    private final View checkboxView;
    private final TextView tvAgreement;
    private final TextView tvForgotPassword;
    public final CleanEditText editGraphicsCode;
    public final CleanEditText editMobile;
    public final CleanEditText editVerificationCode;
    public final ImageView imageView;
    public final TextView tvGetCode;
    public final TextView tvRegion;
    // variables
    private boolean mEnabled;
    private boolean mPasswordVisible;
    private boolean mSelectedFlag;
    private ActionItem mHandler;
    private boolean mChecked;
    private String mHint;
    private View.OnClickListener mOnSubmitClick;
    private View.OnClickListener mOnGetCodeClick;
    private ActionItem mModel;
    private boolean mCheckedState;
    private View.OnClickListener mOnLoginClick;
    private View.OnClickListener mOnAgreementClick;
    private String mSubtitle;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4000
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns a 14-element array indexed by slot: tagged views in 0–8, the toolbar binding in
        // 9 and id-mapped views in 10–13. Each cast below depends on the layout matching these
        // slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.editGraphicsCode = (CleanEditText) bindings[12];
        this.editMobile = (CleanEditText) bindings[11];
        this.editVerificationCode = (CleanEditText) bindings[13];
        this.imageView = (ImageView) bindings[2];
        // Views taken from slots 0–8 have their tags cleared after mapping, while the id-mapped
        // views in slots 10–13 keep theirs.
        this.imageView.setTag(null);
        this.tvGetCode = (TextView) bindings[3];
        this.tvGetCode.setTag(null);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerLine = (View) bindings[1];
        this.dividerLine.setTag(null);
        this.viewLine = (View) bindings[4];
        this.viewLine.setTag(null);
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.checkboxView = (View) bindings[6];
        this.checkboxView.setTag(null);
        this.tvAgreement = (TextView) bindings[7];
        this.tvAgreement.setTag(null);
        this.tvForgotPassword = (TextView) bindings[8];
        this.tvForgotPassword.setTag(null);
        this.tvRegion = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags; 0x4000 alone is enough because every mask tested in
     * executeBindings includes it. The toolbar's own state is reset through its own invalidateAll.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when this binding has any dirty bit or the included toolbar still
        // has unbound changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each listed numeric id to its setter and returns true, and returns false for any
        // other id so the caller learns the variable does not belong here. A wrong type throws
        // ClassCastException, and a null passed for a boolean id fails when unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 553:
                setHint((String) variable);
                break;
            case 339:
                setOnSubmitClick((View.OnClickListener) variable);
                break;
            case 234:
                setOnGetCodeClick((View.OnClickListener) variable);
                break;
            case 552:
                setChecked((boolean) variable);
                break;
            case 344:
                setOnLoginClick((View.OnClickListener) variable);
                break;
            case 326:
                setCheckedState((boolean) variable);
                break;
            case 20:
                setOnAgreementClick((View.OnClickListener) variable);
                break;
            case 551:
                setButtonEnabled((boolean) variable);
                break;
            case 235:
                setSelectedFlag((boolean) variable);
                break;
            case 236:
                break;
            case 290:
                setHandler((ActionItem) variable);
                break;
            case 527:
                setSubtitle((String) variable);
                break;
            case 277:
                setPasswordVisible((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores mEnabled, marks bit 0x200 and reports id 551. executeBindings applies it to
     * tvSubmit's enabled state through mask 0x4200.
     */
    public void setButtonEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        // The bit is ORed under the same lock executeBindings uses to take and clear the flags, so
        // a change made during a pass stays set for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(551);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 falls inside mask 0x6000, the only test that sets the visibility of imageView and
     * tvGetCode.
     */
    public void setPasswordVisible(boolean PasswordVisible) {
        this.mPasswordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    /**
     * Bit 0x400 reaches viewLine's selected state through mask 0x4400.
     */
    public void setSelectedFlag(boolean SelectedFlag) {
        this.mSelectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Bit 0x800 reaches the toolbar's action item through mask 0x4800.
     */
    public void setHandler(ActionItem Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reaches checkboxView's selected state through mask 0x4010.
     */
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }

    /**
     * Bit 0x2 becomes tvSubmit's text. Worked case: after setHint alone, mDirtyFlags is 0x2, and
     * of all the masks in executeBindings only 0x4002 intersects it, so only that text is reset.
     */
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(553);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is applied through mask 0x4004 in executeBindings.
     */
    public void setOnSubmitClick(View.OnClickListener OnSubmitClick) {
        this.mOnSubmitClick = OnSubmitClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(339);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives mask 0x4008, which gives this one listener to both imageView and tvGetCode.
     */
    public void setOnGetCodeClick(View.OnClickListener OnGetCodeClick) {
        this.mOnGetCodeClick = OnGetCodeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    /**
     * Bit 0x1 reaches the toolbar's navigation item through mask 0x4001.
     */
    public void setModel(ActionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * Bit 0x40 reaches dividerLine's selected state through mask 0x4040.
     */
    public void setCheckedState(boolean CheckedState) {
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    /**
     * Bit 0x20 becomes tvSubmit's click listener through mask 0x4020.
     */
    public void setOnLoginClick(View.OnClickListener OnLoginClick) {
        this.mOnLoginClick = OnLoginClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    /**
     * Bit 0x80 becomes tvAgreement's click listener through mask 0x4080.
     */
    public void setOnAgreementClick(View.OnClickListener OnAgreementClick) {
        this.mOnAgreementClick = OnAgreementClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 reaches the toolbar title through mask 0x5000.
     */
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is no field change to react to
        // and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs while this pass
        // works marks bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem model = mModel;
        final String hint = mHint;
        final View.OnClickListener onSubmitClick = mOnSubmitClick;
        final View.OnClickListener onGetCodeClick = mOnGetCodeClick;
        final boolean checked = mChecked;
        final View.OnClickListener onLoginClick = mOnLoginClick;
        final boolean checkedState = mCheckedState;
        final View.OnClickListener onAgreementClick = mOnAgreementClick;
        final boolean buttonEnabled = mEnabled;
        final boolean selectedFlag = mSelectedFlag;
        final ActionItem handler = mHandler;
        final String subtitle = mSubtitle;
        final boolean passwordVisible = mPasswordVisible;
        // The two visibility values are always opposite. With passwordVisible true, imageView gets
        // 0 and tvGetCode gets 8; with false, they swap.
        final int tvGetCodeViewVISIBLEViewGONE = passwordVisible?8:0;
        final int imageViewViewVISIBLEViewGONE = passwordVisible?0:8;
        if ((dirtyFlags & 0x6000L) != 0) {
            if((dirtyFlags & 0x6000L) != 0) {
                if(passwordVisible) {
                    dirtyFlags |= 0x50000L;
                } else {
                    dirtyFlags |= 0x28000L;
                }
            }
        }


        // This mask passes on a full invalidation or after setPasswordVisible, and both views are
        // updated together so they never disagree.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.imageView.setVisibility(imageViewViewVISIBLEViewGONE);
            this.tvGetCode.setVisibility(tvGetCodeViewVISIBLEViewGONE);
        }
        // The agreement text depends only on a string and a colour resource, so it is rebuilt on
        // bit 0x4000 alone and on no setter.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setText(this.tvAgreement, TextFormat.colorText(this.tvAgreement.getResources().getString(R.string.read_and_agree_register_agreement),android.databinding.DynamicUtil.getColorFromResource(this.tvAgreement,R.color.textColorPrimary),5));
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // Both views receive the same listener, so the get-code action is wired whichever of
            // the two is visible.
            this.imageView.setOnClickListener(onGetCodeClick);
            this.tvGetCode.setOnClickListener(onGetCodeClick);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.tvAgreement.setOnClickListener(onAgreementClick);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.dividerLine.setSelected(checkedState);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.viewLine.setSelected(selectedFlag);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.tvSubmit.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.tvSubmit.setOnClickListener(onLoginClick);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubmit, hint);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.checkboxView.setSelected(checked);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.tvForgotPassword.setOnClickListener(onSubmitClick);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.includeToolbar.setActionItem(handler);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.includeToolbar.setNavigationItem(model);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.includeToolbar.setTitle(subtitle);
        }
        // Flushes the included toolbar binding at once, so the action item, navigation item and
        // title set above apply in this same pass.
        includeToolbar.executePendingBindings();
    }

    public static ActivityCompleteAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout string. Any other view, including one
        // with a null tag, makes equals return false and throws before construction.
        if (!"layout/activity_complete_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteAccountBinding(bindingComponent, view);
    }
}
