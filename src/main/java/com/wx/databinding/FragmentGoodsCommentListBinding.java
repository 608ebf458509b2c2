/*
 * Shows a GoodsCommentListBean's praise percentage and comment count in two text views above a
 * refreshable list. setCommentListBean registers the bean as observable slot 0, sets bit 0x1 and
 * requests a rebind, and onFieldChange sets the same bit when the bean reports a whole change.
 * executeBindings takes the pending bits, reads memberDiscussCount and advStars from the bean, and
 * substitutes @string/zero for either one that is null. It then formats them into
 * @string/amount_of_comments and @string/praise_percentage and writes both texts.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.pridera.R;

public class FragmentGoodsCommentListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout container;

    private final TextView praiseText;
    private final TextView commentCountText;
    public final com.pridera.refresh.RefreshRecyclerView recyclerView;
    // variables
    private com.wx.retrofit.bean.GoodsCommentListBean commentListBean;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentGoodsCommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 to 2 are the tagged container and text views, and slot 3 is the recycler
        // view located through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.praiseText = (TextView) bindings[1];
        this.praiseText.setTag(null);
        this.commentCountText = (TextView) bindings[2];
        this.commentCountText.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first pass fills both texts even before any
            // bean is set, using the zero fallbacks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 223:
                setCommentListBean((com.wx.retrofit.bean.GoodsCommentListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommentListBean(com.wx.retrofit.bean.GoodsCommentListBean CommentListBean) {
        // Registering under slot 0 ties the bean to localFieldId 0 in onFieldChange; setting a new
        // bean replaces the one previously held in that slot.
        updateRegistration(0, CommentListBean);
        this.commentListBean = CommentListBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentListBean((com.wx.retrofit.bean.GoodsCommentListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentListBean(com.wx.retrofit.bean.GoodsCommentListBean CommentListBean, int fieldId) {
        // Only a whole-bean change (fieldId 0) marks bit 0x1; other ids return false and cause no
        // rebind.
        switch (fieldId) {
            // any property of the bean changed
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under one lock, so a setter racing this pass leaves its bit for
        // the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentListBeanMemberDiscussCount = null;
        boolean commentListBeanMemberDiscussCountNull = false;
        com.wx.retrofit.bean.GoodsCommentListBean commentListBean = this.commentListBean;
        java.lang.String javaLangStringCommentCountText = null;
        java.lang.String androidStringZeroPraiseTextCommentListBeanAdvStars = null;
        java.lang.String commentListBeanMemberDiscussCountCommentCountTextAndroidStringZeroCommentListBeanAdvStarsPraiseTextAndroidStringZero = null;
        boolean commentListBeanAdvStarsNull = false;
        java.lang.String commentListBeanAdvStars = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean both raw values stay null, so both texts fall back to @string/zero;
                // with memberDiscussCount "12" the comment text is @string/amount_of_comments
                // formatted with "12".
                if (commentListBean != null) {
                    // read commentListBean.memberDiscussCount
                    commentListBeanMemberDiscussCount = commentListBean.getMemberDiscussCount();
                    // read commentListBean.advStars
                    commentListBeanAdvStars = commentListBean.getAdvStars();
                }


                // read commentListBean.memberDiscussCount == null
                commentListBeanMemberDiscussCountNull = (commentListBeanMemberDiscussCount) == (null);
            // read commentListBean.advStars == null
            commentListBeanAdvStarsNull = (commentListBeanAdvStars) == (null);


                if((dirtyFlags & 0x3L) != 0) {
                    if(commentListBeanMemberDiscussCountNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentListBeanAdvStarsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read commentListBean.memberDiscussCount == null? @string/zero : commentListBean.memberDiscussCount
                commentListBeanMemberDiscussCountCommentCountTextAndroidStringZeroCommentListBeanAdvStarsPraiseTextAndroidStringZero = (commentListBeanMemberDiscussCountNull) ? (commentCountText.getResources().getString(R.string.zero)) : (commentListBeanMemberDiscussCount);
                // read commentListBean.advStars == null? @string/zero : commentListBean.advStars
                androidStringZeroPraiseTextCommentListBeanAdvStars = (commentListBeanAdvStarsNull) ? (praiseText.getResources().getString(R.string.zero)) : (commentListBeanAdvStars);

                // read @string/amount_of_comments
                javaLangStringCommentCountText = commentCountText.getResources().getString(R.string.amount_of_comments, commentListBeanMemberDiscussCountCommentCountTextAndroidStringZeroCommentListBeanAdvStarsPraiseTextAndroidStringZero);
                // read @string/praise_percentage
                commentListBeanAdvStars = praiseText.getResources().getString(R.string.praise_percentage, androidStringZeroPraiseTextCommentListBeanAdvStars);

        }

        // By this point commentListBeanAdvStars no longer holds the raw stars value but the
        // formatted @string/praise_percentage text, and that is what praiseText receives; both
        // texts are written whenever the bean or full-refresh bit is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.praiseText, commentListBeanAdvStars);
            TextViewBindingAdapter.setText(this.commentCountText, javaLangStringCommentCountText);
        }
    }

    public static FragmentGoodsCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a view inflated from another layout makes bind
        // throw a RuntimeException.
        if (!"layout/fragment_goods_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsCommentListBinding(bindingComponent, view);
    }
    static {
        // Only the recycler view is located by id, matching the cast of slot 3 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.recyclerView, 3);
    }
}
