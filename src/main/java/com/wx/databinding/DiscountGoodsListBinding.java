/*
 * Binds one discount goods row by writing three string variables, name, title and price, into
 * three text views, with price first passed through a color formatter. Each setter records a bit
 * in dirtyFlags and asks the base class for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose own bit, or the all-views bit 0x8, is set. The
 * constructor's invalidateAll call makes the first pass fill every view. Nothing here observes the
 * values, so the views change only through the setters.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pridera.R;

public class DiscountGoodsListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The buy view has no binding expression, so mapBindings finds it by id and stores it at
        // index 4; that is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.tvBuy, 4);
    }
    // views
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    // variables
    private String name;
    private String title;
    private String price;
    // views
    private final android.widget.TextView titleText;
    private final android.widget.TextView priceText;
    public final android.widget.TextView buyText;
    public final android.widget.TextView nameText;
    // 0x1 name, 0x2 title, 0x4 price, 0x8 everything
    private long dirtyFlags = -1L;

    public DiscountGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's five views into an array by binding index, and views 1
        // to 3 have their tags cleared once they are held.
        super(bindingComponent, root, 0);Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];rootLayout.setTag(null);titleText = (android.widget.TextView) bindings[1];titleText.setTag(null);priceText = (android.widget.TextView) bindings[3];priceText.setTag(null);buyText = (android.widget.TextView) bindings[4];nameText = (android.widget.TextView) bindings[2];nameText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x8;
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
        // An unknown id returns false so the caller knows the variable is not part of this layout;
        // a non-String value for a known id fails on the cast.
        switch(variableId) {
            case 394 :
                setName((String) variable);
                break;
            case 527 :
                setTitle((String) variable);
                break;
            case 369 :
                setPrice((String) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setName(String name) {
        this.name = name; 
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title; 
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setPrice(String price) {
        this.price = price; 
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameJava = null;
        String titleJava = null;
        String priceJava = null;
        CharSequence priceJavaFmt = null;

        nameJava = name;
        titleJava = title;
        priceJava = price;
        // price is shown in grey
        priceJavaFmt = (((dirtyFlags & 0xcL) != 0) ?                 com.wx.basic.TextFormat.colorText(priceJava, 0xff999999) :                 null);

        // Each mask pairs a variable's bit with 0x8: 0xa is title, 0xc is price and 0x9 is name.
        // After setPrice alone the flags are 0x4, so only the price view is rewritten; after
        // invalidateAll they are 0x8, and all three are.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleJava);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(priceText, priceJavaFmt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, nameJava);
        }
    }
    public static DiscountGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws
        // instead of being bound.
        if (!"layout/item_discount_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountGoodsListBinding(bindingComponent, view);
    }
}
