/*
 * Binds a CircleBean and a click listener onto a circle list item: the picture loads from the
 * bean's picture URL, the title shows its circle name, and the listener goes on the inner frame.
 * Each setter stores its value, sets one dirty bit (0x1 item, 0x2 listener; invalidateAll uses
 * 0x4), reports the change and requests a rebind. executeBindings later takes and clears the mask
 * under the lock and writes only the views whose bits are set, so several setter calls made before
 * a frame fold into one pass.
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
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemIndexCircleListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * both masks in executeBindings include, so the first pass writes every view.
     */
    private long mDirtyFlags = -1;
    private final PercentLinearLayout rootLayout;
    private final PercentFrameLayout contentFrame;
    private final PictureDraweeView pictureView;
    private final TextView titleView;

    public ItemIndexCircleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below expect slot 0 to be the root, 1 the frame, 2 the picture and 3 the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (PercentFrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[2];
        this.pictureView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                // An unknown id returns false, so the caller learns this layout has no such
                // variable; a value of the wrong type throws ClassCastException at the cast.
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
            // OR keeps the bits of earlier setters that are still pending, so setItem followed by
            // setClickListener before one pass binds both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    private View.OnClickListener mClickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBean Item = mItem;
        java.lang.String circleNameItemToString = null;
        View.OnClickListener clickListener = mClickListener;
        java.lang.String circlePictureItemToString = null;

        // 0x5 means the item or everything. Example: only setItem ran, so the mask is 0x1; 0x1 &
        // 0x5 is nonzero and text and picture rebind, while 0x1 & 0x6 is zero and the listener is
        // left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves both strings null, and those nulls are still passed to the
            // picture and text calls below.
            if(Item != null) {
                // read Item.circleName
                circleNameItemToString = Item.getCircleName();
                circlePictureItemToString = Item.getPictureUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the frame inside the root, so only taps on that frame reach it;
            // a null listener clears the one set before.
            contentFrame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, circlePictureItemToString);
            TextViewBindingAdapter.setText(this.titleView, circleNameItemToString);
        }
    }

    public static ItemIndexCircleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/item_index_circle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexCircleListBinding(bindingComponent, view);
    }
}
