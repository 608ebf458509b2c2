/*
 * Binds a SelectableOption and a click listener onto a row holding a title and a switch icon. The
 * option is observed in slot 0, so its own change notifications arrive through onFieldChange and
 * onChangeItem and set dirty bits, just as the setters do. The row can therefore refresh when the
 * option changes in place. executeBindings shows the label, picks the checked or unchecked
 * drawable from isSelected(), and attaches the listener to the icon alone.
 */
package com.wx.databinding;

import android.view.View;

public class AlertSettingItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView switchIcon;
    private final android.widget.TextView titleText;
    // variables
    private com.wx.retrofit.bean.SelectableOption item;
    private android.view.View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 item replaced or fully changed, 0x2 listener, 0x4 the item's field 356
     * changed, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public AlertSettingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the one updateRegistration(0, item)
        // fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchIcon = (android.widget.ImageView) bindings[2];
        this.switchIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 409 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 23 :
                setItem((com.wx.retrofit.bean.SelectableOption) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    public void setItem(com.wx.retrofit.bean.SelectableOption item) {
        // Moves the change listener from the previous item to this one. Afterward, changes to an
        // item that was replaced no longer affect this row.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.wx.retrofit.bean.SelectableOption) object, fieldId);
        }
        return false;
    }


    /**
     * Field id 0 marks the whole item dirty (0x1). Field 356 marks only 0x4, which refreshes the
     * switch drawable but not the title. Returning true makes the base class schedule a rebind,
     * while any other field id is ignored.
     */
    private boolean onChangeItem(com.wx.retrofit.bean.SelectableOption item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 356: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.wx.retrofit.bean.SelectableOption item = this.item;
        java.lang.String itemLabel = null;
        android.graphics.drawable.Drawable switchIconAndroidDrawableIcSwitchCheckedSwitchIconAndroidDrawableIcSwitchUnchecked = null;

        // Mask 0xd covers 0x1, 0x4 and 0x8: every case that can change the selected state.
        if ((dirtyFlags & 0xdL) != 0) {


                // The label is reread only for 0x1 or 0x8. Example: a field 356 change gives 0x4,
                // so 0x4 & 0x9 is 0, itemLabel stays null here, and the title is left untouched
                // because its update below uses the same 0x9 mask.
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }


                // read item.isSelected()
                boolean itemIsSelected = false;
                // A null item counts as unselected, so the icon shows the unchecked drawable.
                if (item != null) {
                    itemIsSelected = item.isSelected();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.isSelected() ? @drawable/ic_switch_checked : @drawable/ic_switch_unchecked
                switchIconAndroidDrawableIcSwitchCheckedSwitchIconAndroidDrawableIcSwitchUnchecked = ((itemIsSelected) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.switchIcon, com.pridera.R.drawable.ic_switch_checked)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.switchIcon, com.pridera.R.drawable.ic_switch_unchecked)));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemLabel);
        }
        // The listener goes on the switch icon only, so taps elsewhere in the row do nothing from
        // this binding.
        if ((dirtyFlags & 0xaL) != 0) {

            this.switchIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchIcon, switchIconAndroidDrawableIcSwitchCheckedSwitchIconAndroidDrawableIcSwitchUnchecked);
        }
    }
    /**
     * Accepts only a root view tagged as the alert setting item layout; any other view fails with
     * a RuntimeException.
     */
    public static AlertSettingItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_alert_setting_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new AlertSettingItemBinding(bindingComponent, view);
    }
}
