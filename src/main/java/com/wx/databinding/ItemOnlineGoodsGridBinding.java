/*
 * Fills a goods grid cell from a GoodsItemBean: picture, name, price text and an icon shown only
 * for goods that support online ordering. setGoods records the bean, raises dirty bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then reads the
 * bean once and writes all four views together. A null bean clears the name and picture and hides
 * the icon.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.GoodsItemBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ItemOnlineGoodsGridBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: goods changed, bit 2: everything invalidated
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final ImageView supportIcon;
    private final PictureDraweeView pictures;
    private final TextView goodPrice;
    private final TextView goodsName;
    /**
     * Current bean. Null is accepted and yields empty values, with the icon hidden.
     */
    private GoodsItemBean goods;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOnlineGoodsGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Looks up 5 tagged views: the root, picture, name, price and icon, at indexes 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictures = (PictureDraweeView) bindings[1];
        this.pictures.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodPrice = (TextView) bindings[3];
        this.goodPrice.setTag(null);
        this.supportIcon = (ImageView) bindings[4];
        this.supportIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 2. Bit 2 alone is enough for executeBindings to refresh
            // all four views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 228 sets the goods. The cast throws if the value is not a GoodsItemBean, and
        // other ids return false.
        switch(variableId) {
            case 228 :
                setGoods((GoodsItemBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing on the bean is observed, so changing it in place needs another setGoods call to
        // show.
        return false;
    }

    public void setGoods(GoodsItemBean goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-reset under the lock. A setGoods that arrives afterwards raises bit 1 for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String goodPriceLoadGoodsPrice = null;
        GoodsItemBean goods = this.goods;
        int supportIconVisible = 0;
        String goodsGoodsName = null;
        String goodsGoodsPictureUrl = null;
        if ((dirtyFlags & 3) != 0) {
            boolean goodsShowSupportOnlineOrder;
            String goodsGoodsPrice;
            if (goods != null) {
                goodsGoodsName = goods.getGoodsName();
                goodsShowSupportOnlineOrder = goods.showSupportOnlineOrder();
                goodsGoodsPictureUrl = goods.getGoodsPictureUrl();
                goodsGoodsPrice = goods.getGoodsPrice();
            } else {
                // With no bean, online ordering counts as unsupported, so the icon ends up hidden.
                goodsGoodsPrice = null;
                goodsGoodsName = null;
                goodsGoodsPictureUrl = null;
                goodsShowSupportOnlineOrder = false;
            }
            // local bits: 8 = online order supported, 4 = not supported
            if ((dirtyFlags & 3) != 0) {
                if(goodsShowSupportOnlineOrder) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The mapping is the reverse of the admin-text rule in the review rows. true gives 0
            // (View.VISIBLE) and false gives 8 (View.GONE).
            supportIconVisible = goodsShowSupportOnlineOrder ? 0 : 8;
            // The price is always wrapped in R.string.format_cattle, even when it is null.
            goodPriceLoadGoodsPrice = goodPrice.getResources()
                    .getString(R.string.format_cattle, goodsGoodsPrice);
        }
        // Skipped entirely when neither bit 1 nor bit 2 is set, leaving the cell as it was.
        if ((dirtyFlags & 3) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.pictures, goodsGoodsPictureUrl);
            TextViewBindingAdapter.setText(this.goodsName, goodsGoodsName);
            TextViewBindingAdapter.setText(this.goodPrice, goodPriceLoadGoodsPrice);
            this.supportIcon.setVisibility(supportIconVisible);
        }
    }

    public static ItemOnlineGoodsGridBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws a RuntimeException for a root whose tag is not this layout's marker.
        if (!"layout/item_online_goods_grid_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemOnlineGoodsGridBinding(bindingComponent, view);
    }
}
