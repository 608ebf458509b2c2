/*
 * Shows one district name in a TextView whose colour and selected state follow a boolean. The
 * district sets bit 0x1, the selection sets bit 0x2, and 0x4 is the full refresh. executeBindings
 * splits the work: the name text runs under mask 0x5, and the colour and selected state run under
 * 0x6. This way, toggling the selection does not re-read the district, and changing the district
 * does not touch the colour.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.AssociatorItem;
import com.pridera.R;

public class ItemLocationDistrictFlexBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    
    private AssociatorItem mDistrict;

    /**
     * Defaults to false, so the first pass draws the unselected colour.
     */
    private boolean mSelected;

    private final TextView nameView;
    public ItemLocationDistrictFlexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, because the root itself is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it is part of both 0x5 and 0x6.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
            case 299 :
                setDistrict((AssociatorItem) variable);
                return true;
            case 463 :
                setSelected((java.lang.Boolean) variable);
                return true;
        }
        return variableSet;
    }

    public void setDistrict(AssociatorItem District) {
        this.mDistrict = District;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameViewSelectedColorBlack13ColorBlack = 0;
        java.lang.String districtName = null;
        AssociatorItem district = mDistrict;
        boolean selected = mSelected;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // When selected, the colour is resolved from resources through the view by
                // DynamicUtil; otherwise a fixed ARGB value is used.
                if (selected) {
                    // read @color/textColorPrimary
                    nameViewSelectedColorBlack13ColorBlack = DynamicUtil.getColorFromResource(nameView, R.color.textColorPrimary);
                }
                else {
                    // fixed grey when not selected
                    nameViewSelectedColorBlack13ColorBlack = 0xff999999;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {




                // A null district leaves the name null, which clears the text.
                if (district != null) {
                    // read district.name
                    districtName = district.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, districtName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The colour and the selected state are applied together so they stay in step. For
            // example, setSelected(true) alone gives a snapshot of 0x2, so only this branch runs
            // and the name is left as it was.
            this.nameView.setTextColor(nameViewSelectedColorBlack13ColorBlack);
            this.nameView.setSelected(selected);
        }
    }

    public static ItemLocationDistrictFlexBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws.
        if (!"layout/item_location_district_flex_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLocationDistrictFlexBinding(bindingComponent, root);
    }
}
