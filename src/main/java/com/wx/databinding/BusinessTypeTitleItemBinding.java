/*
 * Binds one title row of a business-type list with three views: a root LinearLayout whose
 * background follows a selected flag, a title TextView, and a check icon whose visibility follows
 * selected and whose drawable follows a separate checked flag. Dirty bits are 0x1 for titleName,
 * 0x2 for selected, 0x4 for checked and 0x8 for invalidateAll. executeBindings computes each
 * derived value only when one of its input bits is set, then writes each view group under the same
 * mask.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class BusinessTypeTitleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;
    /**
     * The icon is driven by two variables: selected decides whether it is shown, checked decides
     * which drawable it holds.
     */
    private final ImageView checkIcon;
    // variables
    private String titleName;
    private boolean selected;
    private boolean checked;

    // runtime
    private long dirtyFlags = -1L;

    public BusinessTypeTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 the title, 2 the icon; each mapped view has its tag cleared so it
        // is not mistaken for a binding target later.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask in executeBindings (0xa, 0xc, 0x9), so this
                // single bit forces a full rebind.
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
            // Id 527 sets the title, 359 sets selected and 463 sets checked; boolean casts unbox,
            // so null values throw.
            case 527 :
                setTitleName((String) variable);
                break;
            case 359 :
                setSelected((boolean) variable);
                break;
            case 463 :
                setChecked((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // selected notifies with 359, matching the id setVariable routes to this setter, and
        // isSelected below returns the stored value, not the view's state.
        notifyPropertyChanged(359);
        super.requestRebind();
    }
    public boolean isSelected() {
        return this.selected;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // checked notifies with 463, the id setVariable routes to setChecked.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleName = this.titleName;
        boolean selected = this.selected;
        boolean checked = this.checked;
        int rootLayoutBackgroundColor = 0;
        int checkIconVisibility = 0;
        android.graphics.drawable.Drawable checkIconAndroidDrawableChecked = null;

        // Mask 0xa is selected (0x2) plus invalidate (0x8): only these can change the background
        // colour and icon visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            if(selected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            rootLayoutBackgroundColor = selected ? -1 : -657931;
            // When selected is false the icon is GONE, so it takes no space in the row whatever
            // drawable checked picks.
            checkIconVisibility = selected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0xc is checked (0x4) plus invalidate (0x8); a selected-only change does not reload
        // the drawable.
        if((dirtyFlags & 0xcL) != 0) {
            if(checked) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setChecked(true) alone, flags are 0x4, so this loads
            // ic_selected_checked while 0x4 & 0xa is 0 and the background and visibility stay as
            // they were.
            checkIconAndroidDrawableChecked = checked ? android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_selected_checked) : android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_selected_unchecked);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        // Mask 0x9 is titleName (0x1) plus invalidate (0x8), so the title text is set only on
        // those changes.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableChecked);
        }
    }
    public static BusinessTypeTitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws before any cast, preventing a mismatched view
        // from being bound.
        if (!"layout/item_business_type_title_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessTypeTitleItemBinding(bindingComponent, view);
    }
}
