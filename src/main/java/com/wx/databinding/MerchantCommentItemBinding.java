/*
 * Fills one merchant comment row from a LifeMerchantCommentItemBean: avatar, nickname, time, star
 * score, comment text, a picture grid and a reply line. setComment marks bit 0x1 and invalidateAll
 * marks 0x2. When either bit is set, executeBindings reads every bean field in one pass, derives
 * the reply and picture visibilities, and writes all of them to the mapped views. Avatar, picture
 * grid, stars, nickname and time are public fields for callers; the root, content and reply views
 * stay private.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.retrofit.bean.LifeMerchantCommentItemBean;
import com.wx.util.Validator;

public class MerchantCommentItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private LifeMerchantCommentItemBean comment;
    private long mDirtyFlags = -1L;
    // views
    public final com.wx.widget.PictureDraweeView avatarView;
    public final com.wx.widget.PictureLayout pictureLayout;
    private final android.widget.TextView replyView;
    public final com.wx.widget.StarView starView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView commentContentView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView nicknameView;

    public MerchantCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight views are mapped by index with the root at 0. Each field reads its own slot, so
        // the order of the assignments below does not matter.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (com.wx.widget.PictureDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentContentView = (android.widget.TextView) bindings[5];
        this.commentContentView.setTag(null);
        this.replyView = (android.widget.TextView) bindings[7];
        this.replyView.setTag(null);
        this.pictureLayout = (com.wx.widget.PictureLayout) bindings[6];
        this.pictureLayout.setTag(null);
        this.starView = (com.wx.widget.StarView) bindings[4];
        this.starView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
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
            // Only id 293 is handled. A value that is not a LifeMerchantCommentItemBean throws
            // ClassCastException.
            case 293 :
                setComment((LifeMerchantCommentItemBean) variable);
                return true;
        }
        return false;
    }

    public void setComment(LifeMerchantCommentItemBean Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String commentNickName = null;
        boolean pictureListEmpty = false;
        double commentStarScore = 0;
        java.util.ArrayList<java.lang.String> commentPictureList = null;
        java.lang.String commentAvatarUr = null;
        java.lang.String commentcommentTime = null;
        boolean commentIsNull = false;
        java.lang.String commentReplyContent = null;
        int commentCommentReplyVisiable = 0;
        int pictureContainerVisibility = 0;
        java.lang.String commentCommentContent = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null comment is allowed. All strings and the picture list stay null, the star score
        // stays 0 and the picture grid is hidden.
        com.wx.retrofit.bean.LifeMerchantCommentItemBean comment = this.comment;

        if ((dirtyFlags & 0x3L) != 0) {

                if (comment != null) {
                    // read comment.nickName
                    commentNickName = comment.getNickName();
                    // read comment.pictureUrlList
                    commentPictureList = comment.getPictureUrlList();
                    // read comment.avatarUrl
                    commentAvatarUr = comment.getAvatarUrl();
                    // read comment.commentTime
                    commentcommentTime = comment.getCommentTime();
                    // read comment.commentContent
                    commentCommentContent = comment.getCommentContent();
                    // read comment.starScore
                    commentStarScore = comment.getStarScore();
                    // read comment.replyContent
                    commentReplyContent = comment.getReplyContent();
                }
                // read comment == null
                commentIsNull = comment == null;

            // The local bit 0x40 records a non-null comment. It gates the isEmpty call below, so
            // the picture list is only read from an existing bean.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read Validator.isNotBlank(comment.replyContent)
            boolean replyContentNotBlank = Validator.isNotBlank(commentReplyContent);

            if((dirtyFlags & 0x3L) != 0) {
                if(replyContentNotBlank) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Validator.isNotBlank(comment.replyContent) ? 0 : 8
                commentCommentReplyVisiable = ((replyContentNotBlank) ? (0) : (8));
        }
        // This is reached only for a non-null comment. If its picture list is null,
        // pictureListEmpty keeps its false default, so visibility becomes 0 and a null list is
        // handed to pictureLayout.
        if ((dirtyFlags & 0x40L) != 0) {



                if (commentPictureList != null) {
                    // read comment.pictureUrlList.isEmpty()
                    pictureListEmpty = commentPictureList.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read comment == null ? true : comment.pictureUrlList.isEmpty()
                if(commentIsNull) {
                        pictureListEmpty = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(pictureListEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read pictureListEmpty ? 8 : 0
                pictureContainerVisibility = ((pictureListEmpty) ? (8) : (0));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Every view write shares one mask, so any change to the comment refreshes the whole
            // row. The avatar is loaded through PictureDraweeView.loadResizedPictureUrl rather
            // than a plain setter.
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.avatarView, commentAvatarUr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentContentView, commentCommentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyView, commentReplyContent);
            this.replyView.setVisibility(commentCommentReplyVisiable);
            this.pictureLayout.setVisibility(pictureContainerVisibility);
            this.pictureLayout.setPictureInfoList(commentPictureList);
            this.starView.setStarScore(commentStarScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, commentNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, commentcommentTime);
        }
    }
    public static MerchantCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_merchant_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantCommentItemBinding(bindingComponent, view);
    }
}
