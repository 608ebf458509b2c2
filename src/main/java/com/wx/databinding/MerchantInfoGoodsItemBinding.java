/*
 * Binds a goods row showing a picture, a name, a price, an original price drawn in a divider
 * color, and a sales count. setGoods stores the Goods, ORs 0x1 into mDirtyFlags and requests a
 * rebind, while invalidateAll sets 0x2. When either bit is set, executeBindings reads five strings
 * from the Goods. It formats the price, the original price and the sales count through string
 * resources and TextFormat, then writes all five text and picture views together.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.Goods;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MerchantInfoGoodsItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Goods goods;
    private long mDirtyFlags = -1;
    private final PercentLinearLayout rootLayout;
    private final PictureDraweeView pictureView;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView originalPriceView;
    private final TextView salesView;


    public MerchantInfoGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views are collected by tag: the root at 0, the picture at 1, the name at 2, the
        // price at 3, the original price at 4 and the sales count at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.originalPriceView = (TextView) bindings[4];
        this.originalPriceView.setTag(null);
        this.salesView = (TextView) bindings[5];
        this.salesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Full refresh is 0x2 here, and every check in executeBindings uses mask 0x3, so this
            // bit and setGoods' bit act the same way.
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
        switch(variableId) {
            case 315 :
                setGoods((Goods) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    public void setGoods(Goods goods) {
        // There is no equality check, so setting the same Goods again still triggers a full
        // rebind.
        this.goods = goods;
        synchronized(this) {
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so any setGoods call during the pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pictureUrl = null;
        java.lang.String sales = null;
        com.wx.retrofit.bean.Goods goods = this.goods;
        java.lang.String name = null;
        java.lang.String originalPriceStr = null;
        java.lang.CharSequence originalPriceFormated = null;
        java.lang.String price = null;
        java.lang.String priceFormated = null;
        java.lang.String originalPrice = null;
        java.lang.CharSequence salesFormated = null;
        java.lang.String salesStr = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null goods leaves all five strings null, and the formatting steps below still
                // run with those nulls.
                if (goods != null) {
                    // read goods.pictureUrl
                    pictureUrl = goods.getGoodsPictureUrl();
                    // read goods.sales
                    sales = goods.getSalesVolume();
                    // read goods.name
                    name = goods.getGoodsName();
                    // read goods.price
                    price = goods.getGoodsPrice();
                    // read goods.originalPrice
                    originalPrice = goods.getOriginalPrice();
                }


                // read TextFormat.formatCount(sales)
                salesFormated = TextFormat.formatCount(sales);
                // read @{String.format(@string/format_money, price)}
                priceFormated = priceView.getResources().getString(R.string.format_money,
                        price);

                // read @{String.format(@string/format_original_money, originalPrice)}
                originalPriceStr = originalPriceView.getResources().getString(R.string.format_original_money,
                        originalPrice);
                // read @{String.format(@string/format_sales_volume, TextFormat.formatCount(sales))}
                salesStr = salesView.getResources().getString(R.string.format_sales_volume,
                        salesFormated);


                // Sales go through two steps: TextFormat.formatCount first, then the
                // format_sales_volume resource. The original price is formatted first and then
                // colored with colorDivider read through the view. That is why
                // originalPriceFormated is a CharSequence while priceFormated is a String.
                originalPriceFormated = TextFormat.colorText(originalPriceStr,
                        DynamicUtil.getColorFromResource(originalPriceView, R.color.colorDivider));
        }
        // batch bindings
        if ((dirtyFlags & 0x3L) != 0) {
         // All five views are updated in one batch whenever 0x1 or 0x2 is set. There is no bit per
         // field, so every setGoods call rewrites every view.
         PictureDraweeView.loadPictureUrl(this.pictureView, pictureUrl);
         TextViewBindingAdapter.setText(this.nameView, name);
         TextViewBindingAdapter.setText(this.priceView, priceFormated);
         // This view gets the colored CharSequence returned by TextFormat.colorText, not the plain
         // formatted string.
         TextViewBindingAdapter.setText(this.originalPriceView, originalPriceFormated);
         TextViewBindingAdapter.setText(this.salesView, salesStr);
        }

        // end batch
    }
        public static MerchantInfoGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root must carry this exact layout tag; any other tag, including null, throws a
            // RuntimeException.
            if (!"layout/item_merchant_info_goods_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MerchantInfoGoodsItemBinding(bindingComponent, view);
        }
}
