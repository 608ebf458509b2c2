/*
 * Binds one cart goods row to a CartGoodsBean, an edit-mode flag and four click listeners. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. Changes to the
 * observed item's fields arrive through onFieldChange and set finer bits. executeBindings later
 * takes a snapshot of the bits and clears them. It then recomputes only the values whose bit masks
 * match and pushes them into the views. So a count change can refresh the total text without
 * reloading the picture, name, spec or price.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.CartGoodsBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemCartChildListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because every bound view here carries a binding tag, so mapBindings
     * finds all of them by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView selectImage;
    private final ImageView deleteImage;
    private final TextView totalCountText;
    private final ImageView expandImage;
    private final PictureDraweeView pictureView;
    private final LinearLayout contentLayout;
    private final TextView nameText;
    private final PercentLinearLayout editLayout;
    private final TextView specText;
    private final TextView countText;
    private final TextView priceText;
    private final LinearLayout readOnlyLayout;
    // variables
    private CartGoodsBean cartItem;
    private boolean editMode;
    private View.OnClickListener checkClickListener;
    private View.OnClickListener countClickListener;
    private View.OnClickListener selectClickListener;
    private View.OnClickListener detailClickListener;
    /**
     * Bit layout: 0x1 cartItem, 0x2 editMode, 0x4 check, 0x8 count, 0x10 select, 0x20 detail
     * listener, 0x40 selected, 0x80 goodsBuyCount, 0x100 editBuyCount, 0x200 full rebind; the
     * initial -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemCartChildListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, the slot that setCartItem registers
        // the item in as local field id 0.
        super(bindingComponent, root, 1);
        // The array has 13 entries because the layout's tagged views are numbered 0 to 12, and
        // each index below must match that numbering or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag after mapping leaves the views' tags free, since the binding tags were
        // only needed to locate them.
        this.rootLayout.setTag(null);
        this.selectImage = (ImageView) bindings[1];
        this.selectImage.setTag(null);
        this.deleteImage = (ImageView) bindings[10];
        this.deleteImage.setTag(null);
        this.totalCountText = (TextView) bindings[11];
        this.totalCountText.setTag(null);
        this.expandImage = (ImageView) bindings[12];
        this.expandImage.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[2];
        this.pictureView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.editLayout = (PercentLinearLayout) bindings[5];
        this.editLayout.setTag(null);
        this.specText = (TextView) bindings[6];
        this.specText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.readOnlyLayout = (LinearLayout) bindings[9];
        this.readOnlyLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x200 appears in every mask tested in
                // executeBindings, so it alone triggers every branch.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // binding variable ids
        switch(variableId) {
            // Ids not listed fall through to false, which tells the caller this binding has no
            // such variable.
            case 78 :
                setCartItem((CartGoodsBean) variable);
                return true;
            case 258 :
                setEditMode((boolean) variable);
                return true;
            case 245 :
                setCheckClickListener((View.OnClickListener) variable);
                return true;
            case 431 :
                setCountClickListener((View.OnClickListener) variable);
                return true;
            case 465 :
                setSelectClickListener((View.OnClickListener) variable);
                return true;
            case 221 :
                setDetailClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setCartItem(CartGoodsBean cartItem) {
        // Registers the item as observed in slot 0 so its property changes reach onFieldChange;
        // passing a new item replaces the old registration.
        updateRegistration(0, cartItem);
        this.cartItem = cartItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        // Views are not touched here; they change only when the scheduled executeBindings runs.
        super.requestRebind();
    }
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setCheckClickListener(View.OnClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    public void setCountClickListener(View.OnClickListener countClickListener) {
        this.countClickListener = countClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }
    public void setSelectClickListener(View.OnClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }
    public void setDetailClickListener(View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (cartItem) is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((CartGoodsBean) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChange(CartGoodsBean cartItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole object, so it marks the item dirty as if
            // it had been set again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Unlike 0x1, this bit reaches only the total count text, not the picture, name, spec
            // or price.
            case 165: {
                // editBuyCount
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // This bit reaches both the total count text and the formatted count text.
            case 220: {
                // goodsBuyCount
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // This bit reaches only the check drawable.
            case 463: {
                // selected
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Other field ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartItemGoodsPictureUrl = null;
        int editMode = 0;
        String cartItemProductSpecStr = null;
        String cartItemGoodsName = null;
        String priceResourcesStringFormatCattle = null;
        Drawable selectedBoolean = null;
        String stringValueOfItemGoodsBuyCount = null;
        String countResourcesStringFormatCount = null;
        com.wx.retrofit.bean.CartGoodsBean cartItem = this.cartItem;
        String cartItemGoodsBuyCountCartItemEditBuyCount = null;
        android.view.View.OnClickListener selectClickListener = this.selectClickListener;
        boolean cartItemSelected = false;
        int editModeI0 = 0;
        int intValueOfItemGoodsBuyCount = 0;
        int cartItemGoodsBuyCount = 0;
        String cartItemPrice = null;
        boolean editMode_ = this.editMode;
        android.view.View.OnClickListener detailClickListener = this.detailClickListener;
        int cartItemEditBuyCount = 0;
        android.view.View.OnClickListener countClickListener = this.countClickListener;
        android.view.View.OnClickListener checkClickListener = this.checkClickListener;

        // Masks the item, selected, goodsBuyCount, editBuyCount and full-rebind bits; the listener
        // and editMode bits skip this whole block.
        if ((dirtyFlags & 0x3c1L) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {


                    // With a null item, selected stays false and the unchecked drawable is shown.
                    if (cartItem != null) {
                        // read cartItem.selected
                        cartItemSelected = cartItem.isSelected();
                    }


                    if ((dirtyFlags & 0x241L) != 0) {
                        if (cartItemSelected) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }


                    // read cartItem.selected ? @drawable/ic_selected_checked : @drawable/ic_selected_unchecked
                    selectedBoolean = cartItemSelected ? android.databinding.DynamicUtil.getDrawableFromResource(selectImage, R.drawable.ic_selected_checked) : android.databinding.DynamicUtil.getDrawableFromResource(selectImage, R.drawable.ic_selected_unchecked);
            }
            // Only a whole-item change or a full rebind refreshes these four fields; with a null
            // item they stay null and the price format receives a null argument.
            if ((dirtyFlags & 0x201L) != 0) {


                    if (cartItem != null) {
                        // read cartItem.goodsPictureUrl
                        cartItemGoodsPictureUrl = cartItem.getGoodsPictureUrl();
                        // read cartItem.productSpecStr
                        cartItemProductSpecStr = cartItem.getProductSpecStr();
                        // read cartItem.goodsName
                        cartItemGoodsName = cartItem.getGoodsName();
                        // read cartItem.price
                        cartItemPrice = cartItem.getPrice();
                    }


                    // read @string/format_cattle
                    priceResourcesStringFormatCattle = priceText.getResources().getString(R.string.format_cattle, cartItemPrice);
            }
            // Either count bit, a whole-item change or a full rebind refreshes the counts; a null
            // item leaves both at 0.
            if ((dirtyFlags & 0x381L) != 0) {


                    if (cartItem != null) {
                        // read cartItem.goodsBuyCount
                        cartItemGoodsBuyCount = cartItem.getGoodsBuyCount();
                        // read cartItem.editBuyCount
                        cartItemEditBuyCount = cartItem.getEditBuyCount();
                    }


                // Excludes 0x100, so a change to editBuyCount alone does not reformat countText.
                if ((dirtyFlags & 0x281L) != 0) {

                        // read String.valueOf(cartItem.goodsBuyCount)
                        stringValueOfItemGoodsBuyCount = String.valueOf(cartItemGoodsBuyCount);


                        // read @string/format_count
                        countResourcesStringFormatCount = countText.getResources().getString(R.string.format_count, stringValueOfItemGoodsBuyCount);
                }


                    // For example goodsBuyCount 2 and editBuyCount 3 give the text "5" for
                    // totalCountText; with a null item it shows "0".
                    intValueOfItemGoodsBuyCount = cartItemGoodsBuyCount + cartItemEditBuyCount;


                    // read String.valueOf(cartItem.goodsBuyCount + cartItem.editBuyCount)
                    cartItemGoodsBuyCountCartItemEditBuyCount = String.valueOf(intValueOfItemGoodsBuyCount);
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                if (editMode_) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }


            // read editMode ? View.GONE : View.VISIBLE
            editModeI0 = editMode_ ? View.GONE : View.VISIBLE;
            // read editMode ? View.VISIBLE : View.GONE
            editMode = editMode_ ? View.VISIBLE : View.GONE;
        }
        // Each listener is reapplied only when its own bit or the full-rebind bit is set; a null
        // listener removes the previous one.
        if ((dirtyFlags & 0x210L) != 0) {
            this.selectImage.setOnClickListener(selectClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectImage, selectedBoolean);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.deleteImage.setOnClickListener(countClickListener);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountText, cartItemGoodsBuyCountCartItemEditBuyCount);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.expandImage.setOnClickListener(checkClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.pictureView.setOnClickListener(detailClickListener);
            // The same detail listener serves both the picture and the content area.
            this.contentLayout.setOnClickListener(detailClickListener);
        }
        // The picture and three texts are written only under the mask that computed them above, so
        // stale nulls never overwrite valid values.
        if ((dirtyFlags & 0x201L) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, cartItemGoodsPictureUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cartItemGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.specText, cartItemProductSpecStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceResourcesStringFormatCattle);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.editLayout.setVisibility(editModeI0);
            this.readOnlyLayout.setVisibility(editMode);
        }
        // Uses the narrower mask so countText is written only when the value above was actually
        // recomputed.
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countResourcesStringFormatCount);
        }
    }
    public static ItemCartChildListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view inflated from a different layout throws
        // instead of being cast into the wrong fields.
        if (!"layout/item_cart_child_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartChildListBinding(bindingComponent, view);
    }
}
