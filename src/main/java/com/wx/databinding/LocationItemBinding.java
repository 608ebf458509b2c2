/*
 * Binds one list row whose only view is a TextView that shows a text string and changes its color
 * and selected state with a boolean. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the changed values to the view. Bit 0x1 stands for the text, 0x2 for the selected flag, and
 * 0x4 means every view is stale; the constructor sets 0x4 through invalidateAll.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridera.R;

public class LocationItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String text;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;
    private final TextView textView;
    private boolean selected;

    public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one view is collected, and with no id map it is found by its tag, so bindings[0] is
        // the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView)bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending single-field bits are replaced by the
            // full-refresh bit, and every mask in executeBindings includes that bit.
            mDirtyFlags = 0x4L;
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
            // Any ID other than 527 and 463 returns false. A null value for 463 throws when it is
            // unboxed to boolean.
            case 527 :
                setText((String) variable);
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



    public void setText(String text) {
        this.text = text;
        synchronized(this) {
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
         mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        int textViewTextViewTextColor = 0;
        boolean selected = this.selected;

        // Mask 0x6 means selected or full refresh, and the color is only worked out in that case.
        // Example: after only setSelected(true), dirtyFlags is 0x2, so the color is resolved from
        // textColorPrimary, and the text is left alone because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
         // batch bindings

                if ((dirtyFlags & 0x6L) != 0) {
                 // record which branch of the conditional applies
                 dirtyFlags |= selected ? 0x10L : 0x8L;
                }
         // end batch

            // batch bindings

                    if ((dirtyFlags & 0x6L) != 0) {
                     // When selected is false, the fixed ARGB value 0xffa1a1a1 is used and no
                     // resource is looked up.
                     textViewTextViewTextColor = selected ? DynamicUtil.getColorFromResource(textView, R.color.textColorPrimary) : 0xffa1a1a1;
                    }
             // end batch
        }
        // batch bindings
        if ((dirtyFlags & 0x5L) != 0) {
         // Mask 0x5 means text or full refresh. A null text is passed on as it is.
         TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
         this.textView.setTextColor(textViewTextViewTextColor);
         this.textView.setSelected(selected);
        }

        // end batch
    }
        public static LocationItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root view must carry exactly this layout tag. Any other tag, including null,
            // throws before a binding is built.
            if (!"layout/item_location_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new LocationItemBinding(bindingComponent, view);
        }
}
