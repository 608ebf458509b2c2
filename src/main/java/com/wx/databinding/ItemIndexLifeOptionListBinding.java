/*
 * Binds one AppMenuItem onto a life option cell: the title view shows the menu name and the public
 * picture view loads the image path. setItem stores the item, ORs in its bit, reports the change
 * and requests a rebind. executeBindings then copies and clears the mask under the lock and, when
 * either bit is present, reads both values and writes both views together.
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

/**
 * Binds one AppMenuItem to the life option item. Flag 0x1 is the item and 0x2 means rebind
 * everything.
 */
public class ItemIndexLifeOptionListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2, and the 0x3
     * test still passes on that first bind pass.
     */
    private long mDirtyFlags = -1;
    private final PercentLinearLayout rootLayout;
    private final TextView titleView;
    public final PictureDraweeView pictureView;

    public ItemIndexLifeOptionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below expect slot 1 to be the picture and slot 2 the title, the reverse of the
        // field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 310 :
                // An unknown id returns false; a value of the wrong type throws ClassCastException
                // at the cast.
                setItem((com.wx.retrofit.bean.AppMenuItem) variable);
            break;
            default :
            variableSet = false;
                }
        return variableSet;
    }

    private AppMenuItem mItem;

    public void setItem(AppMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind queued earlier is not
            // narrowed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // With copy and clear under the lock, a setItem call during this pass sets its bit on
            // the fresh mask and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AppMenuItem Item = mItem;
        java.lang.String menuNameItemToString = null;
        java.lang.String imagePathItemToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, and those nulls are still written to the title
            // and picture below.
            if(Item != null) {
                // read Item.menuName
                imagePathItemToString = Item.getImagePath();
                menuNameItemToString = Item.getMenuName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written in the same pass, so title and picture always come from the
            // same item.
            TextViewBindingAdapter.setText(this.titleView, menuNameItemToString);
            PictureDraweeView.loadResizedPictureUrl(pictureView, imagePathItemToString);
        }
    }

    public static ItemIndexLifeOptionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/item_index_life_option_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexLifeOptionListBinding(bindingComponent, view);
    }
}
