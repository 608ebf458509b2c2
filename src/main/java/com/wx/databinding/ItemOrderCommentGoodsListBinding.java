/*
 * Shows one product inside an order being reviewed: picture, name, spec text, a formatted buy
 * count and a formatted price, all from a GoodsItem. setGoods stores the item, raises dirty bit 1
 * and requests a rebind. executeBindings takes the flags under the lock, reads the item once,
 * builds the count and price labels from string resources, and writes all five views. The picture
 * view is a public field.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.GoodsItem;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ItemOrderCommentGoodsListBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: goods changed, bit 2: everything invalidated
    private long dirtyFlags = -1;
    /**
     * The item for the next pass. Null is accepted and clears the texts and picture.
     */
    private GoodsItem goods;
    private final TextView countText;
    private final TextView goodsNameText;
    public final PictureDraweeView picture;
    private final TextView priceText;
    private final LinearLayout rootLayout;
    private final TextView specText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOrderCommentGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 6 views, from the root at 0 to the price text at 5. The picture at index 1 is
        // assigned last here, which has no effect on the result.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.specText = (TextView) bindings[3];
        this.specText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting 2 outright is enough, because bit 2 alone makes executeBindings redo every
            // label.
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
        switch (variableId) {
            // Id 363 selects the goods item. Other ids return false, and a wrong value type throws
            // at the cast.
            case 363 :
                setGoods((GoodsItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the views change only through setGoods or
        // invalidateAll.
        return false;
    }

    public void setGoods(GoodsItem goods) {
        // Stored first so the pass started by requestRebind below reads the new item.
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are swapped for zero under the lock, so a setGoods during this pass schedules
            // its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsItem goods = this.goods;
        String priceTextLoadGoodsPrice = null;
        String goodsProductSpecStr = null;
        String countTextLoadBuyCount = null;
        String goodsGoodsName = null;
        String goodsBuyCount = null;
        String goodsGoodsPrice = null;
        String goodsGoodsPictureUrl = null;
        if ((dirtyFlags & 3) != 0) {
            // Without an item, all five source strings stay null.
            if (goods != null) {
                goodsBuyCount = goods.getBuyCount();
                goodsGoodsPictureUrl = goods.getGoodsPictureUrl();
                goodsGoodsName = goods.getGoodsName();
                goodsProductSpecStr = goods.getProductSpecStr();
                goodsGoodsPrice = goods.getGoodsPrice();
            }
            if ((dirtyFlags & 3) != 0) {
                // goodsBuyCount is a String, so this resolves to String.valueOf(Object). A null
                // count becomes the four-letter text "null" before formatting, while a count of
                // "2" stays "2".
                countTextLoadBuyCount = String.valueOf(goodsBuyCount);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            priceTextLoadGoodsPrice = this.priceText.getResources()
                    .getString(R.string.format_cattle, goodsGoodsPrice);
            // Reuses the same local, replacing the raw count with the R.string.format_count text.
            // Only this formatted value reaches countText.
            countTextLoadBuyCount = this.countText
                    .getResources()
                    .getString(R.string.format_count, countTextLoadBuyCount);
        }
        // All five views are written together. The picture is loaded through the static helper,
        // even with a null URL.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.goodsNameText, goodsGoodsName);
            TextViewBindingAdapter.setText(this.specText, goodsProductSpecStr);
            TextViewBindingAdapter.setText(this.countText, countTextLoadBuyCount);
            TextViewBindingAdapter.setText(this.priceText, priceTextLoadGoodsPrice);
            PictureDraweeView.loadResizedPictureUrl(this.picture, goodsGoodsPictureUrl);
        }
    }

    public static ItemOrderCommentGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only a root tagged with this layout's marker. Otherwise it throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_order_comment_goods_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemOrderCommentGoodsListBinding(bindingComponent, view);
    }
}
