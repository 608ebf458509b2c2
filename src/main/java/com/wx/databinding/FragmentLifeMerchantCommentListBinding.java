/*
 * Shows a merchant's praise rate and comment count above a refresh list, taken from one observable
 * LifeMerchantCommentListBean. The bean is registered in observable slot 0, so both setComment and
 * a field-0 change reported by the bean set bit 1 and lead to a rebind. executeBindings reads two
 * strings from the bean and replaces a null value, or a null bean, with the zero string resource.
 * It then formats each value into its own template before setting the two TextViews.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.LifeMerchantCommentListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentLifeMerchantCommentListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RefreshRecyclerView recyclerView;
    private LifeMerchantCommentListBean comment;
    /**
     * Bits: 1 comment changed, 2 full refresh; executeBindings tests both together with mask 0x3.
     * Bits 0x4 to 0x20 are only ever set on the local copy.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout praiseRateLayout;
    private final TextView praiseRateText;
    private final TextView commentCountText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentLifeMerchantCommentListBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observable slot, which setComment fills through updateRegistration(0,
        // ...).
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.praiseRateLayout = (LinearLayout) bindings[0];
        this.praiseRateLayout.setTag(null);
        this.praiseRateText = (TextView) bindings[1];
        this.praiseRateText.setTag(null);
        this.commentCountText = (TextView) bindings[2];
        this.commentCountText.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh bit; it passes the 0x3 mask just as a comment change does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 294:
                setComment((LifeMerchantCommentListBean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot where the comment bean is registered; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeComment((LifeMerchantCommentListBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeComment(LifeMerchantCommentListBean comment, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty; changes reported under any other field id
            // return false and cause no rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    public void setComment(LifeMerchantCommentListBean comment) {
        // Re-registering moves the change listener from the previous bean to the new one, so later
        // changes on the old bean no longer reach this binding.
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LifeMerchantCommentListBean comment;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentPraiseRate = null;
        String commentPraiseCount = null;
        comment = this.comment;
        boolean commentPraiseRateBoolJavaLangObjectNullJavaLangObjectStringPRAISE_RATETextViewCOMMENT_COUNT0 = false;
        boolean commentPraiseCountBoolJavaLangObjectNullJavaLangObjectStringCOMMENT_COUNTPRAISE_RATE0 = false;
        String commentPraiseRateJavaLangObjectPraiseText = null;
        String commentPraiseCountInt0 = null;
        String commentPraiseCountJavaLangObjectCommentCount = null;
        String praiseTextPraiseTextGetResourcesGetStringCOMMENT_COUNTPRAISE_RATE0 = null;
        if ((dirtyFlags & 0x3) != 0) {
            // A null bean leaves both strings null, so both texts fall back to the zero string.
            if (comment != null) {
                commentPraiseRate = comment.getPraiseRate();
                commentPraiseCount = comment.getPraiseCount();
            }
            commentPraiseRateBoolJavaLangObjectNullJavaLangObjectStringPRAISE_RATETextViewCOMMENT_COUNT0 = commentPraiseRate == null;
            commentPraiseCountBoolJavaLangObjectNullJavaLangObjectStringCOMMENT_COUNTPRAISE_RATE0 = commentPraiseCount == null;
            if ((dirtyFlags & 0x3) != 0) {
                if (commentPraiseRateBoolJavaLangObjectNullJavaLangObjectStringPRAISE_RATETextViewCOMMENT_COUNT0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (commentPraiseCountBoolJavaLangObjectNullJavaLangObjectStringCOMMENT_COUNTPRAISE_RATE0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Example: praise rate "98" is formatted into praise_percentage as "98"; a null rate
            // is formatted with the zero string resource instead.
            commentPraiseRateJavaLangObjectPraiseText = commentPraiseRateBoolJavaLangObjectNullJavaLangObjectStringPRAISE_RATETextViewCOMMENT_COUNT0 ? this.praiseRateText.getResources().getString(R.string.zero) : commentPraiseRate;
            commentPraiseCountInt0 = commentPraiseCountBoolJavaLangObjectNullJavaLangObjectStringCOMMENT_COUNTPRAISE_RATE0 ? this.commentCountText.getResources().getString(R.string.zero) : commentPraiseCount;
            // The comment-count text is filled from getPraiseCount(), after its own null fallback
            // above.
            commentPraiseCountJavaLangObjectCommentCount = this.commentCountText.getResources().getString(R.string.amount_of_comments, commentPraiseCountInt0);
            praiseTextPraiseTextGetResourcesGetStringCOMMENT_COUNTPRAISE_RATE0 = this.praiseRateText.getResources().getString(R.string.praise_percentage, commentPraiseRateJavaLangObjectPraiseText);
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.praiseRateText, praiseTextPraiseTextGetResourcesGetStringCOMMENT_COUNTPRAISE_RATE0);
            TextViewBindingAdapter.setText(this.commentCountText, commentPraiseCountJavaLangObjectCommentCount);
        }
    }
    public static FragmentLifeMerchantCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string is rejected with a RuntimeException.
        if (!"layout/fragment_life_merchant_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLifeMerchantCommentListBinding(bindingComponent, view);
    }
}
