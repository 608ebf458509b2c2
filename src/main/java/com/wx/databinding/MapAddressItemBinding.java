/*
 * Binds an address list row that holds a name, an address and a check icon whose drawable follows
 * the selected flag. Each setter writes its field, ORs its bit into mDirtyFlags (0x1 for name, 0x2
 * for address, 0x4 for selected) and requests a rebind. executeBindings snapshots and clears the
 * bits under the lock. It then touches only the views whose own bit, or the full-refresh bit 0x8,
 * is set. checkIcon, nameView and addressView are public, so callers can also reach these views
 * directly.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridera.R;

public class MapAddressItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public final ImageView checkIcon;
    private final RelativeLayout rootLayout;
    private String name;
    public final TextView nameView;
    private String address;
    public final TextView addressView;
    private boolean selected;

    public MapAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are collected by tag: the root RelativeLayout at index 0, the address text at
        // 1, the name text at 2 and the icon at 3. This array order, not the order the fields are
        // declared in, decides which field gets which view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView)bindings[3];
        this.checkIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.addressView = (TextView) bindings[1];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own marks every view as stale, because each mask in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 124 :
                setName((String) variable);
                break;
            // In this class ID 527 feeds the address, while LocationItemBinding uses the same ID
            // for its text. A null value for 463 throws when it is unboxed.
            case 527 :
                setAddress((String) variable);
                break;
            case 463 :
                setSelected((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    public void setName(String name) {
        this.name = name;
        synchronized(this) {
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setAddress(String address) {
        this.address = address;
        synchronized(this) {
         mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
         mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear both happen inside the lock, so a setter that runs meanwhile
            // sets its bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = this.name;
        android.graphics.drawable.Drawable checkIconAndroidDrawableIcSelectedChecked = null;
        java.lang.String address = this.address;
        boolean selected = this.selected;

        // Mask 0xc means selected or full refresh, and the drawable is only looked up in that
        // case.
        if ((dirtyFlags & 0xcL) != 0) {
         // batch bindings

                if ((dirtyFlags & 0xcL) != 0) {
                 // record which branch of the conditional applies
                 dirtyFlags |= selected ? 0x20L : 0x10L;
                }
         // end batch

            // batch bindings

                    if ((dirtyFlags & 0xcL) != 0) {
                     // Both branches load a resource drawable through the icon view: true gives
                     // ic_selected_checked and false gives ic_selected_unchecked.
                     checkIconAndroidDrawableIcSelectedChecked = selected ? DynamicUtil.getDrawableFromResource(checkIcon, R.drawable.ic_selected_checked) : DynamicUtil.getDrawableFromResource(checkIcon, R.drawable.ic_selected_unchecked);
                    }
             // end batch
        }
        // batch bindings
        if ((dirtyFlags & 0xcL) != 0) {
         ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableIcSelectedChecked);
        }
        // Mask 0x9 means name or full refresh, and 0xa means address or full refresh. Example:
        // calling setName and then setAddress before a pass leaves 0x3, so both texts are set and
        // the icon is skipped because 0x3 & 0xc is 0.
        if ((dirtyFlags & 0x9L) != 0) {
         TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {
         TextViewBindingAdapter.setText(this.addressView, address);
        }

        // end batch
    }
        public static MapAddressItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root must carry this exact layout tag; otherwise a RuntimeException is thrown
            // that names the tag it found.
            if (!"layout/item_map_address_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MapAddressItemBinding(bindingComponent, view);
        }
}
