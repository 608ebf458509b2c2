/*
 * Binds two ActionItem values and a title string onto a wallet coupon screen: the exchange item
 * drives an image, the coupon item drives a detail text, and the string drives the title text.
 * Each setter stores its value, sets one dirty bit under the object lock, notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits in one locked step and writes
 * only the views whose masks overlap them. The constructor calls invalidateAll, so the first pass
 * writes every view, and bind refuses any root whose tag is not this layout's.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class WalletCattleCouponBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no child bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and recycler ids to binding slots 4 and 5, which the static block at the
     * end fills; views in these slots are looked up by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView detailText;
    public final RefreshRecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView titleView;
    // variables
    private com.wx.basic.ActionItem cattleCoupon;
    private com.wx.basic.ActionItem exchangeInfo;
    private String title;

    public WalletCattleCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots. Slots 0 to 3 are the tagged views this class writes, and their tags are
        // cleared once they are found; slots 4 and 5 come from sViewsWithIds and are only exposed.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText = (android.widget.TextView) bindings[3];
        this.detailText.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 start value is replaced at once by invalidateAll in the constructor. Bit 0x1 is
     * cattleCoupon, 0x2 is exchangeInfo, 0x4 is title and 0x8 means rebind everything.
     */
    private long dirtyFlags = -1;

    /**
     * Marks only the full rebind bit. Each mask in executeBindings() includes 0x8, so every view is written on
     * the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids from the generated BR class
        switch (variableId) {
            case 444 :
                setCattleCoupon((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setExchangeInfo((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so the next pass reads the new value. Setting
     * the same value again still marks the views dirty.
     */
    public void setCattleCoupon(com.wx.basic.ActionItem CattleCoupon) {
        this.cattleCoupon = CattleCoupon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setExchangeInfo(com.wx.basic.ActionItem ExchangeInfo) {
        this.exchangeInfo = ExchangeInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the pass sets its bit
        // for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cattleCouponName = null;
        com.wx.basic.ActionItem cattleCoupon = this.cattleCoupon;
        android.view.View.OnClickListener cattleCouponOnItemClick = null;
        com.wx.basic.ActionItem exchangeInfo = this.exchangeInfo;
        int exchangeInfoVisibleGoneVisibleInvisible = 0;
        android.view.View.OnClickListener exchangeInfoOnItemClick = null;
        android.graphics.drawable.Drawable exchangeInfoIcon = null;
        java.lang.String title = this.title;
        boolean exchangeInfoExchangeInfoIsNullBoolean = false;

        // 0x9 is the coupon bit or the full-rebind bit. With a null coupon the name and listener
        // stay null, so detailText is given null text and loses its click listener.
        if ((dirtyFlags & 0x9L) != 0) {
            if (cattleCoupon != null) {
                // read cattleCoupon.name
                cattleCouponName = cattleCoupon.text;
                // read cattleCoupon.onItemClick
                cattleCouponOnItemClick = cattleCoupon.clickListener;
            }
        }
        // 0xa is the exchangeInfo bit or the full-rebind bit; the null test here decides both the
        // visibility and whether the icon and listener are read.
        if ((dirtyFlags & 0xaL) != 0) {

                // read exchangeInfo == null
                exchangeInfoExchangeInfoIsNullBoolean = exchangeInfo == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(exchangeInfoExchangeInfoIsNullBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read exchangeInfo == null ? View.INVISIBLE : View.VISIBLE
            exchangeInfoVisibleGoneVisibleInvisible = ((exchangeInfoExchangeInfoIsNullBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            if (exchangeInfo != null) {
                // read exchangeInfo.onItemClick
                exchangeInfoOnItemClick = exchangeInfo.clickListener;
                // read exchangeInfo.icon
                exchangeInfoIcon = exchangeInfo.icon;
            }
        }

        // The listener, drawable and visibility are written together, so a new exchange item never
        // shows the old icon or click handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.imageView.setOnClickListener(exchangeInfoOnItemClick);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, exchangeInfoIcon);
            this.imageView.setVisibility(exchangeInfoVisibleGoneVisibleInvisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.detailText.setOnClickListener(cattleCouponOnItemClick);
            TextViewBindingAdapter.setText(this.detailText, cattleCouponName);
        }
        // 0xc is the title bit or the full-rebind bit; only title changes and full rebinds touch
        // the title view.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public static WalletCattleCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // before a binding is built.
        if (!"layout/activity_wallet_cattle_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletCattleCouponBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

}
