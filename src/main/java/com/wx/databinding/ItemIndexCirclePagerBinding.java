/*
 * Binds a CircleBean and a click listener onto a page of the circle pager: the title shows the
 * circle name, the picture loads the picture URL, and the listener makes the whole root clickable.
 * Each setter stores its value, ORs in its bit (0x1 item, 0x2 listener; invalidateAll uses 0x4),
 * reports the change and requests a rebind. executeBindings copies and clears the mask, then
 * writes only the views whose bits are present. pictureView is public, so holders of the binding
 * can reach the image view directly.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.CircleBean;
import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemIndexCirclePagerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final PercentRelativeLayout rootLayout;
    private final TextView titleView;
    public final PictureDraweeView pictureView;

    public ItemIndexCirclePagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the picture and slot 2 the title, the reverse of the field order here, so
        // the casts must follow slot order and not field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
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
            // Because the constructor ends with this call, the first pass sees 0x4 and writes
            // title, picture and listener even while item and listener are still null.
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
        switch (variableId) {
            case 246 :
                // An unknown id returns false; a value of the wrong type throws ClassCastException
                // at the cast.
                setItem((com.wx.retrofit.bean.CircleBean) variable);
            break;
            case 94 :
                setClickListener((android.view.View.OnClickListener) variable);
            break;
            default :
            variableSet = false;
                }
        return variableSet;
    }

    private CircleBean mItem;

    public void setItem(CircleBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    private View.OnClickListener mClickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps earlier pending bits, so both setters called before one pass are applied
            // together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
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
            // With copy and clear under the lock, a setter that runs during this pass sets its bit
            // on the fresh mask and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circleNameItemToString = null;
        CircleBean Item = mItem;
        View.OnClickListener clickListener = mClickListener;
        java.lang.String circlePictureItemToString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves both strings null, and those nulls are still written to the title
            // and picture below.
            if(Item != null) {
                // read Item.circleName
                circleNameItemToString = Item.getCircleName();
                circlePictureItemToString = Item.getPictureUrl();

            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Setting it on the root makes the whole page clickable; a null listener removes the
            // one set earlier.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, circleNameItemToString);
            PictureDraweeView.loadResizedPictureUrl(pictureView, circlePictureItemToString);
        }
    }

    public static ItemIndexCirclePagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/item_index_circle_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexCirclePagerBinding(bindingComponent, view);
    }
}
