/*
 * Binds one GoodsItem and a checked flag to a goods row with a selection icon, a picture and four
 * texts. setGoods() marks bit 0x1, setChecked() marks 0x2, and invalidateAll() marks 0x4.
 * executeBindings() refreshes the goods texts and picture under mask 0x5 and the selection
 * drawable under mask 0x6, so changing one variable leaves the other's views untouched.
 */
package com.wx.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.wx.retrofit.bean.GoodsItem;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ItemOrderServiceGoodsListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView ivSelected;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvSpec;
    private final android.widget.TextView tvQuantity;
    private final android.widget.TextView tvPrice;
    // variables
    private com.wx.retrofit.bean.GoodsItem mGoods;
    /**
     * Defaults to false, so a full rebind before setChecked() shows ic_selected_unchecked.
     */
    private boolean mChecked;

    public ItemOrderServiceGoodsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, ivSelected, ivPicture and the four TextViews. Each has its tag
        // cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.ivSelected = ((android.widget.ImageView) bindings[1]);
        this.ivSelected.setTag(null);
        this.ivPicture = ((com.wx.widget.PictureDraweeView) bindings[2]);
        this.ivPicture.setTag(null);
        this.tvName = ((android.widget.TextView) bindings[3]);
        this.tvName.setTag(null);
        this.tvSpec = ((android.widget.TextView) bindings[4]);
        this.tvSpec.setTag(null);
        this.tvQuantity = ((android.widget.TextView) bindings[5]);
        this.tvQuantity.setTag(null);
        this.tvPrice = ((android.widget.TextView) bindings[6]);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which lies in both masks used by executeBindings().
            mDirtyFlags = 0x4L;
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
            case 363 :
                setGoods((com.wx.retrofit.bean.GoodsItem) variable);
                break;
            case 463 :
                setChecked((boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears only in mask 0x5, so the selection icon is not redrawn.
     */
    public void setGoods(com.wx.retrofit.bean.GoodsItem Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }


    /**
     * Bit 0x2 appears only in mask 0x6, so texts and picture keep their current values.
     */
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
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
            // Snapshot and clear under the lock; bits set by a setter during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsBuyCount = null;
        String goodsPictureUrl = null;
        String goodsName = null;
        String goodsProductSpecStr = null;
        String goodsPrice = null;
        GoodsItem goods = mGoods;
        boolean checked = mChecked;
        String priceText;
        String quantityText;

        // Runs when the goods changed or a full rebind is pending; a null goods leaves all five
        // strings null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (goods != null) {
                goodsBuyCount = goods.getBuyCount();
                goodsPictureUrl = goods.getGoodsPictureUrl();
                goodsName = goods.getGoodsName();
                goodsProductSpecStr = goods.getProductSpecStr();
                goodsPrice = goods.getGoodsPrice();
            }
            // String.valueOf turns a null buy count into the text "null", which then fills
            // format_count.
            String buyCountText = String.valueOf(goodsBuyCount);
            // The price string is passed to format_cattle unchanged.
            priceText = tvPrice.getResources().getString(R.string.format_cattle, goodsPrice);
            quantityText = tvQuantity.getResources().getString(R.string.format_count, buyCountText);
        } else {
            goodsProductSpecStr = null;
            priceText = null;
            goodsPictureUrl = null;
            quantityText = null;
            goodsName = null;
        }
        Drawable selectedDrawable;
        if((dirtyFlags & 0x6L) != 0){
            // Records the chosen drawable as bit 0x10 (checked) or 0x8 (unchecked).
            if((dirtyFlags & 0x6L) != 0) {
                if(checked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Loads the drawable for the current state through ivSelected; for example, checked
            // true gives ic_selected_checked.
            selectedDrawable = checked ? android.databinding.DynamicUtil.getDrawableFromResource(ivSelected, R.drawable.ic_selected_checked)
                    : android.databinding.DynamicUtil.getDrawableFromResource(ivSelected, R.drawable.ic_selected_unchecked);
        } else {
            selectedDrawable = null;
        }

        if((dirtyFlags & 0x6L) != 0){
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivSelected, selectedDrawable);
        }

        if((dirtyFlags & 0x5L) != 0){
            android.databinding.adapters.TextViewBindingAdapter.setText(tvName, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvSpec, goodsProductSpecStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvQuantity, quantityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvPrice, priceText);
            PictureDraweeView.loadResizedPictureUrl(ivPicture, goodsPictureUrl);
        }
    }

    public static ItemOrderServiceGoodsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/item_order_service_goods_list_0" throws a
        // RuntimeException.
        if (!"layout/item_order_service_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderServiceGoodsListBinding(bindingComponent, view);
    }
    /**
     * Public, unlike the other views; the constructor fills it from slot 2.
     */
    public final com.wx.widget.PictureDraweeView ivPicture;
}
