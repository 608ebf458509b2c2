/*
 * Renders one option in a filter list: the item's text, plus a selected flag that sets both the
 * text color and the view's selected state. The two variables use separate bits (item 0x1,
 * selected 0x2, invalidateAll 0x4). Changing the selection rewrites only the color and selected
 * state, under mask 0x6, and changing the item rewrites only the text, under mask 0x5.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.FilterItem;

public class GoodsFilterContentItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView filterText;
    // variables
    private FilterItem item;
    /**
     * Starts false, so until setSelected is called the first pass shows the unselected color.
     */
    private boolean selected;
    private long mDirtyFlags = -1L;

    public GoodsFilterContentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: the text view is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.filterText = (TextView) bindings[0];
        this.filterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 226:
                setItem((FilterItem) variable);
                break;
            case 463:
                setSelected((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(FilterItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    /**
     * Lets callers read back the item this row currently shows.
     */
    public FilterItem getItem() {
        return item;
    }
    /**
     * Raises only bit 0x2, so toggling selection leaves the text as it is.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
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
        java.lang.String itemText = null;
        int filterTextColor = 0;
        FilterItem item = this.item;
        boolean selected = this.selected;

        // 0x5 covers a new item or invalidateAll. A null item leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        // Example: selected true gives color 0xffffffff and selected false gives 0xff333333.
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected ? white : 0xff333333
                filterTextColor = selected ? 0xffffffff : 0xff333333;
            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterText, itemText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The color and the selected state are always written together, so they cannot drift
            // apart.
            this.filterText.setTextColor(filterTextColor);
            this.filterText.setSelected(selected);
        }
    }

    /**
     * Only a view tagged with this layout's tag string is accepted. Any other view throws a
     * RuntimeException.
     */
    public static GoodsFilterContentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_filter_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsFilterContentItemBinding(bindingComponent, view);
    }
}
