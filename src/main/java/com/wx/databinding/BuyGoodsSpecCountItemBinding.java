/*
 * Binds a quantity editor row: an EditText shows a count text, and minus and plus ImageViews
 * receive click listeners supplied by the caller. setInputText, setPlusClickListener and
 * setMinusClickListener set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings
 * copies and clears the bits and reapplies only the text or listener whose bit, or the invalidate
 * bit, is set. The binding holds no click logic itself; what a press does depends entirely on the
 * listeners passed in.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BuyGoodsSpecCountItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final EditText countEdit;
    private final LinearLayout rootLayout;
    private final ImageView minusButton;
    private final ImageView plusButton;
    // variables
    private String inputText;
    private View.OnClickListener plusClickListener;
    private View.OnClickListener minusClickListener;

    // runtime
    private long dirtyFlags = -1L;

    public BuyGoodsSpecCountItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped: 0 root, 1 minus button, 2 count field, 3 plus button; the casts
        // below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countEdit = (EditText) bindings[2];
        this.countEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minusButton = (ImageView) bindings[1];
        this.minusButton.setTag(null);
        this.plusButton = (ImageView) bindings[3];
        this.plusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x8 makes the first pass set the text and both listeners, so
                // listeners given before that pass are attached.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Ids map 127 to input text, 245 to the plus listener and 431 to the minus listener; a
            // value of the wrong type throws a ClassCastException.
            case 127 :
                setInputText((String) variable);
                break;
            case 245 :
                setPlusClickListener((android.view.View.OnClickListener) variable);
                break;
            case 431 :
                setMinusClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Setting the text here is deferred, so the EditText is not written until the rebind pass
        // runs.
        super.requestRebind();
    }
    public void setPlusClickListener(View.OnClickListener plusClickListener) {
        this.plusClickListener = plusClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(245);
        // A null listener is stored like any other and is attached as null by the next pass,
        // clearing the button's previous listener.
        super.requestRebind();
    }
    public void setMinusClickListener(View.OnClickListener minusClickListener) {
        this.minusClickListener = minusClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String inputText = this.inputText;
        android.view.View.OnClickListener plusClickListener = this.plusClickListener;
        android.view.View.OnClickListener minusClickListener = this.minusClickListener;

        // Mask 0x9 is inputText plus invalidate; each rebind of the text replaces whatever the
        // user has typed into the field.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.countEdit, inputText);
        }
        // Mask 0xc is the minus listener (0x4) plus invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.minusButton.setOnClickListener(minusClickListener);
        }
        // Mask 0xa is the plus listener (0x2) plus invalidate (0x8); example: setPlusClickListener
        // alone gives flags 0x2, so only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.plusButton.setOnClickListener(plusClickListener);
        }
    }
    public static BuyGoodsSpecCountItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts before the constructor casts the four
        // mapped views.
        if (!"layout/item_buy_goods_spec_count_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGoodsSpecCountItemBinding(bindingComponent, view);
    }
}
