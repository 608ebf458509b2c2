/*
 * Fills a sign-in tip layout with a formatted sign-in day count, a remark, a formatted
 * cattle-increase line and a click listener on an action view. Each of the five setters stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x20
 * instead. executeBindings takes and clears the bits under the lock. It builds the two formatted
 * lines from string resources through TextFormat.colorText and writes each view only when one of
 * that view's input bits or 0x20 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.pridera.R;

public class ActivitySignTipBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 sign days, 0x2 click listener, 0x4 cattle name, 0x8 increase text, 0x10 remark
     * and 0x20 full refresh.
     */
    private long mDirtyFlags = -1;
    private CharSequence mSignDays;
    private View.OnClickListener mOnClickListener;
    private String mCattleName;
    private CharSequence mIncreaseText;
    private String mRemark;

    private final LinearLayout root;
    private final TextView signDaysText;
    private final TextView remarkText;
    private final TextView cattleText;
    private final TextView actionView;

    public ActivitySignTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.signDaysText = (TextView) bindings[1];
        this.signDaysText.setTag(null);
        this.remarkText = (TextView) bindings[2];
        this.remarkText.setTag(null);
        this.cattleText = (TextView) bindings[3];
        this.cattleText.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Each recognized id forwards to its typed setter, so an object of the wrong type
            // fails with a ClassCastException at the cast. Unknown ids return false.
            case 487 :
                setSignDays((CharSequence) variable);
                return true;
            case 488 :
                setRemark((String) variable);
                return true;
            case 26 :
                setCattleName((String) variable);
                return true;
            case 116 :
                setOnClick((View.OnClickListener) variable);
                return true;
            case 91 :
                setIncreaseText((CharSequence) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSignDays(CharSequence signDays) {
        this.mSignDays = signDays;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags. The field write above happens outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(487);
        super.requestRebind();
    }
    public void setRemark(String remark) {
        this.mRemark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(488);
        super.requestRebind();
    }

    public void setCattleName(String cattleName) {
        this.mCattleName = cattleName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClickListener = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setIncreaseText(CharSequence increaseText) {
        this.mIncreaseText = increaseText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every view in this pass uses the same value for an input.
        final CharSequence signDays = mSignDays;
        final View.OnClickListener onClickListener = mOnClickListener;
        final String cattleName = mCattleName;
        final CharSequence increaseText = mIncreaseText;
        final String remark = mRemark;

        String remarkJavaLangString = null;
        CharSequence signDaysSpan = null;
        CharSequence realIncreaseTextString0 = null;
        int increaseTextLength = 0;

        // The remark is shown unchanged; only the 0x30 check below decides whether it is written.
        remarkJavaLangString = remark;
        // 0x21 is the sign-days bit plus full refresh. signDays is first formatted into the
        // resource string, and colorText is applied to the result.
        if ((dirtyFlags & 0x21L) != 0) {
            signDaysSpan = TextFormat.colorText(signDaysText.getResources().getString(R.string.amount_of_sign_in_days, signDays), 0xfffa563c, 4, 5);
        }
        // 0x2c covers cattle name, increase text and full refresh, because the cattle line is
        // built from both values.
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null increaseText leaves the length at 0, so colorText gets a zero length. For
            // increaseText "12" the length passed is 2.
            if(increaseText != null) {
                increaseTextLength = increaseText.length();
            }
            // highlight the leading increase amount
            realIncreaseTextString0 = TextFormat.colorText(cattleText.getResources().getString(R.string.amount_of_cattle_increase, increaseText, cattleName), 0xfffa563c, increaseTextLength);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.signDaysText, signDaysSpan);
        }
        // 0x30 is the remark bit plus full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, remarkJavaLangString);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // This uses the same 0x2c mask as the block that built the string, so the view only
            // gets a freshly computed value.
            TextViewBindingAdapter.setText(this.cattleText, realIncreaseTextString0);
        }
        // 0x22 reassigns the action view's listener after setOnClick or a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {
            this.actionView.setOnClickListener(onClickListener);
        }
    }

    public static ActivitySignTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check limits construction to a view whose tag matches this layout. Any other
        // tag, including null, throws.
        if (!"layout/activity_sign_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignTipBinding(bindingComponent, view);
    }
}
