/*
 * Shows a merchant score as styled text in scoreView. setScore stores a String and marks bit 0x1,
 * and invalidateAll marks 0x2. When either bit is set, executeBindings formats the score with
 * TextFormat.formatNumber and the pattern #0.##, inserts the result into the
 * format_score_of_merchant string resource, and passes that string through TextFormat.colorText
 * before setting it on the view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.basic.TextFormat;
import com.pridera.R;

public class MerchantCommentHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private String score;
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView scoreView;

    public MerchantCommentHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[1];
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 496 is accepted, and the value must be a String or null, otherwise
            // ClassCastException is thrown.
            case 496 :
                setScore((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setScore(String Score) {
        this.score = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(496);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence makeScoreColor = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String score = this.score;

        if ((dirtyFlags & 0x3L) != 0) {
            // read TextFormat.formatNumber(score, "#0.##")
            java.lang.String formattedScore = TextFormat.formatNumber(score, "#0.##");

            // color the formatted score text starting at index 5
            makeScoreColor = TextFormat.colorText(scoreView.getResources().getString(R.string.format_score_of_merchant, formattedScore), -10066330, 5);
        }

        // This repeats the compute block's mask. When neither bit is set, makeScoreColor stays
        // null but setText is never reached.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, makeScoreColor);
        }
    }
    public static MerchantCommentHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_merchant_info_comment_header_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantCommentHeaderBinding(bindingComponent, view);
    }
}
