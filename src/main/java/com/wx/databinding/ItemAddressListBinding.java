/*
 * Binds one address bean and four click listeners onto an address list row. The bean is the only
 * observed input: setAddress registers it in slot 0, so a change notified by the bean arrives
 * through onFieldChange() and sets bit 0x1 again without the setter being called. The listeners
 * are plain values with bits 0x2 edit, 0x4 delete, 0x8 default and 0x10 select, and 0x20 is the
 * full-refresh bit. executeBindings() reads the name, phone, full address and default status from
 * the bean, picks a checked or unchecked drawable for the edit view from that status, and attaches
 * each listener to its view.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.retrofit.bean.AddressItemBean;
import com.pridera.R;

public class ItemAddressListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout layoutSelect;
    private final android.widget.TextView nameView;
    private final android.widget.TextView editView;
    private final android.widget.TextView deleteView;
    public final android.widget.TextView phoneView;
    public final android.widget.TextView addressView;
    public final android.widget.TextView defaultView;
    private AddressItemBean mAddress;
    private View.OnClickListener mClickEdit;
    private View.OnClickListener mClickDelete;
    private View.OnClickListener mClickDefault;
    private View.OnClickListener mClickSelect;
    private long mDirtyFlags = -1;

    public ItemAddressListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observable slot in the base class. setAddress fills it as slot 0.
        super(bindingComponent, root, 1);
        // Eight slots. The casts expect slots 0 and 1 to be LinearLayouts and slots 2 to 7
        // TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutSelect = (android.widget.LinearLayout) bindings[1];
        this.layoutSelect.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.editView = (android.widget.TextView) bindings[5];
        this.editView.setTag(null);
        this.deleteView = (android.widget.TextView) bindings[6];
        this.deleteView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        this.phoneView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[4];
        this.addressView.setTag(null);
        this.defaultView = (android.widget.TextView) bindings[7];
        this.defaultView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings(), so the first pass writes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setAddress((AddressItemBean) variable);
                return true;
            case 461:
                setClickSelect((View.OnClickListener) variable);
                return true;
            case 143:
                setClickDefault((View.OnClickListener) variable);
                return true;
            case 164:
                setClickDelete((View.OnClickListener) variable);
                return true;
            case 141:
                setClickEdit((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setAddress(AddressItemBean Address) {
        // updateRegistration moves the change listener from any earlier bean in slot 0 to this
        // one. Once a bean has been replaced, its change events no longer mark this row dirty.
        // Passing null only removes the old registration.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setClickEdit(View.OnClickListener ClickEdit) {
        this.mClickEdit = ClickEdit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public void setClickDelete(View.OnClickListener ClickDelete) {
        this.mClickDelete = ClickDelete;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    public void setClickDefault(View.OnClickListener ClickDefault) {
        this.mClickDefault = ClickDefault;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    public void setClickSelect(View.OnClickListener ClickSelect) {
        this.mClickSelect = ClickSelect;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAddress((AddressItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddress(AddressItemBean Address, int fieldId) {
        // Only field id 0 marks the row dirty and returns true. Changes reported for any other
        // field id return false and leave the views as they are.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared together, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addressIsDefault = false;
        android.view.View.OnClickListener clickEdit = mClickEdit;
        java.lang.String addressMobile = null;
        com.wx.retrofit.bean.AddressItemBean address = mAddress;
        java.lang.String addressName = null;
        java.lang.String addressFullAddress = null;
        int addressDefaultStatusCode = 0;
        android.graphics.drawable.Drawable editViewAndroidDrawableResolveDrawableResourceRIdIcSelectedCheckedEditViewAndroidDrawableResolveDrawableResourceRIdIcSelectedUnchecked = null;
        android.view.View.OnClickListener clickDelete = mClickDelete;
        android.view.View.OnClickListener clickDefault = mClickDefault;
        android.view.View.OnClickListener clickSelect = mClickSelect;

        // Runs for an address change or a full refresh. With a null address the strings stay null
        // and the status stays 0, so the row shows empty texts and the unchecked drawable.
        if ((dirtyFlags & 0x21L) != 0) {
            if (address != null) {
                // read address.mobile
                addressMobile = address.getMobile();
                // read address.name
                addressName = address.getName();
                // read address.fullAddress
                addressFullAddress = address.getFullAddress();
                // read address.defaultStatusCode
                addressDefaultStatusCode = address.getDefaultStatusCode();
            }


            // Example: a status of 1 selects ic_selected_checked. A status of 0, 2 or any other
            // value selects ic_selected_unchecked.
            addressIsDefault = (addressDefaultStatusCode) == (1);
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressIsDefault) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // Both drawables are resolved through editView, which supplies the resources and
            // theme.
            editViewAndroidDrawableResolveDrawableResourceRIdIcSelectedCheckedEditViewAndroidDrawableResolveDrawableResourceRIdIcSelectedUnchecked = (addressIsDefault) ? (android.databinding.DynamicUtil.getDrawableFromResource(editView, R.drawable.ic_selected_checked)) : (android.databinding.DynamicUtil.getDrawableFromResource(editView, R.drawable.ic_selected_unchecked));
        }
        // 0x30 is the select bit 0x10 plus the full refresh. The same listener goes on both the
        // select layout and the address text, so a tap on either one reaches clickSelect.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutSelect.setOnClickListener(clickSelect);
            this.addressView.setOnClickListener(clickSelect);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressName);
            // The default status appears as a left drawable on editView. defaultView only receives
            // the default click listener.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.editView, editViewAndroidDrawableResolveDrawableResourceRIdIcSelectedCheckedEditViewAndroidDrawableResolveDrawableResourceRIdIcSelectedUnchecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, addressMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressFullAddress);
        }
        // Each listener group is written independently, so setting only the edit listener (0x2)
        // leaves the other views untouched.
        if ((dirtyFlags & 0x22L) != 0) {

            this.editView.setOnClickListener(clickEdit);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.deleteView.setOnClickListener(clickDelete);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.defaultView.setOnClickListener(clickDefault);
        }
    }

    public static ItemAddressListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Anything else throws
        // RuntimeException.
        if (!"layout/item_address_list_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ItemAddressListBinding(bindingComponent, view);
    }

}
