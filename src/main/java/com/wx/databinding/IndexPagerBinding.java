/*
 * Binds a pager page to an AppMenuItem, putting its menu name in titleText and loading its image
 * path into imageView. setItem marks bit 0x1 and requests a rebind. invalidateAll, called from the
 * constructor, sets bit 0x2, so the first pass runs before any item arrives. executeBindings
 * clears the bits under the lock and rewrites both views. bind accepts only a root tagged for the
 * module pager layout.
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

public class IndexPagerBinding extends ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final PercentLinearLayout rootLayout;
    // variables
    private AppMenuItem item;

    public final TextView titleText;
    public final PictureDraweeView imageView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public IndexPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots follow tag order: the image view is slot 1 and the title slot 2, the reverse of
        // the field order.
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.imageView = (PictureDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
            // Only 310 (item) is accepted, and a value that is not a AppMenuItem fails the cast.
            if (310 == variableId) {
                setItem((AppMenuItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies property 310; the text and image change only on the next
     * executeBindings.
     */
    public void setItem(AppMenuItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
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
        // Copying and clearing under the lock keeps a concurrent setItem from being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemMenuName = null;
        AppMenuItem item = this.item;
        String itemImagePath = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both strings null, so the title is set from null and the image
            // loader gets a null path.
            if (item != null) {
                // read item.menuName
                itemMenuName = item.getMenuName();
                // read item.imagePath
                itemImagePath = item.getImagePath();
            }
        }
        // Either bit in the 0x3 mask rewrites both views, so an item change and a full refresh
        // take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemMenuName);
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.imageView, itemImagePath);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static IndexPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the module pager layout, not one matching the class name; any other tag
        // throws RuntimeException.
        if (!"layout/item_index_module_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexPagerBinding(bindingComponent, view);
    }
}
