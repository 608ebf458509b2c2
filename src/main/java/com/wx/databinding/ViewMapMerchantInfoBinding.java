/*
 * Shows a merchant's picture, name and address in a small layout bound to three string variables.
 * Each setter ORs its bit into dirtyFlags (0x1 image URL, 0x2 address, 0x4 name) and requests a
 * rebind. executeBindings() snapshots and clears the flags, formats the name and address through
 * string resources and loads the picture. Bit 0x8, set by invalidateAll() from the constructor,
 * refreshes all three views on the first pass.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ViewMapMerchantInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 marks the binding as dirty until the constructor's invalidateAll() narrows it
     * to 0x8.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final PictureDraweeView pictureView;
    private final TextView nameText;
    private final TextView addressText;

    private String imageUrl;
    private String address;
    private String name;

    public ViewMapMerchantInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots, all found by binding tags: the root, the picture, the name and the
        // address.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; pending variable bits fold into 0x8, which every block
            // in executeBindings() accepts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps each numeric variable id to its setter and returns false for any other id; a
        // non-String value throws ClassCastException.
        switch (variableId) {
            case 387:
                setImageUrl((String) variable);
                break;
            case 311:
                setAddress((String) variable);
                break;
            case 318:
                setName((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        // Each setter stores its value, marks its bit under the lock, notifies property observers
        // and schedules executeBindings().
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }


    public void setAddress(String Address) {
        this.address = Address;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }


    public void setName(String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    /**
     * The constructor registers no observed fields, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String address = this.address;
        java.lang.String androidStringMerchantAddressAddress = null;
        // The name field is read into merchantName, which feeds format_merchant_name.
        java.lang.String merchantName = this.name;
        java.lang.String androidStringMerchantNameMerchantName = null;
        // 0xa is the address bit 0x2 or the full refresh bit 0x8. A null address is still passed
        // into format_merchant_address.
        if ((dirtyFlags & 0xaL) != 0) {

            androidStringMerchantAddressAddress = addressText.getResources().getString(R.string.format_merchant_address, address);
        }
        // 0xc is the name bit 0x4 or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            androidStringMerchantNameMerchantName = nameText.getResources().getString(R.string.format_merchant_name, merchantName);
        }
        // 0x9 is the image URL or a full refresh; the URL is handed to PictureDraweeView's static
        // loader, null included.
        if ((dirtyFlags & 0x9L) != 0) {

            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.pictureView, imageUrl);
        }
        // The string locals default to null. Reusing the masks that computed them means that a
        // change to only another variable never writes that null default into these views.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidStringMerchantNameMerchantName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, androidStringMerchantAddressAddress);
        }
    }

    public static ViewMapMerchantInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_map_merchant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMapMerchantInfoBinding(bindingComponent, view);
    }
}
