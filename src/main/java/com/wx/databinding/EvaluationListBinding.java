/*
 * Binds one evaluation row from a CommentBean and an int status. The bean is registered in
 * observable slot 0, so a change it notifies with field id 0 sets bit 0x1 just as setEvaluation
 * does; setStatus sets 0x2 and invalidateAll sets 0x8. executeBindings splits the work between the
 * two inputs. The status bits drive the visibility of the star and content views. The bean bits
 * refill the avatar, four text views and two star scores from the bean's getters.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pridera.R;

public class EvaluationListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private int status;
    private com.wx.retrofit.bean.CommentBean evaluation;
    // views
    private final com.wx.widget.PictureDraweeView avatarView;
    private final android.widget.TextView nicknameText;
    private final com.wx.widget.StarView starView;
    private final android.widget.TextView contentText;
    private final android.widget.TextView buyTimeText;
    private final com.wx.widget.StarView ratingStars;
    private final android.widget.TextView replyText;
    // 0x1 evaluation, 0x2 status, 0x8 everything
    private long dirtyFlags = -1L;

    public EvaluationListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves the one observable slot that setEvaluation fills;
        // mapBindings then yields eight views, all found by binding tag and all cleared.
        super(bindingComponent, root, 1);Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);rootLayout = (android.widget.LinearLayout) bindings[0];rootLayout.setTag(null);avatarView = (com.wx.widget.PictureDraweeView) bindings[1];avatarView.setTag(null);nicknameText = (android.widget.TextView) bindings[2];nicknameText.setTag(null);starView = (com.wx.widget.StarView) bindings[3];starView.setTag(null);contentText = (android.widget.TextView) bindings[4];contentText.setTag(null);buyTimeText = (android.widget.TextView) bindings[5];buyTimeText.setTag(null);ratingStars = (com.wx.widget.StarView) bindings[6];ratingStars.setTag(null);replyText = (android.widget.TextView) bindings[7];replyText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x8;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value for id 535 is unboxed on the way to setStatus, so a null throws there.
        switch(variableId) {
            case 145 :
                // accepted without being stored
                break;
            case 535 :
                setStatus((Integer) variable);
                break;
            case 176 :
                setEvaluation((com.wx.retrofit.bean.CommentBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(int status) {
        this.status = status; 
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(535);
        super.requestRebind();
    }

    public void setEvaluation(com.wx.retrofit.bean.CommentBean evaluation) {
        // Registration moves the slot 0 listener to the new bean before the field is written, so
        // the old bean stops marking this row dirty.
        updateRegistration(0, evaluation);
        this.evaluation = evaluation; 
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 exists, so any other slot yields false and no rebind.
            case 0 :
                return onChangeEvaluation((com.wx.retrofit.bean.CommentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluation(com.wx.retrofit.bean.CommentBean evaluation, int fieldId) {
        // Field id 0 is treated as the whole bean changing, and returning true lets the base class
        // schedule a rebind. Other field ids are ignored, so a notification for a single property
        // does not refresh the row.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int status = this.status;
        double evaluationRating = 0;
        String evaluationType = null;
        com.wx.retrofit.bean.CommentBean evaluation = null;
        double evaluationScore1 = 0;
        int evaluationScoreVisibility = 0;
        String evaluationDescription = null;
        String evaluationDate = null;
        String evaluationImageUrl = null;
        String evaluationComment = null;
        String replyText = null;
        String buyTimeText = null;

            evaluation = this.evaluation;

        // 0xa means status or everything. For status 0 the star and content views become INVISIBLE
        // and keep their space; for any other value, such as 3, they are VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                boolean statusInt0 = status == 0;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (statusInt0) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the score is hidden while status is 0
                evaluationScoreVisibility = statusInt0 ? View.INVISIBLE : View.VISIBLE;
        }
        // With 0x1 set and a null bean, every getter is skipped: the scores stay 0 and the strings
        // null, yet the reply and buy time format strings are still built with null arguments.
        if ((dirtyFlags & 0x9L) != 0) {

                if (evaluation != null) {
                    evaluationRating = evaluation.getRating();
                    evaluationType = evaluation.getType();
                    evaluationScore1 = evaluation.getScore();
                    evaluationDescription = evaluation.getDescription();
                    evaluationDate = evaluation.getDate();
                    evaluationImageUrl = evaluation.getImageUrl();
                    evaluationComment = evaluation.getComment();
                }
                // The local strings replyText and buyTimeText shadow the view fields, so the
                // this-qualified names are the ones that reach the views.
                replyText = this.replyText.getResources().getString(R.string.format_evaluate_colon, evaluationComment);
                buyTimeText = this.buyTimeText.getResources().getString(R.string.format_buy_time_colon, evaluationDate);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The star and content views are also written in the 0x9 block, so a status change and
            // a bean change in one pass touch them independently: one sets visibility and the
            // other sets content.
            this.starView.setVisibility(evaluationScoreVisibility);
            this.contentText.setVisibility(evaluationScoreVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The avatar loads from the bean's image URL through the widget's static helper;
            // starView gets the score and ratingStars the rating, both as doubles.
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.avatarView, evaluationImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, evaluationDescription);
            this.starView.setStarScore(evaluationScore1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, evaluationType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyTimeText, buyTimeText);
            this.ratingStars.setStarScore(evaluationRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, replyText);
        }
    }
    public static EvaluationListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_evaluation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EvaluationListBinding(bindingComponent, view);
    }
}
