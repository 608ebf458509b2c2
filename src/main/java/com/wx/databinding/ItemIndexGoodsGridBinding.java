/*
 * Binds one GoodsItemBean onto a goods grid cell: the picture view loads the goods picture URL,
 * the name view shows the goods name, and the price view shows the price passed through the
 * format_money string resource. setItem stores the bean, sets bit 0x1, reports the change and
 * requests a rebind; invalidateAll sets 0x2. executeBindings copies and clears the mask under the
 * lock, builds the three strings when either bit is set, then writes all three views in the same
 * pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.GoodsItemBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ItemIndexGoodsGridBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final PictureDraweeView pictureView;
    private final TextView priceView;

    public ItemIndexGoodsGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below expect slot 1 to be the picture, 2 the name and 3 the price, which
        // differs from the field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit besides setItem's 0x1, and the 0x3 test in executeBindings
            // covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 228 :
                // An unknown id returns false; a value of the wrong type throws ClassCastException
                // at the cast.
                setItem((com.wx.retrofit.bean.GoodsItemBean) variable);
            break;
            default :
            variableSet = false;
                }
        return variableSet;
    }

    private GoodsItemBean mItem;

    public void setItem(GoodsItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String formattedPrice = null;
        GoodsItemBean Item = mItem;
        java.lang.String priceItemToString = null;
        java.lang.String goodsNameItemToString = null;
        java.lang.String goodsPictureUrlItemToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three values stay null, yet the price is still formatted and
            // every view is still written with those values.
            if(Item != null) {
                // read Item.goodsName
                goodsNameItemToString = Item.getGoodsName();
                goodsPictureUrlItemToString = Item.getGoodsPictureUrl();
                priceItemToString = Item.getGoodsPrice();
            }
            // getString applies the format_money resource to the price string as its single format
            // argument, so the resource decides how the price looks; when the item is null, null
            // is passed as that argument.
            formattedPrice = priceView.getResources().getString(R.string.format_money, priceItemToString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, goodsPictureUrlItemToString);
            TextViewBindingAdapter.setText(this.nameView, goodsNameItemToString);
            TextViewBindingAdapter.setText(this.priceView, formattedPrice);
        }
    }

    public static ItemIndexGoodsGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/item_index_goods_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexGoodsGridBinding(bindingComponent, view);
    }
}
