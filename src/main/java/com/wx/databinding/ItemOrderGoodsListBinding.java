/*
 * Fills a product line of an order from a GoodsItem: picture, name, spec text, buy count and
 * price. The flow matches the order-comment goods row. setGoods sets dirty bit 1 and requests a
 * rebind. executeBindings then takes the flags under the lock, formats the count and price through
 * string resources, and writes every view. Here the picture view is private rather than public.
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

public class ItemOrderGoodsListBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: goods changed, bit 2: everything invalidated
    private long dirtyFlags = -1;
    /**
     * Current item. A null value gives null texts and a null picture URL.
     */
    private GoodsItem goods;
    private final TextView countText;
    private final TextView goodsNameText;
    private final PictureDraweeView picture;
    private final TextView priceText;
    private final LinearLayout rootLayout;
    private final TextView specText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOrderGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 6 tagged views in visual order: the root, picture, name, spec, count and price.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.goodsNameText = (TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.specText = (TextView) bindings[3];
        this.specText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 instead of ORing it in; bit 2 by itself forces a full refresh.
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
            // Shares id 363 and the GoodsItem type with the order-comment goods row, so one
            // setVariable call can fill either row type.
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
        // Returning false means in-place edits to the item are not noticed.
        return false;
    }

    public void setGoods(GoodsItem goods) {
        // The reference is written before the dirty bit so the requested rebind sees it.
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
            // Copy and clear happen as one locked step, so a concurrent set is picked up by the
            // next pass instead of lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsItem goods = this.goods;
        String goodsGoodsPictureUrl = null;
        String countTextLoadBuyCount = null;
        String goodsGoodsPrice = null;
        String goodsBuyCount = null;
        String goodsProductSpecStr = null;
        String goodsGoodsName = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves every value null, and the views are still written with them.
            if (goods != null) {
                goodsBuyCount = goods.getBuyCount();
                goodsGoodsPictureUrl = goods.getGoodsPictureUrl();
                goodsGoodsName = goods.getGoodsName();
                goodsProductSpecStr = goods.getProductSpecStr();
                goodsGoodsPrice = goods.getGoodsPrice();
            }
            if ((dirtyFlags & 3) != 0) {
                // With a null count, String.valueOf yields "null". A count of "5" passes through
                // unchanged to the format step below.
                countTextLoadBuyCount = String.valueOf(goodsBuyCount);
            }
        }
        // Declared null and filled only when bit 1 or 2 is set; otherwise nothing below reads it.
        String priceTextLoadGoodsPrice = null;
        if ((dirtyFlags & 3) != 0) {
            priceTextLoadGoodsPrice = this.priceText.getResources()
                    .getString(R.string.format_cattle, goodsGoodsPrice);
            // Overwrites the raw count with the R.string.format_count text, so countText never
            // shows the bare value.
            countTextLoadBuyCount = this.countText
                    .getResources()
                    .getString(R.string.format_count, countTextLoadBuyCount);
        }
        // Runs only when bit 1 or 2 was set, writing the picture first and then the four texts.
        if ((dirtyFlags & 3) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.picture, goodsGoodsPictureUrl);
            TextViewBindingAdapter.setText(this.goodsNameText, goodsGoodsName);
            TextViewBindingAdapter.setText(this.specText, goodsProductSpecStr);
            TextViewBindingAdapter.setText(this.countText, countTextLoadBuyCount);
            TextViewBindingAdapter.setText(this.priceText, priceTextLoadGoodsPrice);
        }
    }

    public static ItemOrderGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws a RuntimeException naming the tag when the root is not tagged with this layout's
        // marker.
        if (!"layout/item_order_goods_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemOrderGoodsListBinding(bindingComponent, view);
    }
}
