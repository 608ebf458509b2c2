/*
 * Binds an address edit form with an included toolbar to seven variables. Two of them, the address
 * bean and the region, are observed, so their own change notifications also mark them dirty.
 * Setters and observer callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * address fills the name, mobile and address fields and the default checkbox, and the region is
 * formatted into one text. The listeners go to the region text and the save button, and toolbar
 * values are forwarded to the included binding and flushed.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.LocationInfo;
import com.pridera.R;

public class ActivityEditAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new IncludedLayouts(8);
        // The toolbar include sits under the root (index 0) and takes slot 7 of eight.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{7}, new int[]{R.layout.include_toolbar_right_text});
        VIEWS_WITH_IDS = null;
    }

    // views
    public final CheckBox checkBox;
    public final EditText editAddress;
    public final EditText editName;
    public final EditText editMobile;
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout layoutRoot;
    private final TextView textRegion;
    private final TextView textSave;
    // variables
    private ActionItem item;
    private AddressItemBean address;
    private LocationInfo region;
    private View.OnClickListener clickListener;
    private ActionItem secondaryItem;
    private String title;
    private View.OnClickListener selectListener;
    /**
     * Bits: 0x1 address, 0x2 region, 0x4 item, 0x8 clickListener, 0x10 secondaryItem, 0x20 title,
     * 0x40 selectListener, 0x80 full rebind. executeBindings adds 0x100/0x200 (region
     * present/null) and 0x400/0x800 (address present/null) to its local copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots are reserved, 0 for the address and 1 for the region, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Slots: 0 root, 1 name, 2 mobile, 3 region text, 4 address, 5 checkbox, 6 save text, 7
        // toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.checkBox = (CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.editAddress = (EditText) bindings[4];
        this.editAddress.setTag(null);
        this.editName = (EditText) bindings[1];
        this.editName.setTag(null);
        this.editMobile = (EditText) bindings[2];
        this.editMobile.setTag(null);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[7];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textRegion = (TextView) bindings[3];
        this.textRegion.setTag(null);
        this.textSave = (TextView) bindings[6];
        this.textSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x80 reaches every branch, since each mask in executeBindings includes it; the
     * toolbar is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        includeToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setAddress((AddressItemBean) variable);
                return true;
            case 290:
                setSecondaryItem((ActionItem) variable);
                return true;
            case 298:
                setRegion((LocationInfo) variable);
                return true;
            case 435:
                setSelectListener((View.OnClickListener) variable);
                return true;
            case 444:
                setItem((ActionItem) variable);
                return true;
            case 446:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * item, the listeners, secondaryItem and title are not observed, so only calling their setter
     * again updates the views.
     */
    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setAddress(AddressItemBean address) {
        // Registering before storing moves the observer to the new bean, so later changes inside
        // it reach onFieldChange with slot 0.
        updateRegistration(0, address);
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public AddressItemBean getAddress() {
        return this.address;
    }
    public void setRegion(LocationInfo region) {
        // Same as for the address, but in observer slot 1.
        updateRegistration(1, region);
        this.region = region;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    public LocationInfo getRegion() {
        return this.region;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(446);
        super.requestRebind();
    }
    public void setSecondaryItem(ActionItem secondaryItem) {
        this.secondaryItem = secondaryItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelectListener(View.OnClickListener selectListener) {
        this.selectListener = selectListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which observed bean changed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAddressChanged((AddressItemBean) object, fieldId);
            case 1 :
                return onRegionChanged((LocationInfo) object, fieldId);
        }
        return false;
    }
    private boolean onAddressChanged(AddressItemBean Address, int fieldId) {
        // Only field id 0 marks the address dirty and returns true, which makes the framework
        // schedule a rebind. A change reported with any other id returns false and is not redrawn.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRegionChanged(LocationInfo Region, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock keeps a racing setter's bit for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String regionDistrictName = null;
        final ActionItem item = this.item;
        String addressMobile = null;
        String addressName = null;
        final AddressItemBean address = this.address;
        String regionProvinceName = null;
        String addressAddress = null;
        final LocationInfo region = this.region;
        final View.OnClickListener clickListener = this.clickListener;
        boolean regionIsNull = false;
        final ActionItem secondaryItem = this.secondaryItem;
        String regionCityName = null;
        final String title = this.title;
        final View.OnClickListener selectListener = this.selectListener;
        boolean addressIsNull;
        // Mask 0x81 is address or full rebind. A null address leaves all three texts null, which
        // clears the fields.
        if ((dirtyFlags & 0x81L) != 0) {
            if (address != null) {
                addressMobile = address.getMobile();
                addressName = address.getName();
                addressAddress = address.getAddress();
            }
            addressIsNull = address == null;
            if ((dirtyFlags & 0x81L) != 0) {
                if (addressIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            addressName = null;
            addressIsNull = false;
            addressMobile = null;
            addressAddress = null;
        }
        // Whether the region is null is decided only when the region or everything is dirty, and
        // the result picks bit 0x200 or 0x100.
        if ((dirtyFlags & 0x82L) != 0) {
            regionIsNull = region == null;
            if ((dirtyFlags & 0x82L) != 0) {
                if (regionIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        String regionText;
        // The format string is only built for a present region, filled in province, city, district
        // order.
        if ((dirtyFlags & 0x100L) != 0) {
            if (region != null) {
                regionDistrictName = region.getDistrictName();
                regionProvinceName = region.getProvinceName();
                regionCityName = region.getCityName();
            }
            regionText = textRegion.getResources().getString(R.string.region_format, regionProvinceName, regionCityName, regionDistrictName);
        } else {
            regionText = null;
        }
        // Read only when bit 0x400 (address present) is set. Example: a bean with default status
        // code 1 gives true, while code 0 or any other value gives false.
        final boolean isDefaultAddress = (dirtyFlags & 0x400L) != 0 ? (address != null ? address.getDefaultStatusCode() : 0) == 1 : false;
        // A null region shows an empty text; outside mask 0x82 this value is not used.
        final String textRegionText = (dirtyFlags & 0x82L) != 0 ? (regionIsNull ? "" : regionText) : null;
        // a new address (no bean yet) is checked as default
        final boolean checkBoxChecked = (dirtyFlags & 0x81L) != 0 ? (addressIsNull ? true : isDefaultAddress) : false;
        if ((dirtyFlags & 0x81L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
            TextViewBindingAdapter.setText(this.editAddress, addressAddress);
            TextViewBindingAdapter.setText(this.editName, addressName);
            TextViewBindingAdapter.setText(this.editMobile, addressMobile);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.includeToolbar.setActionItem(secondaryItem);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // selectListener goes on the region text, while clickListener goes on the save text under
        // mask 0x88 below.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.textRegion.setOnClickListener(selectListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.textRegion, textRegionText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.textSave.setOnClickListener(clickListener);
        }
        // Flushes the toolbar so the forwarded values show in this same pass.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or RuntimeException is thrown.
        Object tag = view.getTag();
        if (!"layout/activity_edit_address_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }
}
