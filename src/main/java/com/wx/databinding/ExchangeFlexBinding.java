/*
 * Binds a selectable price chip whose root is itself the only text view. The item's money goes
 * into a resource format string for the text, and the selected flag chooses, through a helper,
 * between an unchecked and a checked icon for the left drawable. setItem sets bit 0x1, setSelected
 * sets 0x2 and invalidateAll sets 0x4. executeBindings updates the text on 0x5 and the drawable on
 * 0x6, so toggling selection never reformats the money.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pridera.R;

public class ExchangeFlexBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // variables
    private boolean selected;
    private com.wx.retrofit.bean.NiuRecordBean item;
    // views
    private final android.widget.TextView priceText;
    // 0x1 item, 0x2 selected, 0x4 everything
    private long dirtyFlags = -1L;


    public ExchangeFlexBinding(DataBindingComponent bindingComponent, View root) {
        // The single view mapped at index 0 is both the root and the price text.
        super(bindingComponent, root, 0);Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);priceText = (android.widget.TextView) bindings[0];priceText.setTag(null);setRootTag(root);invalidateAll();}
    public void invalidateAll() {
        synchronized(this) {
           dirtyFlags = 0x4;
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
        // The Boolean for id 463 is unboxed when passed on, so a null throws; the item for id 180
        // may be null.
        switch(variableId) {
            case 463 :
                setSelected((Boolean) variable);
                break;
            case 180 :
                setItem((com.wx.retrofit.bean.NiuRecordBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean selected) {
        this.selected = selected; 
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    public void setItem(com.wx.retrofit.bean.NiuRecordBean item) {
        // The item is stored without registering a listener, so later changes inside the bean show
        // only after setItem or invalidateAll is called again.
        this.item = item; 
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        Drawable selectedDrawable = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String priceTextAndroidStrin = null;
        com.wx.retrofit.bean.NiuRecordBean item = null;
        boolean selected = false;
        String itemMoney = null;

            item = this.item;
            selected = this.selected;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves itemMoney null, and that null is still handed to the format
                // string.
                if (item != null) {
                    itemMoney = item.getMoney();
                }
                priceTextAndroidStrin = priceText.getResources().getString(R.string.format_money, itemMoney);
        }
        // Both icons are loaded from resources on every pass that has 0x2 or 0x4 set; selected
        // true passes index 1 and false passes 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // index 0 is the unchecked icon, index 1 the checked one
            selectedDrawable = com.wx.basic.TextFormat.getSortDrawable(selected ? 1 : 0,
                    new Drawable[]{android.databinding.DynamicUtil.getDrawableFromResource(priceText, R.drawable.ic_selected_unchecked),
                    android.databinding.DynamicUtil.getDrawableFromResource(priceText, R.drawable.ic_selected_checked)});
        }

        // The drawable and the text are separate properties of the same view, so the order of
        // these two writes carries no dependency.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.priceText, selectedDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextAndroidStrin);
        }
    }
    public static ExchangeFlexBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout makes construction fail with a RuntimeException.
        if (!"layout/item_exchange_flex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeFlexBinding(bindingComponent, view);
    }
}
