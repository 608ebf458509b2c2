/*
 * Binds one selectable value chip inside a specification group: a TextView shows a
 * GoodsSpecParamItemBean's value and mirrors its enabled and selected flags, and a caller-supplied
 * click listener is attached to it. setClickListener marks bit 0x1, setSpecParam bit 0x2, and
 * invalidateAll bit 0x4. executeBindings reads the bean's three properties once per pass and
 * applies them together, while the listener is applied separately. getSpecParam returns the stored
 * bean, which lets a listener find which value its chip shows.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class BuyGoodsSpecParamFlexItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView specView;
    // variables
    private android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x2 tracks this bean; changes inside the same bean object are not seen until
     * setSpecParam or invalidateAll runs again.
     */
    private com.wx.retrofit.bean.GoodsSpecParamItemBean specParam;

    // runtime
    private long dirtyFlags = -1L;

    public BuyGoodsSpecParamFlexItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one view is mapped: the chip TextView itself is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.specView = (TextView) bindings[0];
        this.specView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
            // Id 232 takes the bean and 465 the listener; wrong types throw a ClassCastException.
            case 232 :
                setSpecParam((com.wx.retrofit.bean.GoodsSpecParamItemBean) variable);
                break;
            case 465 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with 465, the same id setVariable routes here, before deferring the listener
        // update to the rebind pass.
        notifyPropertyChanged(465);
        super.requestRebind();
    }
    public void setSpecParam(com.wx.retrofit.bean.GoodsSpecParamItemBean specParam) {
        this.specParam = specParam;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    /**
     * Returns the field as stored, which may be a bean already set but not yet drawn if a rebind
     * is pending.
     */
    public com.wx.retrofit.bean.GoodsSpecParamItemBean getSpecParam() {
        return this.specParam;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.wx.retrofit.bean.GoodsSpecParamItemBean specParam = this.specParam;
        boolean specParamSelected = false;
        String specParamSpecValue = null;
        boolean specParamEnabled = false;

        // Mask 0x6 is the bean (0x2) plus invalidate (0x4); a listener-only change skips reading
        // the bean.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null bean the chip gets null text and is both disabled and unselected,
            // because the defaults above stay false.
            if (specParam != null) {
                // read specParam.selected
                specParamSelected = specParam.isSelected();
                // read specParam.specValue
                specParamSpecValue = specParam.getSpecValue();
                // read specParam.enabled
                specParamEnabled = specParam.isEnabled();
            }
        }
        // Example: setClickListener alone leaves flags at 0x1; 0x1 & 0x5 is nonzero so the
        // listener is attached, while 0x1 & 0x6 is 0 and the text and states stay unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.specView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.specView, specParamSpecValue);
            // Enabled and selected are set in the same block as the text, so the chip never shows
            // one bean's value with another bean's states.
            this.specView.setEnabled(specParamEnabled);
            this.specView.setSelected(specParamSelected);
        }
    }
    public static BuyGoodsSpecParamFlexItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not tagged with this layout before casting the root to TextView.
        if (!"layout/item_buy_goods_spec_param_flex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGoodsSpecParamFlexItemBinding(bindingComponent, view);
    }
}
