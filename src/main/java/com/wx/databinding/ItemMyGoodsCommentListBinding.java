/*
 * Fills one review row from a DiscussBean: product picture, name, purchase time, star grade,
 * review text, admin reply and a strip of review pictures. setComment stores the bean and raises
 * dirty bit 1, then asks for a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock, derives labels and visibilities from the bean, and writes them all to the views
 * in one block. The admin reply is hidden when it has no content. The picture strip is hidden when
 * the bean is missing or its URL list is empty.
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

public class ItemMyGoodsCommentListBinding extends ViewDataBinding {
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
    /**
     * The bean shown by the next executeBindings pass. Null is allowed and clears the row instead
     * of leaving the previous values.
     */
    private DiscussBean comment;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMyGoodsCommentListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 8 tagged views under root into an array. Index 6 is the picture strip and
        // index 7 the admin text, so array order differs from the visual field order below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.buyTimeText = (TextView) bindings[3];
        this.buyTimeText.setTag(null);
        this.scoreView = (StarView) bindings[4];
        this.scoreView.setTag(null);
        this.evaluateText = (TextView) bindings[5];
        this.evaluateText.setTag(null);
        this.adminText = (TextView) bindings[7];
        this.adminText.setTag(null);
        this.pictureLayout = (PictureLayout) bindings[6];
        this.pictureLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass writes every view even if setComment is never called; the
        // views then show the null-comment state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing it in, so a pending bit 1 is dropped. This loses
            // nothing, because bit 2 alone already makes executeBindings rewrite every view.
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
        // Only id 111 is accepted, and it is routed through setComment. A value that is not a
        // DiscussBean throws ClassCastException at the cast. Any other id returns false and
        // changes nothing.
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
        // No fields are observed. Edits to the bean after setComment reach the views only when
        // setComment or invalidateAll is called again.
        return false;
    }

    public void setComment(DiscussBean comment) {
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
            // The flags are copied and zeroed in one locked step. A setComment that lands during
            // the rest of this pass raises bit 1 again and is handled by a later pass instead of
            // being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataGoodsName = null;
        DiscussBean comment = this.comment;
        String dataGoodsImage = null;
        double dataGrade = 0.0;
        ArrayList<String> dataPictureUrlList;
        String buyTimeTextLoadBuyTime;
        String adminTextLoadContent;
        String evaluateTextLoadContent;
        boolean isCommentNull;
        int adminTextVisibility;
        // Only bits 1 and 2 are ever stored in the field, so mask 3 means any change. With neither
        // bit set, no view is touched.
        if ((dirtyFlags & 3) != 0) {
            String dataAdminContent;
            String dataBuyTime;
            String dataContent;
            // Without a comment, every text source stays null and the grade stays 0.0. The null
            // values are still passed into the format strings below.
            if (comment != null) {
                dataBuyTime = comment.getBuyTime();
                dataGoodsName = comment.getGoodsName();
                dataGoodsImage = comment.getGoodsImage();
                dataPictureUrlList = comment.getPictureUrls();
                dataAdminContent = comment.getAdminContent();
                dataContent = comment.getContent();
                dataGrade = comment.getGrade();
            } else {
                dataContent = null;
                dataPictureUrlList = null;
                dataBuyTime = null;
                dataAdminContent = null;
            }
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
            boolean dataIsAdminContentNull = dataAdminContent == null;
            adminTextLoadContent = adminText.getResources()
                    .getString(R.string.format_admin_content, dataAdminContent);
            evaluateTextLoadContent = evaluateText.getResources()
                    .getString(R.string.format_evaluate_colon, dataContent);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= dataIsAdminContentNull ? 32 : 16;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, adminContent "thanks" shows the
            // reply line, and a null adminContent hides it.
            adminTextVisibility = dataIsAdminContentNull ? 8 : 0;
        } else {
            isCommentNull = false;
            adminTextVisibility = 0;
            dataPictureUrlList = null;
            adminTextLoadContent = null;
            evaluateTextLoadContent = null;
            buyTimeTextLoadBuyTime = null;
        }
        // isEmpty is called only when bit 4 says a comment exists and the list is non-null. A null
        // list counts as not empty, so the strip stays visible and receives null. Two URLs give
        // false and visibility 0; an empty list gives true and visibility 8.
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
            TextViewBindingAdapter.setText(this.buyTimeText, buyTimeTextLoadBuyTime);
            this.scoreView.setStarScore(dataGrade);
            TextViewBindingAdapter.setText(this.evaluateText, evaluateTextLoadContent);
            TextViewBindingAdapter.setText(this.adminText, adminTextLoadContent);
            this.adminText.setVisibility(adminTextVisibility);
            this.pictureLayout.setVisibility(pictureLayoutVisibility);
            this.pictureLayout.setPictureInfoList(dataPictureUrlList);
        }
    }

    public static ItemMyGoodsCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root view's tag must equal this layout's marker string. Any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/item_my_goods_comment_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemMyGoodsCommentListBinding(bindingComponent, view);
    }
}
