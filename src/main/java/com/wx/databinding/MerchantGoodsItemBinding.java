/*
 * Binds a goods row from a single Goods object: a picture, a name, a formatted price and an
 * online-order icon that is shown or hidden. setGoods is the only setter. It ORs 0x1 into
 * mDirtyFlags, while 0x2 is the full-refresh bit set by invalidateAll. executeBindings copies and
 * clears the bits under the lock. If either bit is set, it reads four values from the Goods,
 * formats the price and then writes every view in one batch.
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

import com.wx.retrofit.bean.Goods;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class MerchantGoodsItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Goods goods;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final PictureDraweeView pictureView;
    private final TextView nameView;
    private final TextView priceView;
    private final ImageView onlineOrderView;


    public MerchantGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views are collected by tag: the root at 0, the picture at 1, the name at 2, the
        // price at 3 and the online-order icon at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.onlineOrderView = (ImageView) bindings[4];
        this.onlineOrderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Every check in executeBindings uses mask 0x3, so this bit and setGoods' bit 0x1 lead
            // to the same full update.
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
        this.goods = goods;
        // Nothing checks whether the new Goods equals the old one, so passing the same object
        // again still marks the row dirty and rebinds it.
        synchronized(this) {
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int OnlineOrderViewAndroidViewVISIBLEAndroidViewGONE = 0;
        java.lang.String pictureUrl = null;
        java.lang.String price = null;
        java.lang.String name = null;
        com.wx.retrofit.bean.Goods goods = this.goods;
        boolean onlineOrder = false;
        java.lang.String priceFormated = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null goods leaves pictureUrl, price and name null and onlineOrder false. As a
                // result the icon is hidden and the price string is built with a null argument.
                if (goods != null) {
                    // read goods.pictureUrl
                    pictureUrl = goods.getGoodsPictureUrl();
                    // read goods.price
                    price = goods.getGoodsPrice();
                    // read goods.name
                    name = goods.getGoodsName();
                    // read goods.onlineOrder
                    onlineOrder = goods.showSupportOnlineOrder();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // batch bindings

                            if ((dirtyFlags & 0x3L) != 0) {
                             // record which branch of the conditional applies
                             dirtyFlags |= onlineOrder ? 0x8L : 0x4L;
                            }
                     // end batch
                }


                // read @{String.format(@string/format_cattle, price)}
                priceFormated = priceView.getResources().getString(R.string.format_cattle,
                        price);

                // When onlineOrder is true the icon is VISIBLE; when it is false the icon is GONE,
                // so a hidden icon takes up no space in the row.
                if ((dirtyFlags & 0x3L) != 0) {
                    // batch bindings

                            // read onlineOrder ? VISIBLE : GONE
                            OnlineOrderViewAndroidViewVISIBLEAndroidViewGONE = ((onlineOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                     // end batch
                }
        }
        // batch bindings
        if ((dirtyFlags & 0x3L) != 0) {
         // All four views are written together whenever 0x1 or 0x2 is set. The price view shows
         // the format_cattle string filled with the price, not the raw price. The picture loader
         // is a static call that takes the view and the URL, and it receives null when goods is
         // null.
         PictureDraweeView.loadPictureUrl(this.pictureView, pictureUrl);
         TextViewBindingAdapter.setText(this.nameView, name);
         TextViewBindingAdapter.setText(this.priceView, priceFormated);
         this.onlineOrderView.setVisibility(OnlineOrderViewAndroidViewVISIBLEAndroidViewGONE);
        }

        // end batch
    }
        public static MerchantGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root must carry this exact layout tag, or a RuntimeException is thrown.
            if (!"layout/item_merchant_goods_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MerchantGoodsItemBinding(bindingComponent, view);
        }
}
