/*
 * Fills one comment row from a GoodsCommentItemBean. It loads the avatar through
 * PictureDraweeView.loadResizedPictureUrl, sets the nickname, time and content texts, and sets the
 * star score from the grade. The spec and admin-reply texts are shown only when not blank, and the
 * picture layout is hidden when the picture list is empty or the bean is null. setGoodsComment
 * raises bit 0x1 and invalidateAll raises 0x2. executeBindings treats either bit as a full refresh
 * and writes every view in one pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.GoodsCommentItemBean;
import com.wx.util.Validator;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.PictureLayout;
import com.wx.widget.StarView;

import java.util.ArrayList;

public class GoodsCommentItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final PictureDraweeView pictureDraweeView;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView contentText;
    private final TextView specText;
    private final TextView userName;
    public final PictureLayout pictureLayout;
    public final StarView starView;
    // variables
    private GoodsCommentItemBean goodsComment;
    /**
     * Bit 0x1 marks a new comment and 0x2 marks invalidateAll. Bits 0x4 through 0x200 exist only
     * on the local copy in executeBindings, as branch markers.
     */
    private long mDirtyFlags = -1L;

    public GoodsCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, whose indices do not follow field order: for example starView is slot 3 and
        // dateText is slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.pictureDraweeView = (PictureDraweeView) bindings[1];
        this.pictureDraweeView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.specText = (TextView) bindings[7];
        this.specText.setTag(null);
        this.userName = (TextView) bindings[8];
        this.userName.setTag(null);
        this.pictureLayout = (PictureLayout) bindings[6];
        this.pictureLayout.setTag(null);
        this.starView = (StarView) bindings[3];
        this.starView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, so whatever was pending becomes a single full refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 222:
                setGoodsComment((GoodsCommentItemBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 0x1, which falls inside the 0x3 mask, so every view is rewritten even when only
     * one field of the comment differs.
     */
    public void setGoodsComment(GoodsCommentItemBean goodsComment) {
        this.goodsComment = goodsComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed inside the lock, so a concurrent set is not lost between
        // the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsCommentProductSpec = null;
        GoodsCommentItemBean goodsComment = this.goodsComment;
        double goodsCommentGrade = 0;
        boolean goodsCommentListPicEmpty = false;
        boolean goodsCommentNull = false;
        int specTextandroidVisibilityVISIBLEViewGONE = 0;
        ArrayList<String> goodsCommentListPic = null;
        java.lang.String goodsCommentAdminContent = null;
        java.lang.String goodsCommentNickName = null;
        java.lang.String goodsCommentDiscussTime = null;
        java.lang.String goodsCommentFacePicPath = null;
        int userNameandroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String goodsCommentContent = null;
        int pictureLayoutandroidVisibilityVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every string null, the grade at 0 and the picture list null.
                if (goodsComment != null) {
                    // read goodsComment.productSpec
                    goodsCommentProductSpec = goodsComment.getProductSpec();
                    // read goodsComment.grade
                    goodsCommentGrade = goodsComment.getGrade();
                    // read goodsComment.listPic
                    goodsCommentListPic = goodsComment.getPicUrls();
                    // read goodsComment.adminContent
                    goodsCommentAdminContent = goodsComment.getAdminContent();
                    // read goodsComment.nickName
                    goodsCommentNickName = goodsComment.getNickName();
                    // read goodsComment.discussTime
                    goodsCommentDiscussTime = goodsComment.getDiscussTime();
                    // read goodsComment.facePicPath
                    goodsCommentFacePicPath = goodsComment.getFacePicPath();
                    // read goodsComment.content
                    goodsCommentContent = goodsComment.getContent();
                }
            // Bit 0x4 (bean present) set here is what later allows the list's isEmpty to be read.
            goodsCommentNull = goodsComment == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsCommentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read goodsComment.productSpec is not blank
                boolean goodsCommentProductSpecNotBlank = Validator.isNotBlank(goodsCommentProductSpec);
                // read goodsComment.adminContent is not blank
                boolean goodsCommentAdminContentNotBlank = Validator.isNotBlank(goodsCommentAdminContent);
            // The spec text is GONE whenever Validator.isNotBlank rejects it. That covers a null
            // spec.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsCommentProductSpecNotBlank) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The admin reply follows the same rule, so a missing reply takes no layout space.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsCommentAdminContentNotBlank) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            specTextandroidVisibilityVISIBLEViewGONE = goodsCommentProductSpecNotBlank ? View.VISIBLE : View.GONE;
            userNameandroidVisibilityVISIBLEViewGONE = goodsCommentAdminContentNotBlank ? View.VISIBLE : View.GONE;
        }
        // A present bean whose picture list is null skips this read, so goodsCommentListPicEmpty
        // stays false and the picture layout stays VISIBLE with a null list.
        if ((dirtyFlags & 0x4L) != 0 && goodsCommentListPic != null) {
                // read goodsComment.listPic.isEmpty()
                goodsCommentListPicEmpty = goodsCommentListPic.isEmpty();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read goodsComment == null ? true : goodsComment.listPic.isEmpty()
                if (goodsCommentNull) {
                    goodsCommentListPicEmpty = true;
                }
            // The inner test repeats the outer one, so it always holds here.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsCommentListPicEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: a bean with two picture URLs gives isEmpty false, so the layout is VISIBLE.
            // A null bean forces true, so it is GONE.
            pictureLayoutandroidVisibilityVISIBLEViewGONE = goodsCommentListPicEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar path can be null here, when the bean is null or has no face picture.
            PictureDraweeView.loadResizedPictureUrl(this.pictureDraweeView, goodsCommentFacePicPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsCommentNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, goodsCommentDiscussTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, goodsCommentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specText, goodsCommentProductSpec);
            this.specText.setVisibility(specTextandroidVisibilityVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, goodsCommentAdminContent);
            this.userName.setVisibility(userNameandroidVisibilityVISIBLEViewGONE);
            this.pictureLayout.setVisibility(pictureLayoutandroidVisibilityVISIBLEViewGONE);
            // The list is passed on even when the layout was just hidden.
            this.pictureLayout.setPictureInfoList(goodsCommentListPic);
            // A null bean shows a score of 0.
            this.starView.setStarScore(goodsCommentGrade);
        }
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's tag string. Otherwise it
     * builds the binding on that view.
     */
    public static GoodsCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsCommentItemBinding(bindingComponent, view);
    }
}
