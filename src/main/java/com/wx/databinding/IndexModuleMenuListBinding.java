/*
 * Binds a menu row to an AppMenuItem and a View.OnClickListener. The item's menu name fills
 * menuNameText, its image path is loaded into the picture view, and the listener is attached to
 * the inner click layout rather than to the root. Setters mark dirty bits and request a rebind;
 * executeBindings consumes them under the lock and touches only the views those bits affect. bind
 * checks the root tag before building anything.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.AppMenuItem;
import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexModuleMenuListBinding extends ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so all four slots are filled from binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final PercentLinearLayout container;
    private final PercentLinearLayout clickLayout;
    private final PictureDraweeView imageView;
    // variables
    private AppMenuItem item;
    private View.OnClickListener itemClickListener;

    public final TextView menuNameText;
    private long dirtyFlags = -1L;

    public IndexModuleMenuListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (PercentLinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickLayout = (PercentLinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.imageView = (PictureDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.menuNameText = (TextView) bindings[3];
        this.menuNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it matches both the 0x5 and 0x6 masks, so the next
                // pass sets text, image and listener.
                dirtyFlags = 0x4L;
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
            if (310 == variableId) {
                setItem((AppMenuItem) variable);
            }
            else if (309 == variableId) {
                setItemClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(AppMenuItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }
    /**
     * A null listener removes the click handler from clickLayout on the next bind.
     */
    public void setItemClickListener(View.OnClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a change made mid-bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemMenuName = null;
        com.wx.retrofit.bean.AppMenuItem item = this.item;
        String itemImagePath = null;
        View.OnClickListener itemClickListener = this.itemClickListener;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves both strings null, so the text is set from null and the image
            // loader receives a null path.
            if (item != null) {
                // read item.menuName
                itemMenuName = item.getMenuName();
                // read item.imagePath
                itemImagePath = item.getImagePath();
            }
        }
        // Only a listener change (0x2) or a full refresh (0x4) reattaches the listener; an item
        // change alone leaves it in place.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clickLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.imageView, itemImagePath);
            TextViewBindingAdapter.setText(this.menuNameText, itemMenuName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    public static IndexModuleMenuListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this exact layout tag, including an untagged one, throws
        // RuntimeException.
        if (!"layout/item_index_module_menu_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexModuleMenuListBinding(bindingComponent, view);
    }
}
