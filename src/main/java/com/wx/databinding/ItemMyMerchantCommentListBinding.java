/*
 * Binds a DiscussBean to a review row that shows two star ratings: the merchant star from
 * getMerchantStar and the review grade from getGrade. The row also shows the product picture,
 * name, purchase time, review text, admin reply and a picture strip. Setting the comment raises
 * dirty bit 1 and schedules a rebind. executeBindings then swaps the stored flags for zero under
 * the lock, computes every value from the bean, and writes them in a single block. Visibility
 * rules match the goods review row: no admin content hides the reply, and a missing bean or an
 * empty URL list hides the strip.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.DiscussBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.PictureLayout;
import com.wx.widget.StarView;
import com.pridera.R;

import java.util.ArrayList;

public class ItemMyMerchantCommentListBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: comment changed, bit 2: everything invalidated
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView adminText;
    private final TextView buyTimeText;
    private final TextView evaluateText;
    private final PictureDraweeView picture;
    public final PictureLayout pictureLayout;
    private final TextView nameText;
    private final StarView scoreView;
    private final StarView descScoreView;
    /**
     * The bean for the next pass. When it is null, both star views are given 0.0 and the texts are
     * built from null values.
     */
    private DiscussBean comment;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMyMerchantCommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 9 tagged views. The merchant star view sits at index 3, ahead of purchase time, and
        // the strip and admin text are at 7 and 8. Casting a view to the wrong widget type here
        // would fail at construction.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descScoreView = (StarView) bindings[3];
        this.descScoreView.setTag(null);
        this.buyTimeText = (TextView) bindings[4];
        this.buyTimeText.setTag(null);
        this.scoreView = (StarView) bindings[5];
        this.scoreView.setTag(null);
        this.evaluateText = (TextView) bindings[6];
        this.evaluateText.setTag(null);
        this.adminText = (TextView) bindings[8];
        this.adminText.setTag(null);
        this.pictureLayout = (PictureLayout) bindings[7];
        this.pictureLayout.setTag(null);
        setRootTag(root);
        // The constructor leaves bit 2 pending, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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
        // Uses the same variable id 111 as the goods review binding, so both rows can be filled
        // through setVariable with the same id and bean type. Unknown ids return false.
        switch (variableId) {
            case 111 :
                setComment((DiscussBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field-level change on the bean ever triggers a rebind by
        // itself.
        return false;
    }

    public void setComment(DiscussBean comment) {
        // The reference is stored before the dirty bit and the property notification, so the
        // rebind requested below reads this bean.
        this.comment = comment;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting happen together under the lock so that no concurrent
            // setComment is lost between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double dataMerchantStar = 0.0;
        String dataGoodsName = null;
        DiscussBean comment = this.comment;
        String dataGoodsImage = null;
        double dataGrade = 0.0;
        ArrayList<String> dataPictureUrlList;
        String buyTimeTextLoadBuyTime;
        boolean isCommentNull;
        int adminTextVisibility;
        String evaluateTextLoadContent;
        String adminTextLoadContent;
        if ((dirtyFlags & 3) != 0) {
            String dataContent;
            String dataAdminContent;
            String dataBuyTime;
            if (comment != null) {
                dataBuyTime = comment.getBuyTime();
                // Read only on the non-null branch. A missing comment leaves the merchant star at
                // its initial 0.0, which is then drawn as the score.
                dataMerchantStar = comment.getMerchantStar();
                dataGoodsName = comment.getGoodsName();
                dataGoodsImage = comment.getGoodsImage();
                dataPictureUrlList = comment.getPictureUrls();
                dataAdminContent = comment.getAdminContent();
                dataContent = comment.getContent();
                dataGrade = comment.getGrade();
            } else {
                dataContent = null;
                dataAdminContent = null;
                dataPictureUrlList = null;
                dataBuyTime = null;
            }
            // The null test is kept in a local because it is used twice: once for bit 4 here and
            // once below to force the strip hidden.
            isCommentNull = comment == null;
            // local bits: 4 = comment present, 8 = comment missing
            if ((dirtyFlags & 3) != 0) {
                if (isCommentNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            buyTimeTextLoadBuyTime = buyTimeText.getResources()
                    .getString(R.string.format_buy_time_colon, dataBuyTime);
            adminTextLoadContent = adminText.getResources()
                    .getString(R.string.format_admin_content, dataAdminContent);
            boolean dataIsAdminContentNull = dataAdminContent == null;
            evaluateTextLoadContent = evaluateText.getResources()
                    .getString(R.string.format_evaluate_colon, dataContent);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataIsAdminContentNull ? 32 : 16;
            }
            // 8 (View.GONE) when adminContent is null, else 0 (View.VISIBLE). An empty but
            // non-null string still shows the reply line, with only the format text.
            adminTextVisibility = dataIsAdminContentNull ? 8 : 0;
        } else {
            isCommentNull = false;
            buyTimeTextLoadBuyTime = null;
            dataPictureUrlList = null;
            adminTextVisibility = 0;
            adminTextLoadContent = null;
            evaluateTextLoadContent = null;
            dataMerchantStar = 0.0;
        }
        // The list is only examined when bit 4 marks a present comment. For a present comment with
        // a null list the result is false, so the strip stays visible.
        boolean dataIsPictureUrlListEmpty = (dirtyFlags & 4) != 0 && dataPictureUrlList != null
                ? dataPictureUrlList.isEmpty() : false;
        int pictureLayoutVisibility;
        if ((dirtyFlags & 3) != 0) {
            // no comment hides the pictures as well
            if (isCommentNull) {
                dataIsPictureUrlListEmpty = true;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataIsPictureUrlListEmpty ? 128 : 64;
            }
            pictureLayoutVisibility = dataIsPictureUrlListEmpty ? 8 : 0;
        } else {
            pictureLayoutVisibility = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.picture, dataGoodsImage);
            TextViewBindingAdapter.setText(this.nameText, dataGoodsName);
            // The merchant star and the grade go to separate StarViews. For example, merchantStar
            // 4.5 and grade 3.0 set descScoreView to 4.5 and scoreView to 3.0.
            this.descScoreView.setStarScore(dataMerchantStar);
            TextViewBindingAdapter.setText(this.buyTimeText, buyTimeTextLoadBuyTime);
            this.scoreView.setStarScore(dataGrade);
            TextViewBindingAdapter.setText(this.evaluateText, evaluateTextLoadContent);
            TextViewBindingAdapter.setText(this.adminText, adminTextLoadContent);
            this.adminText.setVisibility(adminTextVisibility);
            this.pictureLayout.setVisibility(pictureLayoutVisibility);
            this.pictureLayout.setPictureInfoList(dataPictureUrlList);
        }
    }

    public static ItemMyMerchantCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects any root whose tag is not this layout's marker, including an untagged view, by
        // throwing a RuntimeException that shows the tag.
        if (!"layout/item_my_merchant_comment_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemMyMerchantCommentListBinding(bindingComponent, view);
    }
}
