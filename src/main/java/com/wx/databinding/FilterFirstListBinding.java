/*
 * Binds one filter row: a boolean selected and a MerchantFilterItem filterBean drive a TextView
 * inside a LinearLayout. setSelected sets dirty bit 0x1, setFilterBean sets 0x2 and invalidateAll
 * sets 0x4, and each requests a rebind. executeBindings snapshots and clears the bits. It
 * recomputes the background and text colors when selected or everything is dirty, and the name
 * text when filterBean or everything is dirty, so changing one variable only rewrites the view
 * properties that depend on it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.retrofit.bean.MerchantFilterItem;
import com.pridera.R;

public class FilterFirstListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private boolean selected;
    private MerchantFilterItem filterBean;
    /**
     * Bit 0x1 is selected, 0x2 is filterBean and 0x4 is invalidate-all. The starting value -1L
     * leaves every bit set.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;

    public FilterFirstListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 463 :
                setSelected((java.lang.Boolean) variable);
                return true;
            case 314 :
                setFilterBean((MerchantFilterItem) variable);
                return true;
        }
        return false;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    public void setFilterBean(MerchantFilterItem FilterBean) {
        this.filterBean = FilterBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int selectedItemBackgroundColor = 0;
        int selectedItemTextColor = 0;
        java.lang.String filterBeanFilterName = null;
        // The flags are read and zeroed under the same lock the setters use. A setter that runs
        // during binding therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        MerchantFilterItem filterBean = this.filterBean;

        // 0x5 is the selected bit or the invalidate-all bit. Example: after setSelected(true)
        // alone the flags are 0x1, so the colors are recomputed and applied while the name block
        // (mask 0x6) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read selected ? white : @android:color/transparent
                selectedItemBackgroundColor = selected ? -1 : android.databinding.DynamicUtil.getColorFromResource(nameText, android.R.color.transparent);
                // read selected ? @color/textColorPrimary : #333333
                selectedItemTextColor = selected ? android.databinding.DynamicUtil.getColorFromResource(nameText, R.color.textColorPrimary) : -13421773;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null filterBean the name stays null, and null is what gets set on the
                // TextView.
                if (filterBean != null) {
                    // read filterBean.FilterName
                    filterBeanFilterName = filterBean.getFilterName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The int color is wrapped as a Drawable by Converters.convertColorToDrawable before
            // it becomes the background. The background goes on nameText, not on rootLayout.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, android.databinding.adapters.Converters.convertColorToDrawable(selectedItemBackgroundColor));
            this.nameText.setTextColor(selectedItemTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, filterBeanFilterName);
        }
    }
    public static FilterFirstListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_life_filter_first_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterFirstListBinding(bindingComponent, view);
    }
}
